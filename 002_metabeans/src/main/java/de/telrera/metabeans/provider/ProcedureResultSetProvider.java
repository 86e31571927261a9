package de.telrera.metabeans.provider;

import java.sql.SQLException;

/**
 * <p>This provider reports the result set columns of stored procedures, together with the procedure
 * columns of unknown type.</p>
 * <p>Title: MetaBeans</p>
 */
public final class ProcedureResultSetProvider extends ProcedureColumnsProvider {
   protected boolean pass(int resultSetIndex) {
      // A SQLException while reading the column type skips that row.
      try {
         short columnType = getResultSets()[0].getShort(5);
         return isResult(columnType) || isUnknown(columnType);
      }
      catch (SQLException ex) {
         return false;
      }
   }
}
