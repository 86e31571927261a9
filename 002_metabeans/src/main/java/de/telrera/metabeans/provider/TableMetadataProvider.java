package de.telrera.metabeans.provider;

import de.telrera.metabeans.locator.TableLocator;

/**
 * <p> This provider class is the base class for all table based metadata providers.</p>
 * <p> Title: MetaBeans</p>
 */
public abstract class TableMetadataProvider extends SchemaMetadataProvider {
   /**
    * One locator per provider. The getter always returns this same instance, so callers set
    * criteria on it in place.
    */
   private TableLocator tableLocator = new TableLocator();
   /**
   * Returns the table defining metadata properties.
   * @return the table defining metadata properties.
   */
   public final TableLocator getTableLocator() {
      return tableLocator;
   }
   /**
    * The query already narrows rows to the located table, so every row is kept unless a subclass
    * filters.
    */
   protected boolean pass(int index) {
      return true;
   }
}
