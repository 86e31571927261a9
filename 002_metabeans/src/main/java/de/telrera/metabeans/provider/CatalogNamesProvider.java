package de.telrera.metabeans.provider;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.Variant;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * <p> <code>CatalogNamesProvider</code> reports the catalogs of a database.</p>
 * <p>You have to assign a data base instance.</p>
 * <p>Title: MetaBeans</p>
**/
public final class CatalogNamesProvider extends MultiMetadataProvider {
   /**
    * One column, matching the single TABLE_CAT column returned by DatabaseMetaData.getCatalogs.
    */
   private final static int COLUMN_COUNT = 1;

   public CatalogNamesProvider() {
      try {
         jbInit();
      }
      catch (Exception e) {
         alert(e);
      }
   }

   private void jbInit() throws Exception {
      // Init the provider.
      Column[] columns = new Column[CatalogNamesProvider.COLUMN_COUNT];
      columns[0] = new Column("TABLE_CAT", "Catalog name", Variant.STRING);
      // Set the columns and show them.
      setColumns(columns);
      showColumns();
   }

   protected void loadResultSets() throws SQLException {
      setResultSets(new ResultSet[1]);
      getResultSets()[0] = getMetadata().getCatalogs();
   }


   /**
    * Every catalog row is loaded; nothing is filtered.
    */
   protected boolean pass(int index) {
      return true;
   }

   protected void processRow(int index, Variant[] variants) throws SQLException {
      ResultSet resultSet = getResultSets()[0];
      // Copies TABLE_CAT, result column 1, into the only variant.
      variants[0].setString(resultSet.getString(1));
   }

   /**
    * Leaves column display properties at their defaults.
    */
   protected void showColumns() {
   }
}
