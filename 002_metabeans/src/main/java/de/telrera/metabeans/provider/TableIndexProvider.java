/*
 * Reports the index columns of the located table, one row per index column with the thirteen
 * columns that JDBC getIndexInfo returns, copied by position. The constructor builds the layout
 * and hides the catalog and schema, loadResultSets runs getIndexInfo with the locator's catalog,
 * schema and table name, and processRow turns result positions 1 to 13 into variants 0 to 12.
 */
package de.telrera.metabeans.provider;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.Variant;

import de.telrera.metabeans.locator.TableLocator;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * <p>This provider reports the indexes of a table, unique or not.</p>
 * <p>Title: MetaBeans</p>
 */
public final class TableIndexProvider extends TableMetadataProvider {
   /**
    * Matches the thirteen columns of getIndexInfo, all of which are kept.
    */
   private final static int COLUMN_COUNT = 13;

   public TableIndexProvider() {
      try {
         jbInit();
      }
      catch (Exception e) {
         // Setup failures are reported through alert instead of being thrown.
         alert(e);
      }
   }

   private void jbInit() throws Exception {
      // Init the provider.
      Column[] columns = new Column[TableIndexProvider.COLUMN_COUNT];
      columns[0] = new Column("TABLE_CAT", "Table catalog", Variant.STRING);
      columns[1] = new Column("TABLE_SCHEM", "Table schema", Variant.STRING);
      columns[2] = new Column("TABLE_NAME", "Table name", Variant.STRING);
      columns[3] = new Column("NON_UNIQUE", "Non unique", Variant.BOOLEAN);
      columns[4] = new Column("INDEX_QUALIFIER", "Index catalog", Variant.STRING);
      columns[5] = new Column("INDEX_NAME", "Index name", Variant.STRING);
      columns[6] = new Column("TYPE", "Index type", Variant.SHORT);
      columns[7] = new Column("ORDINAL_POSITION", "Position", Variant.SHORT);
      columns[8] = new Column("COLUMN_NAME", "Column name", Variant.STRING);
      columns[9] = new Column("ASC_OR_DESC", "Sort order", Variant.STRING);
      columns[10] = new Column("CARDINALITY", "Cardinality", Variant.INT);
      columns[11] = new Column("PAGES", "Pages", Variant.INT);
      columns[12] = new Column("FILTER_CONDITION", "Filter condition", Variant.STRING);
      // Set the columns and show them.
      setColumns(columns);
      showColumns();
   }
   /**
    * All indexes, not only the unique ones; approximate statistics are good enough.
    */
   protected void loadResultSets() throws SQLException {
      setResultSets(new ResultSet[1]);
      TableLocator tableLocator = getTableLocator();
      // A null catalog or schema in the locator does not narrow the query.
      getResultSets()[0] = getMetadata().getIndexInfo(tableLocator.getCatalog(), tableLocator.getSchemaName(),
            tableLocator.getTableName(), false, true);
   }
   protected void processRow(int index, Variant[] variants) throws SQLException {
      ResultSet resultSet = getResultSets()[0];
      variants[0].setString(resultSet.getString(1));
      variants[1].setString(resultSet.getString(2));
      variants[2].setString(resultSet.getString(3));
      // NON_UNIQUE is true when index values may repeat; getBoolean gives false for SQL NULL.
      variants[3].setBoolean(resultSet.getBoolean(4));
      variants[4].setString(resultSet.getString(5));
      variants[5].setString(resultSet.getString(6));
      // TYPE is a DatabaseMetaData code; statistic rows of the table type have a null index name
      // and column name.
      variants[6].setShort(resultSet.getShort(7));
      // ORDINAL_POSITION counts the columns within an index from 1, and is 0 for statistic rows.
      variants[7].setShort(resultSet.getShort(8));
      variants[8].setString(resultSet.getString(9));
      // ASC_OR_DESC holds "A", "D" or SQL NULL when no sort order is supported.
      variants[9].setString(resultSet.getString(10));
      // getInt gives 0 for SQL NULL cardinality or page counts.
      variants[10].setInt(resultSet.getInt(11));
      variants[11].setInt(resultSet.getInt(12));
      // FILTER_CONDITION is SQL NULL for indexes without a filter.
      variants[12].setString(resultSet.getString(13));
   }
}
