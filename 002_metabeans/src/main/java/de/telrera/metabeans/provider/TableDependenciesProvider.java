package de.telrera.metabeans.provider;

import com.borland.dx.dataset.Variant;

import de.telrera.metabeans.locator.TableLocator;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * <p>This provider reports the tables that depend on a table through its exported keys and those
 * that it depends on through its imported keys, in the columns and rows of
 * {@link ColumnDependenciesProvider}, without its column filter.</p>
 * <p>Title: MetaBeans</p>
 */
public final class TableDependenciesProvider extends TableMetadataProvider {
   /**
    * Lends its column layout and fills the rows from the result sets of this provider.
    */
   private final ColumnDependenciesProvider columnDependencies = new ColumnDependenciesProvider();

   public TableDependenciesProvider() {
      setColumns(columnDependencies.getColumns());
   }
   /**
    * Slot 0 holds exported keys and slot 1 imported keys, the order of ColumnDependenciesProvider.
    */
   protected void loadResultSets() throws SQLException {
      TableLocator tableLocator = getTableLocator();
      setResultSets(new ResultSet[] {
            getMetadata().getExportedKeys(tableLocator.getCatalog(), tableLocator.getSchemaName(),
                  tableLocator.getTableName()),
            getMetadata().getImportedKeys(tableLocator.getCatalog(), tableLocator.getSchemaName(),
                  tableLocator.getTableName())});
   }
   protected boolean pass(int index) {
      // Exported key rows carry this table in columns 1 to 3, imported key rows in columns 5 to 7.
      // A SQLException while reading a row skips that row.
      int first = (index == 0) ? 1 : 5;
      try {
         ResultSet resultSet = getResultSets()[index];
         return getTableLocator().tableEquals(resultSet.getString(first), resultSet.getString(first + 1),
               resultSet.getString(first + 2));
      }
      catch (SQLException ex) {
         return false;
      }
   }
   protected void processRow(int index, Variant[] variants) throws SQLException {
      columnDependencies.setResultSets(getResultSets());
      columnDependencies.processRow(index, variants);
   }
}
