package de.telrera.metabeans.provider;

import java.sql.SQLException;

/**
 * <p>This provider reports the parameters and return values of stored procedures: the procedure
 * columns that are neither result set columns nor of unknown type.</p>
 * <p>Title: MetaBeans</p>
 */
public final class ProcedureParameterProvider extends ProcedureColumnsProvider {
   protected boolean pass(int resultSetIndex) {
      // A SQLException while reading the column type skips that row.
      try {
         short columnType = getResultSets()[0].getShort(5);
         return !isResult(columnType) && !isUnknown(columnType);
      }
      catch (SQLException ex) {
         return false;
      }
   }
}
