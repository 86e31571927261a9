package de.telrera.metabeans;

import com.borland.dx.dataset.StorageDataSet;
import com.borland.dx.sql.dataset.ConnectionDescriptor;
import com.borland.dx.sql.dataset.Database;

import java.util.ArrayList;
import java.util.List;

/** The sample database of stubs/setup.sh, and the rows of a loaded data set. */
public final class SampleDatabase {
   public static final Database DATABASE = new Database();

   static {
      DATABASE.setConnection(new ConnectionDescriptor("jdbc:postgresql://127.0.0.1:5432/metabeans",
            "metabeans", "metabeans", false, "org.postgresql.Driver"));
   }

   /** The values of the named column, row by row. */
   public static List<String> column(StorageDataSet dataSet, String columnName) {
      List<String> values = new ArrayList<>();
      for (int row = 0; row < dataSet.getRowCount(); row++) {
         dataSet.goToRow(row);
         values.add(dataSet.getString(columnName));
      }
      return values;
   }
}
