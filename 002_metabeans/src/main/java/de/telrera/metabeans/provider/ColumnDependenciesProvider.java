package de.telrera.metabeans.provider;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.Variant;

import de.telrera.metabeans.locator.ColumnLocator;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * <p>This provider reports the exported and imported keys that depend on a table column.</p>
 * <p>Title: MetaBeans</p>
 */
public final class ColumnDependenciesProvider extends ColumnMetadataProvider {
   private final static int COLUMN_COUNT = 6;
   private final static int OBJECT_NAME_WIDTH = 20;

   public ColumnDependenciesProvider() {
      try {
         jbInit();
      }
      catch (Exception e) {
         alert(e);
      }
   }

   private void jbInit() throws Exception {
      // Init the provider.
      Column[] columns = new Column[ColumnDependenciesProvider.COLUMN_COUNT];
      columns[0] = new Column("OBJECT_CAT", "Object catalog", Variant.STRING);
      columns[1] = new Column("OBJECT_SCHEM", "Object schema", Variant.STRING);
      columns[2] = new Column("OBJECT_NAME", "Object name", Variant.STRING);
      columns[3] = new Column("OBJECT_TYPE", "Object type", Variant.STRING);
      columns[4] = new Column("DEP_TYPE", "Dependency type", Variant.STRING);
      columns[5] = new Column("COLUMN_NAME", "Column name", Variant.STRING);
      // Set the columns and show them.
      setColumns(columns);
      showColumns();
   }
   /**
    * Slot 0 must hold exported keys and slot 1 imported keys, because pass and processRow choose
    * their column layout by this index. Both are fetched for the whole table and narrowed to the
    * one column in pass.
    */
   protected void loadResultSets() throws SQLException {
      // Hold the export keys and import keys in this order.
      setResultSets(new ResultSet[2]);
      // Reduce the code.
      ColumnLocator columnLocator = getColumnLocator();
      // Collect the export and import keys.
      getResultSets()[0] = getMetadata().getExportedKeys(columnLocator.getCatalog(), columnLocator.getSchemaName(),
            columnLocator.getTableName());
      getResultSets()[1] = getMetadata().getImportedKeys(columnLocator.getCatalog(), columnLocator.getSchemaName(),
            columnLocator.getTableName());
   }
   protected boolean pass(int index) {
      // Any index other than 0 is treated as imported keys. A SQLException while reading a row
      // skips that row instead of ending the load.
      try {
         // Index zero is exported keys.
         if (index == 0) {
            // Exported key rows carry this table's primary key side in columns 1 to 4, so a row
            // passes when that column is the located one.
            ResultSet resultSet = getResultSets()[0];
            // Primary key side of the exported key.
            String catalog = resultSet.getString(1);
            String schema = resultSet.getString(2);
            String table = resultSet.getString(3);
            String column = resultSet.getString(4);
            return getColumnLocator().columnEquals(catalog, schema, table, column);
         }
         else {
            // Index 1 is import keys.
            ResultSet resultSet = getResultSets()[1];
            // Foreign key side of the imported key.
            String catalog = resultSet.getString(5);
            // Imported key rows carry this table's foreign key side in columns 5 to 8, so a row
            // passes when the located column is the referencing one.
            String schema = resultSet.getString(6);
            String table = resultSet.getString(7);
            String column = resultSet.getString(8);
            return getColumnLocator().columnEquals(catalog, schema, table, column);
         }
      }
      catch (SQLException ex) {
         return false;
      }
   }
   protected void processRow(int index, Variant[] variants) throws SQLException {
      // Values for the exported keys.
      if (index == 0) {
         // Reports the other side of the key. For an exported key this is the referencing table
         // and column from columns 5 to 8, for example ORDERS.CUSTOMER_ID for a located
         // CUSTOMER.ID.
         ResultSet resultSet = getResultSets()[0];
         variants[0].setString(resultSet.getString(5));
         variants[1].setString(resultSet.getString(6));
         variants[2].setString(resultSet.getString(7));
         variants[3].setString("TABLE");
         variants[4].setString("Exported key");
         variants[5].setString(resultSet.getString(8));
      }
      // Values for the imported keys.
      else if (index == 1) {
         // For an imported key, reports the referenced primary key table and column from columns 1
         // to 4.
         ResultSet resultSet = getResultSets()[1];
         variants[0].setString(resultSet.getString(1));
         variants[1].setString(resultSet.getString(2));
         variants[2].setString(resultSet.getString(3));
         variants[3].setString("TABLE");
         variants[4].setString("Imported key");
         variants[5].setString(resultSet.getString(4));
      }
   }
   protected void showColumns() {
      // super.showColumns runs first, so this width is applied on top of the base settings.
      super.showColumns();
      getColumns()[2].setWidth(ColumnDependenciesProvider.OBJECT_NAME_WIDTH);
   }
}
