package de.telrera.metabeans.provider;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.Variant;

import de.telrera.metabeans.locator.TableLocator;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * <p>This provider reports the tables of a database, narrowed by the locator and the table types.</p>
 * <p>Title: MetaBeans</p>
 */
public final class TableNamesProvider extends TableMetadataProvider {
   private final static int COLUMN_COUNT = 5;
   /**
    * Null lists the tables of every type.
    */
   private String[] types;

   public TableNamesProvider() {
      try {
         jbInit();
      }
      catch (Exception e) {
         alert(e);
      }
   }

   private void jbInit() throws Exception {
      // Init the provider.
      Column[] columns = new Column[TableNamesProvider.COLUMN_COUNT];
      columns[0] = new Column("TABLE_CAT", "Table catalog", Variant.STRING);
      columns[1] = new Column("TABLE_SCHEM", "Table schema", Variant.STRING);
      columns[2] = new Column("TABLE_NAME", "Table name", Variant.STRING);
      columns[3] = new Column("TABLE_TYPE", "Table type", Variant.STRING);
      columns[4] = new Column("REMARKS", "Remarks", Variant.STRING);
      // Set the columns and show them.
      setColumns(columns);
      showColumns();
   }
   protected void loadResultSets() throws SQLException {
      setResultSets(new ResultSet[1]);
      TableLocator tableLocator = getTableLocator();
      // Per getTables, the table name is a LIKE pattern.
      getResultSets()[0] = getMetadata().getTables(tableLocator.getCatalog(), tableLocator.getSchemaName(),
            tableLocator.getTableName(), types);
   }
   protected void processRow(int index, Variant[] variants) throws SQLException {
      // The first five result columns in their order.
      ResultSet resultSet = getResultSets()[0];
      for (int i = 0; i < TableNamesProvider.COLUMN_COUNT; i++)
         variants[i].setString(resultSet.getString(i + 1));
   }
   /**
   * Sets the table types to list.
   * @param types the table types, or <code>null</code> for all.
   */
   public void setTypes(String[] types) {
      this.types = types;
   }
}
