/*
 * Wraps column-level JDBC metadata as a dataset whose rows come from a provider picked by
 * metaDataInfo. setMetaDataInfo installs a privileges or dependencies provider, and the table and
 * column setters store the target names; each of these setters then calls dtRefresh. refresh
 * copies catalog, schema, table and column into the provider's ColumnLocator and hands it the
 * database before the inherited refresh runs, so nothing is fetched until metaDataInfo is nonzero.
 */
package de.telrera.metabeans.dataset;

import de.telrera.metabeans.dataset.base.MetaDataSet;
import de.telrera.metabeans.locator.ColumnLocator;
import de.telrera.metabeans.provider.ColumnDependenciesProvider;
import de.telrera.metabeans.provider.ColumnMetadataProvider;
import de.telrera.metabeans.provider.ColumnPrivilegesProvider;

/**
 * This class implements the JDBC columns MetaData API wrapper.
 * It offers database metadata of a specific column and table.<br>
 *
 */
public final class ColumnMetaData extends MetaDataSet {

  /**
   * Column privileges. This value is used to fetch data
   * from the {@link ColumnPrivilegesProvider}.
   */
  public final static int COLUMN_PRIVILEGES = 1;

  /**
   * Column deps. This value is used to fetch data
   * from the {@link ColumnDependenciesProvider}.
   */
  public final static int COLUMN_DEPENDENCIES = 2;

  /**
   * 0 means no kind is selected; refresh then returns at once, and setMetaDataInfo(0) leaves the
   * last installed provider in place.
   */
  private int metaDataInfo = 0;
  private String metaDataTableName = "";

  private String metaDataColumnName = "";

  public ColumnMetaData() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public String getMetaDataColumnName() {
    return metaDataColumnName;
  }

  public int getMetaDataInfo() {
    return metaDataInfo;
  }

  public String getMetaDataTableName() {
    return metaDataTableName;
  }

  private void jbInit() throws Exception {
  }

  public void refresh() {
    if (metaDataInfo == 0) {
      return;
    }
    // With some other provider type installed, the locator setup is skipped but the inherited
    // refresh still runs.
    if (getProvider() instanceof ColumnMetadataProvider) {
      ColumnMetadataProvider prov = (ColumnMetadataProvider)getProvider();
      prov.setDatabase(getDatabase());
      ColumnLocator colLoc = prov.getColumnLocator();
      colLoc.setCatalog(getMetaDataCatalog());
      colLoc.setSchemaName(getMetaDataSchema());
      colLoc.setTableName(getMetaDataTableName());
      colLoc.setColumnName(getMetaDataColumnName());
    }
    super.refresh();
  }

  public void setMetaDataColumnName(String metaDataColumnName) {
    // equals is called on the argument, so null throws NullPointerException; an unchanged name
    // skips dtRefresh.
    if (!metaDataColumnName.equals(this.metaDataColumnName)) {
      this.metaDataColumnName = metaDataColumnName;
      dtRefresh();
    }
  }

  public void setMetaDataInfo(int metaDataInfo) {
    // Unlike the name setters there is no equality check, so setting 1 twice installs two fresh
    // providers and refreshes twice.
    this.metaDataInfo = metaDataInfo;
    switch (this.metaDataInfo) {
      case 0:
        break;
      case COLUMN_PRIVILEGES:
        setProvider(new ColumnPrivilegesProvider());
        break;
      case COLUMN_DEPENDENCIES:
        setProvider(new ColumnDependenciesProvider());
        break;
      default:
        throw new RuntimeException("invalid value for metaDataInfo property!");
    }
    dtRefresh();
  }

  public void setMetaDataTableName(String metaDataTableName) {
    if (!metaDataTableName.equals(this.metaDataTableName)) {
      this.metaDataTableName = metaDataTableName;
      dtRefresh();
    }
  }
}
