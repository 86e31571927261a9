// Stand-in for the data-set library that no registry serves: only what this project calls.
package com.borland.dx.dataset;

/** One value of a row being loaded; the type constants name the kinds of a Column. */
public class Variant {
   public static final int SHORT = 3;
   public static final int INT = 4;
   public static final int BOOLEAN = 11;
   public static final int STRING = 16;

   /** Null until a value is set, and again after setAssignedNull. */
   Object value;

   public void setString(String value) {
      this.value = value;
   }
   public void setShort(short value) {
      this.value = value;
   }
   public void setInt(int value) {
      this.value = value;
   }
   public void setBoolean(boolean value) {
      this.value = value;
   }
   public void setAssignedNull() {
      value = null;
   }
}
