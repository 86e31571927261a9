package de.telrera.metabeans.locator;

/**
 * <p>This class defines metadata properties that select columns.</p>
 * <p>Title: MetaBeans</p>
 */
public final class ColumnLocator extends TableLocator {
   private String columnName = "";

   public ColumnLocator() {
   }
   /**
   * Indicates if the given column is equal to the public data of this object.
   * @param catalog The catalog path criterion of the column
   * @param schemaName The schema path criterion of the column
   * @param tableName the table name criterion of the column
   * @param columnName the column name criterion
   * @return a value equal true means the two columns are equal.
   */
   public boolean columnEquals(String catalog, String schemaName, String tableName, String columnName) {
      // The column name is compared with exact, case-sensitive String.equals, not as a pattern.
      // The catalog, schema and table part is left to tableEquals.
      return (tableEquals(catalog, schemaName, tableName) && getColumnName().equals(columnName));
   }
   /**
   * Returns the column name of this metadata column.
   * @return the column name of this metadata column.
   */
   public String getColumnName() {
      return columnName;
   }
   /**
   * Sets the column name of this metadata column.
   * @param columnName the column name of this column
   */
   public void setColumnName(String columnName) {
      this.columnName = columnName;
   }
   /**
   * {@inheritDoc}
   */
   public String toString() {
      // Parts are joined by single spaces and null parts print as "null". For example, catalog
      // null, schema S, table T and column C give "null S T C".
      StringBuffer result = new StringBuffer();
      result.append(getCatalog());
      result.append(" ");
      result.append(getSchemaName());
      result.append(" ");
      result.append(getTableName());
      result.append(" ");
      result.append(getColumnName());
      return result.toString();
   }
}
