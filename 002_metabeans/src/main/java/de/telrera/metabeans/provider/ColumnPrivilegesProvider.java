/*
 * Loads the column access privileges of a table: loadResultSets asks
 * DatabaseMetaData.getColumnPrivileges with the catalog, schema, table and column name from the
 * column locator, pass keeps every row, and processRow copies the eight standard JDBC result
 * columns by position into the eight string columns built in jbInit.
 */
package de.telrera.metabeans.provider;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.Variant;

import de.telrera.metabeans.locator.ColumnLocator;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * <p>This provider reports the access privileges of table columns.</p>
 * <p>Title: MetaBeans</p>
 */
public final class ColumnPrivilegesProvider extends ColumnMetadataProvider {
   /**
    * Must stay in step with the eight indices processRow fills and the column indices showColumns
    * touches.
    */
   private final static int COLUMN_COUNT = 8;

   public ColumnPrivilegesProvider() {
      try {
         // Any exception from building the columns is handed to alert, so construction itself
         // carries on.
         jbInit();
      }
      catch (Exception e) {
         alert(e);
      }
   }

   private void jbInit() throws Exception {
      // Init the provider.
      Column[] columns = new Column[ColumnPrivilegesProvider.COLUMN_COUNT];
      columns[0] = new Column("TABLE_CAT", "Table catalog", Variant.STRING);
      columns[1] = new Column("TABLE_SCHEM", "Table schema", Variant.STRING);
      columns[2] = new Column("TABLE_NAME", "Table name", Variant.STRING);
      columns[3] = new Column("COLUMN_NAME", "Column name", Variant.STRING);
      columns[4] = new Column("GRANTOR", "Grantor", Variant.STRING);
      columns[5] = new Column("GRANTEE", "Grantee", Variant.STRING);
      columns[6] = new Column("PRIVILEGE", "Privilege", Variant.STRING);
      columns[7] = new Column("IS_GRANTABLE", "Is grantable", Variant.STRING);
      // Set the columns and show them.
      setColumns(columns);
      // showColumns reads getColumns(), so it has to run after setColumns.
      showColumns();
   }
   protected void loadResultSets() throws SQLException {
      setResultSets(new ResultSet[1]);
      ColumnLocator columnLocator = getColumnLocator();
      getResultSets()[0] = getMetadata().getColumnPrivileges(columnLocator.getCatalog(),
            columnLocator.getSchemaName(), columnLocator.getTableName(), columnLocator.getColumnName());
   }
   protected boolean pass(int index) {
      // No row is filtered here; the selection comes only from the arguments passed to
      // getColumnPrivileges.
      return true;
   }
   protected void processRow(int index, Variant[] variants) throws SQLException {
      // Fill the columns.
      ResultSet resultSet = getResultSets()[0];
      variants[0].setString(resultSet.getString(1));
      variants[1].setString(resultSet.getString(2));
      variants[2].setString(resultSet.getString(3));
      variants[3].setString(resultSet.getString(4));
      variants[4].setString(resultSet.getString(5));
      variants[5].setString(resultSet.getString(6));
      variants[6].setString(resultSet.getString(7));
      variants[7].setString(resultSet.getString(8));
   }
   protected void showColumns() {
      // The parent's setup runs first, so the changes below to TABLE_NAME (index 2) and
      // COLUMN_NAME (index 3) come after it.
      super.showColumns();
      getColumns()[2].setVisible(0);
      getColumns()[3].setVisible(0);
   }
}
