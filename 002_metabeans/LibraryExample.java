/*
 * Uses the metadata library without the GUI: one Database, holding only a connection descriptor,
 * is shared by a TableMetaData dataset set to the primary key of the table assignment and by a
 * CatalogNamesProvider feeding a plain TableDataSet. Each dataset is set up first, then refreshed
 * to run its metadata query, and only then walked with goToRow, reading columns by their names.
 */
import com.borland.dx.dataset.TableDataSet;
import com.borland.dx.sql.dataset.ConnectionDescriptor;
import com.borland.dx.sql.dataset.Database;
import de.telrera.metabeans.dataset.TableMetaData;
import de.telrera.metabeans.provider.CatalogNamesProvider;

/** The library used on its own: the primary key of a table and the catalogs of a database. */
public class LibraryExample {
   public static void main(String[] args) {
      Database database = new Database();
      database.setConnection(new ConnectionDescriptor("jdbc:postgresql://127.0.0.1:5432/metabeans",
            "metabeans", "metabeans", false, "org.postgresql.Driver"));

      TableMetaData primaryKey = new TableMetaData();
      primaryKey.setDatabase(database);
      primaryKey.setMetaDataInfo(TableMetaData.TABLE_PRIMARY);
      primaryKey.setMetaDataTableName("assignment");
      // The name and the kind of information must be set before refresh, which runs the query.
      primaryKey.refresh();
      for (int row = 0; row < primaryKey.getRowCount(); row++) {
         primaryKey.goToRow(row);
         // One line per key column, for example key column 1 and 2 for a key of two columns.
         System.out.println("Key column " + primaryKey.getString("KEY_SEQ") + ": "
               + primaryKey.getString("COLUMN_NAME") + " (" + primaryKey.getString("PK_NAME") + ")");
      }

      CatalogNamesProvider catalogNames = new CatalogNamesProvider();
      catalogNames.setDatabase(database);
      TableDataSet catalogs = new TableDataSet();
      // The provider supplies the rows when the dataset is refreshed.
      catalogs.setProvider(catalogNames);
      catalogs.refresh();
      for (int row = 0; row < catalogs.getRowCount(); row++) {
         catalogs.goToRow(row);
         System.out.println("Catalog: " + catalogs.getString("TABLE_CAT"));
      }
   }
}
