/*
 * Reports the foreign key columns of other tables that reference the primary key of the located
 * table, one row per key column in fourteen columns. The constructor builds the layout,
 * loadResultSets runs getExportedKeys with the locator's catalog, schema and table name, and
 * processRow copies result positions 1 to 14 into variants 0 to 13. TableImportedKeysProvider
 * overrides only loadResultSets, so it keeps this layout and processRow, which is why this class
 * is not final.
 */
package de.telrera.metabeans.provider;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.Variant;

import de.telrera.metabeans.locator.TableLocator;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * <p>This provider reports the foreign keys that reference the primary key of a table. Its column
 * layout is also that of {@link TableImportedKeysProvider}.</p>
 * <p>Title: MetaBeans</p>
 */
public class TableExportedKeysProvider extends TableMetadataProvider {
   /**
    * Fourteen columns in the order of the getExportedKeys and getImportedKeys results.
    */
   private final static int COLUMN_COUNT = 14;

   public TableExportedKeysProvider() {
      try {
         jbInit();
      }
      catch (Exception e) {
         // Setup failures are reported through alert; the subclass inherits this constructor.
         alert(e);
      }
   }

   private void jbInit() throws Exception {
      // Init the provider.
      Column[] columns = new Column[TableExportedKeysProvider.COLUMN_COUNT];
      columns[0] = new Column("PKTABLE_CAT", "Primary key catalog", Variant.STRING);
      columns[1] = new Column("PKTABLE_SCHEM", "Primary key schema", Variant.STRING);
      columns[2] = new Column("PKTABLE_NAME", "Primary key table", Variant.STRING);
      columns[3] = new Column("PKCOLUMN_NAME", "Primary key column", Variant.STRING);
      columns[4] = new Column("FKTABLE_CAT", "Foreign key catalog", Variant.STRING);
      columns[5] = new Column("FKTABLE_SCHEM", "Foreign key schema", Variant.STRING);
      columns[6] = new Column("FKTABLE_NAME", "Foreign key table", Variant.STRING);
      columns[7] = new Column("FKCOLUMN_NAME", "Foreign key column", Variant.STRING);
      columns[8] = new Column("KEY_SEQ", "Key sequence", Variant.SHORT);
      columns[9] = new Column("UPDATE_RULE", "Update rule", Variant.SHORT);
      columns[10] = new Column("DELETE_RULE", "Delete rule", Variant.SHORT);
      columns[11] = new Column("FK_NAME", "Foreign key name", Variant.STRING);
      columns[12] = new Column("PK_NAME", "Primary key name", Variant.STRING);
      columns[13] = new Column("DEFERRABILITY", "Deferrability", Variant.SHORT);
      // Set the columns and show them.
      setColumns(columns);
      // Hides the first two columns, the primary key catalog and schema.
      showColumns();
   }
   protected void loadResultSets() throws SQLException {
      setResultSets(new ResultSet[1]);
      TableLocator tableLocator = getTableLocator();
      // A null catalog or schema in the locator does not narrow the query.
      getResultSets()[0] = getMetadata().getExportedKeys(tableLocator.getCatalog(), tableLocator.getSchemaName(),
            tableLocator.getTableName());
   }
   protected void processRow(int index, Variant[] variants) throws SQLException {
      ResultSet resultSet = getResultSets()[0];
      // Positions 1 to 8 are the catalogs, schemas, tables and columns of both sides, all strings,
      // shifted down by one into variants 0 to 7.
      for (int i = 0; i < 8; i++)
         variants[i].setString(resultSet.getString(i + 1));
      // getShort gives 0 for SQL NULL.
      variants[8].setShort(resultSet.getShort(9));
      // The update and delete rules stay raw DatabaseMetaData codes, not names.
      variants[9].setShort(resultSet.getShort(10));
      variants[10].setShort(resultSet.getShort(11));
      // The key names may be SQL NULL when the database does not name its keys.
      variants[11].setString(resultSet.getString(12));
      variants[12].setString(resultSet.getString(13));
      // The deferrability code is stored as a raw short.
      variants[13].setShort(resultSet.getShort(14));
   }
}
