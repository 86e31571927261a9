/*
 * Lists the stored procedures that the database metadata reports, one row per procedure in five
 * columns. The constructor builds the column layout, loadResultSets runs getProcedures with the
 * catalog, schema pattern and name pattern, and processRow copies each result row into the
 * variants by position. The setters only store values, so they apply to the next load. The catalog
 * and schema start as null, which JDBC takes as not narrowing, and the name pattern "%" matches
 * every name.
 */
package de.telrera.metabeans.provider;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.Variant;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * <p>This provider reports the stored procedures of a database.</p>
 * <p>Title: MetaBeans</p>
 */
public final class ProcedureNamesProvider extends SchemaMetadataProvider {
   private final static int COLUMN_COUNT = 5;
   private String catalog;
   private String schemaPattern;
   private String procedureNamePattern = "%";

   public ProcedureNamesProvider() {
      try {
         jbInit();
      }
      catch (Exception e) {
         // The constructor cannot throw; a failure of the setup is reported through alert.
         alert(e);
      }
   }

   private void jbInit() throws Exception {
      // Init the provider.
      Column[] columns = new Column[ProcedureNamesProvider.COLUMN_COUNT];
      columns[0] = new Column("PROCEDURE_CAT", "Procedure catalog", Variant.STRING);
      columns[1] = new Column("PROCEDURE_SCHEM", "Procedure schema", Variant.STRING);
      columns[2] = new Column("PROCEDURE_NAME", "Procedure name", Variant.STRING);
      columns[3] = new Column("REMARKS", "Remarks", Variant.STRING);
      // The short procedure type code becomes a tri-state boolean in processRow.
      columns[4] = new Column("PROCEDURE_TYPE", "Returns result", Variant.BOOLEAN);
      // Set the columns and show them.
      setColumns(columns);
      // Hides the catalog and schema columns.
      showColumns();
   }
   protected void loadResultSets() throws SQLException {
      setResultSets(new ResultSet[1]);
      // One result set in slot 0, which processRow reads.
      getResultSets()[0] = getMetadata().getProcedures(catalog, schemaPattern, procedureNamePattern);
   }
   /**
    * The query already narrows rows to the patterns, so every row is kept.
    */
   protected boolean pass(int index) {
      return true;
   }
   protected void processRow(int index, Variant[] variants) throws SQLException {
      ResultSet resultSet = getResultSets()[0];
      variants[0].setString(resultSet.getString(1));
      variants[1].setString(resultSet.getString(2));
      variants[2].setString(resultSet.getString(3));
      // getProcedures puts REMARKS at position 7 and the procedure type at 8, so positions 4 to 6
      // are skipped.
      variants[3].setString(resultSet.getString(7));
      // PROCEDURE_TYPE: returns a result gives true, returns none false, unknown an assigned null.
      setTriState(variants[4], resultSet.getShort(8), DatabaseMetaData.procedureReturnsResult,
            DatabaseMetaData.procedureNoResult);
   }
   public void setCatalog(String catalog) {
      this.catalog = catalog;
   }
   public void setSchemaPattern(String schemaPattern) {
      this.schemaPattern = schemaPattern;
   }
   public void setProcedureNamePattern(String procedureNamePattern) {
      this.procedureNamePattern = procedureNamePattern;
   }
}
