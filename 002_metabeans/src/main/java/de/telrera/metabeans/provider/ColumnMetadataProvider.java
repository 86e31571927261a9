package de.telrera.metabeans.provider;

import de.telrera.metabeans.locator.ColumnLocator;

/**
 * <p> This provider class is the base class for all column based metadata providers.</p>
 * <p> Title: MetaBeans</p>
 */
public abstract class ColumnMetadataProvider extends SchemaMetadataProvider {
   /**
    * One locator per provider. The getter always returns this same instance, so callers set
    * criteria on it in place.
    */
   private ColumnLocator columnLocator = new ColumnLocator();
   /**
   * Returns the column defining metadata properties.
   * @return the column defining metadata properties.
   */
   public final ColumnLocator getColumnLocator() {
      return columnLocator;
   }
}
