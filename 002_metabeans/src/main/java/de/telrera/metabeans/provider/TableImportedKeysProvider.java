package de.telrera.metabeans.provider;

import de.telrera.metabeans.locator.TableLocator;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * <p>This provider reports the primary keys that the foreign keys of a table reference, in the
 * column layout of {@link TableExportedKeysProvider}.</p>
 * <p>Title: MetaBeans</p>
 */
public final class TableImportedKeysProvider extends TableExportedKeysProvider {
   protected void loadResultSets() throws SQLException {
      setResultSets(new ResultSet[1]);
      TableLocator tableLocator = getTableLocator();
      getResultSets()[0] = getMetadata().getImportedKeys(tableLocator.getCatalog(), tableLocator.getSchemaName(),
            tableLocator.getTableName());
   }
}
