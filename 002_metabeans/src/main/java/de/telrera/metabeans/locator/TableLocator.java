package de.telrera.metabeans.locator;

/**
 * <p>This class defines metadata properties that select tables.</p>
 * <p>Title: MetaBeans</p>
 */
public class TableLocator extends SchemaLocator {
   private String tableName = "";

   public TableLocator() {
   }
   /**
   * Returns the table name of this metadata table.
   * @return the table name of this metadata table.
   */
   public String getTableName() {
      return tableName;
   }
   /**
   * Sets the table name of this metadata table.
   * @param tableName the table name of this table
   */
   public void setTableName(String tableName) {
      this.tableName = tableName;
   }
   /**
   * Indicates if the given table is equal to the public data of this object.
   * @param catalog The catalog path criterion of the table
   * @param schemaName The schema path criterion of the table
   * @param tableName the table name criterion
   * @return a value equal true means the two tables are equal.
   */
   public boolean tableEquals(String catalog, String schemaName, String tableName) {
      // The table name is compared exactly. A null catalog or schema of this locator matches any,
      // as it does not narrow the metadata calls either.
      return (getTableName().equals(tableName) && (getCatalog() == null || getCatalog().equals(catalog)) &&
            (getSchemaName() == null || getSchemaName().equals(schemaName)));
   }
}
