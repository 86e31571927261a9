/*
 * Converts an int code, held as an Integer, between the two column metadata constants, a display
 * tag and Java source text, as a PropertyEditorSupport for bean tools. getTags offers the two
 * tags, setAsText maps a tag back to its constant, and getAsText and getJavaInitializationString
 * map the constant forward.
 */
package de.telrera.metabeans.dataset.editor;

import de.telrera.metabeans.dataset.ColumnMetaData;

import java.beans.PropertyEditorSupport;

/**
 * <p>This class represents the type editor of a ColumnMetaData data set.</p>
 * <p>Title: MetaBeans</p>
 */
public final class ColumnMetaDataEditor extends PropertyEditorSupport {
   // Tags.
   private final static String TYPE_DEPENDENCIES = "Dependencies";
   private final static String TYPE_PRIVILEGES = "Privileges";

   public ColumnMetaDataEditor() {
   }

   public String getAsText() {
      // The value must be an Integer: a null value throws NullPointerException and any other type
      // throws ClassCastException.
      int code = ((Integer) getValue()).intValue();
      String value;
      switch (code) {
         case ColumnMetaData.COLUMN_PRIVILEGES:
            value = ColumnMetaDataEditor.TYPE_PRIVILEGES;
         break;
         case ColumnMetaData.COLUMN_DEPENDENCIES:
            value = ColumnMetaDataEditor.TYPE_DEPENDENCIES;
         break;
         // A code matching neither constant is shown as its decimal digits through
         // Integer.toString, and setAsText throws on such text.
         default:
            // Just in case.
            value = (new Integer(code)).toString();
      }
      return value;
   }

   public String getJavaInitializationString() {
      int code = ((Integer) getValue()).intValue();
      String value;
      switch (code) {
         case ColumnMetaData.COLUMN_PRIVILEGES:
            value = "ColumnMetaData.COLUMN_PRIVILEGES";
         break;
         case ColumnMetaData.COLUMN_DEPENDENCIES:
            value = "ColumnMetaData.COLUMN_DEPENDENCIES";
         break;
         default:
            // Just in case.
            value = (new Integer(code)).toString();
      }
      return value;
   }
   public String[] getTags() {
      return new String[] {ColumnMetaDataEditor.TYPE_DEPENDENCIES, ColumnMetaDataEditor.TYPE_PRIVILEGES};
   }

   public void setAsText(String text) {
      // Matching is exact and case-sensitive through String.equals, and a null text throws
      // NullPointerException.
      if (text.equals(ColumnMetaDataEditor.TYPE_PRIVILEGES))
         setValue(new Integer(ColumnMetaData.COLUMN_PRIVILEGES));
      else if (text.equals(ColumnMetaDataEditor.TYPE_DEPENDENCIES))
         setValue(new Integer(ColumnMetaData.COLUMN_DEPENDENCIES));
      else {
         // Unknown tag.
         throw new IllegalArgumentException(text);
      }
   }
}
