package de.telrera.metabeans.provider;

import com.borland.dx.dataset.Variant;

/**
 * <p> This provider class is the base class for all metadata providers whose first two columns are
 * the catalog and the schema of the reported object.</p>
 * <p> Title: MetaBeans</p>
 */
public abstract class SchemaMetadataProvider extends MultiMetadataProvider {
   /**
    * Sets a tri-state value: the true code gives true, the false code gives false, and any other
    * code gives an assigned null.
    */
   protected final void setTriState(Variant variant, int code, int trueCode, int falseCode) {
      if (code == trueCode)
         variant.setBoolean(true);
      else if (code == falseCode)
         variant.setBoolean(false);
      else
         variant.setAssignedNull();
   }
   /**
    * The base setting that subclasses call first: it hides the catalog and schema columns.
    */
   protected void showColumns() {
      getColumns()[0].setVisible(0);
      getColumns()[1].setVisible(0);
   }
}
