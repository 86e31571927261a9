/*
 * Reports the primary key columns of the table that the inherited locator names, in the six
 * columns of DatabaseMetaData.getPrimaryKeys. The constructor declares the columns once; a load
 * then calls loadResultSets, which opens one result set from the locator's catalog, schema and
 * table name, and processRow copies that result set's current row into the row's variants, result
 * column n+1 into variant n. A failure while the columns are declared goes to alert instead of
 * leaving the constructor.
 */
package de.telrera.metabeans.provider;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.Variant;

import de.telrera.metabeans.locator.TableLocator;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * <p>This provider reports the primary key columns of a table.</p>
 * <p>Title: MetaBeans</p>
 */
public final class TablePrimaryKeysProvider extends TableMetadataProvider {
   /**
    * Six, one per column of the getPrimaryKeys result, and the length of the array that jbInit
    * fills.
    */
   private final static int COLUMN_COUNT = 6;

   public TablePrimaryKeysProvider() {
      try {
         jbInit();
      }
      catch (Exception e) {
         alert(e);
      }
   }

   private void jbInit() throws Exception {
      // Init the provider.
      Column[] columns = new Column[TablePrimaryKeysProvider.COLUMN_COUNT];
      columns[0] = new Column("TABLE_CAT", "Table catalog", Variant.STRING);
      columns[1] = new Column("TABLE_SCHEM", "Table schema", Variant.STRING);
      columns[2] = new Column("TABLE_NAME", "Table name", Variant.STRING);
      columns[3] = new Column("COLUMN_NAME", "Column name", Variant.STRING);
      // Only KEY_SEQ is numeric, so its type here and the setShort in processRow must change
      // together.
      columns[4] = new Column("KEY_SEQ", "Key sequence", Variant.SHORT);
      columns[5] = new Column("PK_NAME", "Primary key name", Variant.STRING);
      // Set the columns and show them.
      setColumns(columns);
      showColumns();
   }
   protected void loadResultSets() throws SQLException {
      setResultSets(new ResultSet[1]);
      TableLocator tableLocator = getTableLocator();
      // Unlike getTables, getPrimaryKeys takes the table name as a plain name, not a LIKE pattern,
      // so "emp%" matches no table.
      getResultSets()[0] = getMetadata().getPrimaryKeys(tableLocator.getCatalog(), tableLocator.getSchemaName(),
            tableLocator.getTableName());
   }
   protected void processRow(int index, Variant[] variants) throws SQLException {
      ResultSet resultSet = getResultSets()[0];
      variants[0].setString(resultSet.getString(1));
      variants[1].setString(resultSet.getString(2));
      variants[2].setString(resultSet.getString(3));
      variants[3].setString(resultSet.getString(4));
      // getShort gives 0 where the value is SQL NULL.
      variants[4].setShort(resultSet.getShort(5));
      variants[5].setString(resultSet.getString(6));
   }
}
