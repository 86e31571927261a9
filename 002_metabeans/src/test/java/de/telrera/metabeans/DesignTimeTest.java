/*
 * Checks the design-time side of the three metadata data sets: that their bean infos give the
 * metaDataInfo property its editor while the inherited properties stay, that each editor turns
 * kind codes into tags and Java initializers and back, and that a changed property reloads the
 * rows only at design time. Beans.setDesignTime sets state for the whole JVM, so the @After hook
 * turns it off after every test, even one that failed while the flag was on.
 */
package de.telrera.metabeans;

import static de.telrera.metabeans.SampleDatabase.DATABASE;
import static de.telrera.metabeans.SampleDatabase.column;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import de.telrera.metabeans.dataset.ColumnMetaData;
import de.telrera.metabeans.dataset.ProcedureMetaData;
import de.telrera.metabeans.dataset.TableMetaData;
import de.telrera.metabeans.dataset.base.MetaDataSet;
import de.telrera.metabeans.dataset.editor.ColumnMetaDataEditor;
import de.telrera.metabeans.dataset.editor.ProcedureMetaDataEditor;
import de.telrera.metabeans.dataset.editor.TableMetaDataEditor;

import java.beans.Beans;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

public class DesignTimeTest {
   @After
   public void leaveDesignTime() {
      Beans.setDesignTime(false);
   }

   /**
    * Keys each introspected property by its name, so a test can look one up directly.
    */
   private static Map<String, PropertyDescriptor> properties(Class<?> beanClass) throws Exception {
      Map<String, PropertyDescriptor> properties = new HashMap<>();
      for (PropertyDescriptor property : Introspector.getBeanInfo(beanClass).getPropertyDescriptors())
         properties.put(property.getName(), property);
      return properties;
   }

   @Test
   public void beanInfosGiveMetaDataInfoItsEditorBesideTheInheritedProperties() throws Exception {
      // Each pair is a data set class followed by the editor that its bean info should attach to
      // metaDataInfo.
      Class<?>[][] pairs = {{TableMetaData.class, TableMetaDataEditor.class},
            {ColumnMetaData.class, ColumnMetaDataEditor.class}, {ProcedureMetaData.class, ProcedureMetaDataEditor.class}};
      for (Class<?>[] pair : pairs) {
         Map<String, PropertyDescriptor> properties = properties(pair[0]);
         assertEquals(pair[1], properties.get("metaDataInfo").getPropertyEditorClass());
         // The database getter must still be the one MetaDataSet declares, which shows that the
         // bean info adds to the inherited properties rather than replacing them.
         assertEquals(MetaDataSet.class, properties.get("database").getReadMethod().getDeclaringClass());
      }
   }

   @Test
   public void editorsNameEachKind() {
      PropertyEditor table = new TableMetaDataEditor();
      String[] tags = table.getTags();
      assertArrayEquals(new String[] {"Columns", "Primary key", "Indexes", "Exported keys", "Imported keys",
            "Privileges", "Dependencies"}, tags);
      String[] constants = {"TABLE_COLUMNS", "TABLE_PRIMARY", "TABLE_INDEX", "TABLE_EXPORTED", "TABLE_IMPORTED",
            "TABLE_PRIVILEGES", "TABLE_DEPENDENCIES"};
      // Codes 1 to 7 follow the order of the tags, so tags[code - 1] is the tag of a code:
      // setAsText("Indexes") gives 3, and the initializer "TableMetaData.TABLE_INDEX".
      for (int code = 1; code <= 7; code++) {
         table.setAsText(tags[code - 1]);
         assertEquals(code, table.getValue());
         assertEquals(tags[code - 1], table.getAsText());
         assertEquals("TableMetaData." + constants[code - 1], table.getJavaInitializationString());
      }
      PropertyEditor column = new ColumnMetaDataEditor();
      column.setAsText("Dependencies");
      assertEquals(ColumnMetaData.COLUMN_DEPENDENCIES, column.getValue());
      assertEquals("ColumnMetaData.COLUMN_DEPENDENCIES", column.getJavaInitializationString());
      PropertyEditor procedure = new ProcedureMetaDataEditor();
      procedure.setAsText("Resultset");
      assertEquals(ProcedureMetaData.PROCEDURE_RESULTSET, procedure.getValue());
      assertEquals("ProcedureMetaData.PROCEDURE_RESULTSET", procedure.getJavaInitializationString());
   }

   @Test
   public void aChangedPropertyReloadsAtDesignTimeOnly() {
      // At run time the setters load nothing, so the row count stays 0 until refresh is called.
      TableMetaData runTime = new TableMetaData();
      runTime.setDatabase(DATABASE);
      runTime.setMetaDataInfo(TableMetaData.TABLE_PRIMARY);
      runTime.setMetaDataTableName("assignment");
      assertEquals(0, runTime.getRowCount());

      // With the flag on, the same three setters reload the rows without a refresh.
      Beans.setDesignTime(true);
      TableMetaData designTime = new TableMetaData();
      designTime.setDatabase(DATABASE);
      designTime.setMetaDataInfo(TableMetaData.TABLE_PRIMARY);
      designTime.setMetaDataTableName("assignment");
      assertEquals(List.of("employee_id", "project_id"), column(designTime, "COLUMN_NAME"));
   }
}
