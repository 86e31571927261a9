package de.telrera.metabeans.provider;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.Variant;

import de.telrera.metabeans.locator.TableLocator;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * <p>This provider reports the access privileges of a table.</p>
 * <p>Title: MetaBeans</p>
 */
public final class TablePrivilegesProvider extends TableMetadataProvider {
   /**
    * Seven columns in the order of the DatabaseMetaData.getTablePrivileges result, so processRow
    * copies result column n+1 into variant n.
    */
   private final static int COLUMN_COUNT = 7;

   public TablePrivilegesProvider() {
      try {
         jbInit();
      }
      catch (Exception e) {
         alert(e);
      }
   }

   private void jbInit() throws Exception {
      // Init the provider.
      Column[] columns = new Column[TablePrivilegesProvider.COLUMN_COUNT];
      columns[0] = new Column("TABLE_CAT", "Table catalog", Variant.STRING);
      columns[1] = new Column("TABLE_SCHEM", "Table schema", Variant.STRING);
      columns[2] = new Column("TABLE_NAME", "Table name", Variant.STRING);
      columns[3] = new Column("GRANTOR", "Grantor", Variant.STRING);
      columns[4] = new Column("GRANTEE", "Grantee", Variant.STRING);
      columns[5] = new Column("PRIVILEGE", "Privilege", Variant.STRING);
      columns[6] = new Column("IS_GRANTABLE", "Is grantable", Variant.STRING);
      // Set the columns and show them.
      setColumns(columns);
      showColumns();
   }
   protected void loadResultSets() throws SQLException {
      setResultSets(new ResultSet[1]);
      TableLocator tableLocator = getTableLocator();
      getResultSets()[0] = getMetadata().getTablePrivileges(tableLocator.getCatalog(),
            tableLocator.getSchemaName(), tableLocator.getTableName());
   }
   protected void processRow(int index, Variant[] variants) throws SQLException {
      ResultSet resultSet = getResultSets()[0];
      for (int i = 0; i < TablePrivilegesProvider.COLUMN_COUNT; i++)
         variants[i].setString(resultSet.getString(i + 1));
   }
}
