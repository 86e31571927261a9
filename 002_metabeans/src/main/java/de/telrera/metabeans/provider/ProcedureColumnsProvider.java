package de.telrera.metabeans.provider;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.Variant;

import de.telrera.metabeans.locator.ProcedureLocator;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * <p>Subclasses of this class report the parameters, return values and result set columns of stored
 * procedures/functions on a database.</p>
 * <p>Title: MetaBeans</p>
 */
public abstract class ProcedureColumnsProvider extends SchemaMetadataProvider {
   /**
    * Thirteen columns are copied from DatabaseMetaData.getProcedureColumns, plus four flags
    * derived from COLUMN_TYPE.
    */
   private final static int COLUMN_COUNT = 17;
   /**
    * "%" matches every parameter and result column of the located procedures.
    */
   private final static String columnNamePattern = "%";
   // Property defined Fields.
   private ProcedureLocator procedureLocator = new ProcedureLocator();

   public ProcedureColumnsProvider() {
      try {
         jbInit();
      }
      catch (Exception e) {
         alert(e);
      }
   }
   /**
   * Returns  procedure defining metadata properties.
   * @return the procedure defining metadata properties.
   */
   public final ProcedureLocator getProcedureLocator() {
      return procedureLocator;
   }
   /**
   * Indicates if the column is a result set column.
   * @param columnType type of the column from the getProcedureColumns method.
   * @return <i>true</i> means, it's a result set column.
   */
   protected final boolean isResult(short columnType) {
      return (columnType ==  DatabaseMetaData.procedureColumnResult);
   }
   /**
   * Indicates if the column type is unknown.
   * @param columnType type of the column from the getProcedureColumns method.
   * @return <i>true</i> means, we can't determine the types.
   */
   protected final boolean isUnknown(short columnType) {
      return (columnType ==  DatabaseMetaData.procedureColumnUnknown);
   }

   private void jbInit() throws Exception {
      // Init the provider.
      Column[] columns = new Column[ProcedureColumnsProvider.COLUMN_COUNT];
      columns[0] = new Column("PROCEDURE_CAT", "Procedure catalog", Variant.STRING);
      columns[1] = new Column("PROCEDURE_SCHEM", "Procedure schema", Variant.STRING);
      columns[2] = new Column("PROCEDURE_NAME", "Procedure name", Variant.STRING);
      columns[3] = new Column("COLUMN_NAME", "Column name", Variant.STRING);
      columns[4] = new Column("COLUMN_TYPE", "Column type", Variant.SHORT);
      columns[5] = new Column("DATA_TYPE", "Data type", Variant.INT);
      columns[6] = new Column("TYPE_NAME", "Type name", Variant.STRING);
      columns[7] = new Column("PRECISION", "Precision", Variant.INT);
      columns[8] = new Column("LENGTH", "Length in bytes", Variant.INT);
      columns[9] = new Column("SCALE", "Scale", Variant.SHORT);
      columns[10] = new Column("RADIX", "Radix", Variant.SHORT);
      columns[11] = new Column("NULLABLE", "Nullable", Variant.BOOLEAN);
      columns[12] = new Column("REMARKS", "Remarks", Variant.STRING);
      columns[13] = new Column("PARAM_IN", "IN", Variant.BOOLEAN);
      columns[14] = new Column("PARAM_OUT", "OUT", Variant.BOOLEAN);
      columns[15] = new Column("RETURN", "Return", Variant.BOOLEAN);
      columns[16] = new Column("RESULTSET", "Result", Variant.BOOLEAN);
      // Set the columns and show them.
      setColumns(columns);
      showColumns();
   }

   /**
    * Catalog, schema and procedure name come from the locator. Per getProcedureColumns the
    * procedure name is a LIKE pattern, so one load can cover several procedures.
    */
   protected void loadResultSets() throws SQLException {
      // Reduce the code.
      ProcedureLocator procedureLocator = getProcedureLocator();
      setResultSets(new ResultSet[1]);
      getResultSets()[0] = getMetadata().getProcedureColumns(procedureLocator.getCatalog(),
            procedureLocator.getSchemaName(), procedureLocator.getProcedureName(),
            ProcedureColumnsProvider.columnNamePattern);
   }
   /**
    * COLUMN_TYPE is read once and used both as the raw value and for the four flags. Result
    * columns 1 to 13 map to variants 0 to 12; getInt and getShort return 0 for SQL NULL, so a
    * missing precision or scale shows as 0.
    */
   protected void processRow(int resultSetIndex, Variant[] variants) throws SQLException {
      // Reduce the code.
      ResultSet resultSet = getResultSets()[0];
      // Reduce the code.
      short columnType = resultSet.getShort(5);
      // Fill the columns.
      variants[0].setString(resultSet.getString(1));
      variants[1].setString(resultSet.getString(2));
      variants[2].setString(resultSet.getString(3));
      variants[3].setString(resultSet.getString(4));
      variants[4].setShort(columnType);
      variants[5].setInt(resultSet.getInt(6));
      variants[6].setString(resultSet.getString(7));
      variants[7].setInt(resultSet.getInt(8));
      variants[8].setInt(resultSet.getInt(9));
      variants[9].setShort(resultSet.getShort(10));
      variants[10].setShort(resultSet.getShort(11));
      // NULLABLE becomes a tri-state value: nullable gives true, no nulls gives false, and unknown
      // or any other code gives an assigned null.
      setTriState(variants[11], resultSet.getInt(12), DatabaseMetaData.procedureNullable,
            DatabaseMetaData.procedureNoNulls);
      variants[12].setString(resultSet.getString(13));
      // An INOUT parameter sets both IN and OUT, and procedureColumnUnknown sets none of the four
      // flags. For example, procedureColumnIn gives IN true, OUT false, Return false and Result
      // false.
      variants[13].setBoolean((columnType == DatabaseMetaData.procedureColumnIn) ||
            (columnType ==  DatabaseMetaData.procedureColumnInOut));
      variants[14].setBoolean((columnType == DatabaseMetaData.procedureColumnOut) ||
            (columnType ==  DatabaseMetaData.procedureColumnInOut));
      variants[15].setBoolean(columnType ==  DatabaseMetaData.procedureColumnReturn);
      variants[16].setBoolean(isResult(columnType));
   }

   protected void showColumns() {
      // Runs from the constructor through jbInit after setColumns. Changes the visibility of the
      // procedure name, raw type codes and four flag columns, and widens the column name.
      super.showColumns();
      getColumns()[2].setVisible(0);
      getColumns()[3].setWidth(20);
      getColumns()[4].setVisible(0);
      getColumns()[5].setVisible(0);
      getColumns()[13].setVisible(0);
      getColumns()[14].setVisible(0);
      getColumns()[15].setVisible(0);
      getColumns()[16].setVisible(0);
   }
}
