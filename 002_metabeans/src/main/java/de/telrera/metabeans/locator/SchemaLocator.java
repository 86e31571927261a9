package de.telrera.metabeans.locator;

import com.borland.dx.dataset.Designable;

/**
 * <p> This class defines metadata properties which defines a path in a table environment.</p>
 * <p>Title: MetaBeans</p>
 */
public abstract class SchemaLocator implements Designable {
   /**
    * Both start as null. Per the JDBC metadata methods, a null catalog or schema does not narrow
    * the search.
    */
   private String catalog = null;
   private String schemaName = null;

   public SchemaLocator() {
   }
   /**
   * Returns the catalog name (catalog) in which the table locate or <code>null</code> if the catalog
   * is not used by the table source.
   * See databaseMetaData.getTable... (getTables, getExportedKeys, etc).
   * @return the catalog name in which the table locate or <code>null</code>.
   */
   public final String getCatalog() {
      return catalog;
   }

   /**
   * Returns the schema name in which the table locate.
   * @return the schema name in which the table locate.
   */
   public String getSchemaName() {
      // Unlike the catalog accessors, the schema accessors are not final and may be overridden.
      return schemaName;
   }
   /**
   * Sets the table catalog, in which the table locate. Use <code>null</code> if the metadata source does't
   * use catalogs.
   * See getTable... (getTables, getExportedKeys, etc).
   * @param catalog the table catalog name or <code>null</code>.
   */
   public final void setCatalog(String catalog) {
      this.catalog = catalog;
   }
   /**
   * Sets the schema name, in which the table locate.
   * @param schemaName the table schema name.
   */
   public void setSchemaName(String schemaName) {
      this.schemaName = schemaName;
   }
}
