/*
 * Checks the data sets that list names: tables of the given types, first all of them and then
 * narrowed by schema and a name pattern, views, procedures, and catalogs, which come through
 * CatalogNamesProvider plugged into a plain TableDataSet. The shared database supplies the
 * expected names.
 */
package de.telrera.metabeans;

import static de.telrera.metabeans.SampleDatabase.DATABASE;
import static de.telrera.metabeans.SampleDatabase.column;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.borland.dx.dataset.TableDataSet;

import de.telrera.metabeans.dataset.ProcedureNames;
import de.telrera.metabeans.dataset.TableNames;
import de.telrera.metabeans.dataset.ViewNames;
import de.telrera.metabeans.provider.CatalogNamesProvider;

import java.util.List;

import org.junit.Test;

public class NamesTest {
   @Test
   public void tableNamesListsTheTablesOfTheGivenTypesNarrowedByPattern() {
      TableNames tables = new TableNames();
      tables.setDatabase(DATABASE);
      // Only type TABLE is asked for, so the view employee_names is left out.
      tables.setMetaDataTableTypes(new String[] {"TABLE"});
      tables.refresh();
      assertEquals(List.of("assignment", "department", "employee", "project"), column(tables, "TABLE_NAME"));
      tables.setMetaDataSchema("public");
      // The name is a LIKE pattern: "dep%" matches department and none of the other three tables.
      tables.setMetaDataTableName("dep%");
      tables.refresh();
      assertEquals(List.of("department"), column(tables, "TABLE_NAME"));
      assertEquals(List.of("Departments of the company"), column(tables, "REMARKS"));
   }

   @Test
   public void viewNamesListsTheViews() {
      ViewNames views = new ViewNames();
      views.setDatabase(DATABASE);
      views.refresh();
      assertEquals(List.of("employee_names"), column(views, "TABLE_NAME"));
   }

   @Test
   public void procedureNamesListsTheProcedures() {
      ProcedureNames procedures = new ProcedureNames();
      procedures.setDatabase(DATABASE);
      procedures.refresh();
      assertEquals(List.of("raise_salary"), column(procedures, "PROCEDURE_NAME"));
   }

   @Test
   public void catalogNamesProviderReportsTheCatalogs() {
      CatalogNamesProvider provider = new CatalogNamesProvider();
      provider.setDatabase(DATABASE);
      // A plain TableDataSet is enough: refresh has its provider load the rows.
      TableDataSet catalogs = new TableDataSet();
      catalogs.setProvider(provider);
      catalogs.refresh();
      // Other catalogs may be listed too, so the check only asks that metabeans is among them.
      assertTrue(column(catalogs, "TABLE_CAT").contains("metabeans"));
   }
}
