/*
 * Loads each kind of table, column and procedure metadata from the shared database through the
 * data set beans and checks the rows against the known schema. It also checks that unknown kinds
 * are refused, that a load without a database throws, that a load closes its result sets and that
 * a failing connection ends the load with no rows. At run time the setters load nothing, so each
 * helper sets the database, the kind and the names, then calls refresh itself.
 */
package de.telrera.metabeans;

import static de.telrera.metabeans.SampleDatabase.DATABASE;
import static de.telrera.metabeans.SampleDatabase.column;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.borland.dx.sql.dataset.ConnectionDescriptor;
import com.borland.dx.sql.dataset.Database;
import de.telrera.metabeans.dataset.ColumnMetaData;
import de.telrera.metabeans.dataset.ProcedureMetaData;
import de.telrera.metabeans.dataset.TableMetaData;
import de.telrera.metabeans.locator.TableLocator;
import de.telrera.metabeans.provider.MultiMetadataProvider;

import java.beans.Beans;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.junit.Test;

public class MetaDataTest {
   /**
    * Sets the kind before the table name and calls refresh last.
    */
   private static TableMetaData table(int kind, String tableName) {
      TableMetaData metaData = new TableMetaData();
      metaData.setDatabase(DATABASE);
      metaData.setMetaDataInfo(kind);
      metaData.setMetaDataTableName(tableName);
      metaData.refresh();
      return metaData;
   }

   private static ColumnMetaData columnMetaData(int kind, String tableName, String columnName) {
      ColumnMetaData metaData = new ColumnMetaData();
      metaData.setDatabase(DATABASE);
      metaData.setMetaDataInfo(kind);
      metaData.setMetaDataTableName(tableName);
      metaData.setMetaDataColumnName(columnName);
      metaData.refresh();
      return metaData;
   }

   private static ProcedureMetaData procedure(int kind, String procedureName) {
      ProcedureMetaData metaData = new ProcedureMetaData();
      metaData.setDatabase(DATABASE);
      metaData.setMetaDataInfo(kind);
      metaData.setProcedureNamePattern(procedureName);
      metaData.refresh();
      return metaData;
   }

   @Test
   public void tableMetaDataLoadsEachKind() {
      assertEquals(List.of("id", "last_name", "salary", "department_id"),
            column(table(TableMetaData.TABLE_COLUMNS, "employee"), "COLUMN_NAME"));
      // NULLABLE comes back as the text "true" or "false", because column reads each value with
      // getString.
      assertEquals(List.of("false", "false", "true", "true"),
            column(table(TableMetaData.TABLE_COLUMNS, "employee"), "NULLABLE"));
      assertEquals(List.of("employee_id", "project_id"),
            column(table(TableMetaData.TABLE_PRIMARY, "assignment"), "COLUMN_NAME"));
      assertEquals(List.of("employee_pkey", "employee_last_name"),
            column(table(TableMetaData.TABLE_INDEX, "employee"), "INDEX_NAME"));
      assertEquals(List.of("assignment"), column(table(TableMetaData.TABLE_EXPORTED, "employee"), "FKTABLE_NAME"));
      assertEquals(List.of("department"), column(table(TableMetaData.TABLE_IMPORTED, "employee"), "PKTABLE_NAME"));
      assertTrue(column(table(TableMetaData.TABLE_PRIVILEGES, "department"), "GRANTEE").contains("metabeans_reader"));
      // The dependencies of employee join its exported key, referenced by assignment, and its
      // imported key on department. COLUMN_NAME holds the other object's column: employee_id in
      // assignment, id in department.
      TableMetaData dependencies = table(TableMetaData.TABLE_DEPENDENCIES, "employee");
      assertEquals(List.of("assignment", "department"), column(dependencies, "OBJECT_NAME"));
      assertEquals(List.of("Exported key", "Imported key"), column(dependencies, "DEP_TYPE"));
      assertEquals(List.of("employee_id", "id"), column(dependencies, "COLUMN_NAME"));
   }

   @Test
   public void columnMetaDataLoadsPrivilegesAndDependencies() {
      assertTrue(column(columnMetaData(ColumnMetaData.COLUMN_PRIVILEGES, "employee", "salary"), "GRANTEE")
            .contains("metabeans_reader"));
      // Only assignment refers to employee.id, so there is one exported row, holding its column
      // employee_id.
      ColumnMetaData dependencies = columnMetaData(ColumnMetaData.COLUMN_DEPENDENCIES, "employee", "id");
      assertEquals(List.of("assignment"), column(dependencies, "OBJECT_NAME"));
      assertEquals(List.of("employee_id"), column(dependencies, "COLUMN_NAME"));
   }

   /**
    * A located column keeps only the keys it takes part in: department_id imports department, and
    * last_name, which is in no key, gives no row. Department is referenced and references nothing,
    * so its dependencies are all exported.
    */
   @Test
   public void dependenciesKeepOnlyTheKeysOfTheLocatedSide() {
      // Imported side: the referencing column finds the referenced key, another column nothing.
      ColumnMetaData imported = columnMetaData(ColumnMetaData.COLUMN_DEPENDENCIES, "employee", "department_id");
      assertEquals(List.of("Imported key"), column(imported, "DEP_TYPE"));
      assertEquals(List.of("department"), column(imported, "OBJECT_NAME"));
      assertEquals(0, columnMetaData(ColumnMetaData.COLUMN_DEPENDENCIES, "employee", "last_name").getRowCount());
      // A referenced table has only exported dependencies.
      assertEquals(List.of("Exported key"), column(table(TableMetaData.TABLE_DEPENDENCIES, "department"), "DEP_TYPE"));
   }

   /**
    * A locator with only a table name matches that table in any catalog and schema; once a schema
    * or catalog is set, it must match too.
    */
   @Test
   public void aNullCatalogOrSchemaOfTheLocatorMatchesAny() {
      TableLocator locator = new TableLocator();
      locator.setTableName("employee");
      assertTrue(locator.tableEquals("metabeans", "public", "employee"));
      assertFalse(locator.tableEquals("metabeans", "public", "department"));
      locator.setSchemaName("other");
      assertFalse(locator.tableEquals("metabeans", "public", "employee"));
      locator.setSchemaName("public");
      locator.setCatalog("metabeans");
      assertTrue(locator.tableEquals("metabeans", "public", "employee"));
   }

   /**
    * PARAMETER lists the parameters and RESULTSET the columns of the returned rows.
    * department_staff takes dept and returns the employee columns, while raise_salary lists its
    * return value as returnValue beside percent and returns no rows.
    */
   @Test
   public void procedureMetaDataSplitsParametersFromResultSetColumns() {
      assertEquals(List.of("dept"),
            column(procedure(ProcedureMetaData.PROCEDURE_PARAMETER, "department_staff"), "COLUMN_NAME"));
      assertEquals(List.of("id", "last_name", "salary", "department_id"),
            column(procedure(ProcedureMetaData.PROCEDURE_RESULTSET, "department_staff"), "COLUMN_NAME"));
      assertEquals(List.of("returnValue", "percent"),
            column(procedure(ProcedureMetaData.PROCEDURE_PARAMETER, "raise_salary"), "COLUMN_NAME"));
      assertEquals(0, procedure(ProcedureMetaData.PROCEDURE_RESULTSET, "raise_salary").getRowCount());
   }

   /**
    * 8 lies outside the seven table kinds and 3 outside the column and procedure kinds;
    * setMetaDataInfo refuses them at once, before any load.
    */
   @Test
   public void anUnknownKindIsRefused() {
      assertThrows(RuntimeException.class, () -> new TableMetaData().setMetaDataInfo(8));
      assertThrows(RuntimeException.class, () -> new ColumnMetaData().setMetaDataInfo(3));
      assertThrows(RuntimeException.class, () -> new ProcedureMetaData().setMetaDataInfo(3));
   }

   /**
    * Without a database, refresh throws with this exact message rather than opening a connection.
    */
   @Test
   public void loadingWithoutDatabaseFails() {
      TableMetaData metaData = new TableMetaData();
      metaData.setMetaDataInfo(TableMetaData.TABLE_COLUMNS);
      RuntimeException e = assertThrows(RuntimeException.class, metaData::refresh);
      assertEquals("Database is not assigned", e.getMessage());
   }

   @Test
   public void aLoadClosesTheResultSetsItWalked() throws SQLException {
      ProcedureMetaData metaData = procedure(ProcedureMetaData.PROCEDURE_PARAMETER, "raise_salary");
      for (ResultSet resultSet : ((MultiMetadataProvider) metaData.getProvider()).getResultSets())
         assertTrue(resultSet.isClosed());
   }

   @Test
   public void aConnectionThatFailsEndsTheLoadAfterItsAlert() {
      Database database = new Database();
      // No driver answers this class or URL, so the connection fails when the load tries to open
      // it.
      database.setConnection(new ConnectionDescriptor("jdbc:none", "", "", false, "no.such.Driver"));
      TableMetaData metaData = new TableMetaData();
      metaData.setDatabase(database);
      metaData.setMetaDataInfo(TableMetaData.TABLE_DEPENDENCIES);
      // At design time the alert prints the error instead of opening a dialog.
      Beans.setDesignTime(true);
      // The finally block turns design time off even if refresh throws, so the flag cannot leak
      // into other tests.
      try {
         metaData.refresh();
      }
      finally {
         Beans.setDesignTime(false);
      }
      // The failure is reported through the alert and does not leave refresh, which ends with no
      // rows.
      assertEquals(0, metaData.getRowCount());
   }
}
