/*
 * Reports one row per column of the table that the table locator names, with eleven of the columns
 * that JDBC getColumns returns, picked by their positions. The constructor builds the column
 * layout and hides the catalog and schema, loadResultSets runs getColumns with the locator's
 * catalog, schema and table name, and processRow copies a result row into the variants. A null
 * catalog or schema in the locator does not narrow the query.
 */
package de.telrera.metabeans.provider;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.Variant;

import de.telrera.metabeans.locator.TableLocator;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * <p>This provider reports the columns of a table.</p>
 * <p>Title: MetaBeans</p>
 */
public final class TableColumnsProvider extends TableMetadataProvider {
   /**
    * Must match the number of columns built in jbInit.
    */
   private final static int COLUMN_COUNT = 11;
   /**
    * "%" matches every column of the located table.
    */
   private final static String columnNamePattern = "%";

   public TableColumnsProvider() {
      try {
         jbInit();
      }
      catch (Exception e) {
         // Setup failures are reported through alert instead of being thrown from the constructor.
         alert(e);
      }
   }

   private void jbInit() throws Exception {
      // Init the provider.
      Column[] columns = new Column[TableColumnsProvider.COLUMN_COUNT];
      columns[0] = new Column("TABLE_CAT", "Table catalog", Variant.STRING);
      columns[1] = new Column("TABLE_SCHEM", "Table schema", Variant.STRING);
      columns[2] = new Column("TABLE_NAME", "Table name", Variant.STRING);
      columns[3] = new Column("COLUMN_NAME", "Column name", Variant.STRING);
      // A java.sql.Types code.
      columns[4] = new Column("DATA_TYPE", "Data type", Variant.INT);
      columns[5] = new Column("TYPE_NAME", "Type name", Variant.STRING);
      columns[6] = new Column("COLUMN_SIZE", "Column size", Variant.INT);
      columns[7] = new Column("DECIMAL_DIGITS", "Decimal digits", Variant.INT);
      columns[8] = new Column("NULLABLE", "Nullable", Variant.BOOLEAN);
      columns[9] = new Column("REMARKS", "Remarks", Variant.STRING);
      columns[10] = new Column("COLUMN_DEF", "Default", Variant.STRING);
      // Set the columns and show them.
      setColumns(columns);
      showColumns();
   }
   protected void loadResultSets() throws SQLException {
      setResultSets(new ResultSet[1]);
      TableLocator tableLocator = getTableLocator();
      // getColumns treats the table name as a pattern, so "%" or "_" in a name also match other
      // tables.
      getResultSets()[0] = getMetadata().getColumns(tableLocator.getCatalog(), tableLocator.getSchemaName(),
            tableLocator.getTableName(), TableColumnsProvider.columnNamePattern);
   }
   /**
    * getInt returns 0 for SQL NULL, so a missing size or digits count shows as 0.
    */
   protected void processRow(int index, Variant[] variants) throws SQLException {
      ResultSet resultSet = getResultSets()[0];
      variants[0].setString(resultSet.getString(1));
      variants[1].setString(resultSet.getString(2));
      variants[2].setString(resultSet.getString(3));
      variants[3].setString(resultSet.getString(4));
      variants[4].setInt(resultSet.getInt(5));
      variants[5].setString(resultSet.getString(6));
      variants[6].setInt(resultSet.getInt(7));
      // JDBC position 8 is skipped, and position 9 holds DECIMAL_DIGITS.
      variants[7].setInt(resultSet.getInt(9));
      // The nullable code at position 11 gives true for nullable, false for not null and an
      // assigned null when it is unknown.
      setTriState(variants[8], resultSet.getInt(11), DatabaseMetaData.columnNullable,
            DatabaseMetaData.columnNoNulls);
      // REMARKS and COLUMN_DEF follow at positions 12 and 13; both may be SQL NULL.
      variants[9].setString(resultSet.getString(12));
      variants[10].setString(resultSet.getString(13));
   }
}
