package de.telrera.metabeans.dataset;

import de.telrera.metabeans.dataset.base.MetaDataSet;
import de.telrera.metabeans.locator.TableLocator;
import de.telrera.metabeans.provider.TableColumnsProvider;
import de.telrera.metabeans.provider.TableDependenciesProvider;
import de.telrera.metabeans.provider.TableExportedKeysProvider;
import de.telrera.metabeans.provider.TableImportedKeysProvider;
import de.telrera.metabeans.provider.TableIndexProvider;
import de.telrera.metabeans.provider.TableMetadataProvider;
import de.telrera.metabeans.provider.TablePrimaryKeysProvider;
import de.telrera.metabeans.provider.TablePrivilegesProvider;

/**
 * Wraps JDBC table metadata. metaDataInfo chooses one of seven providers, and metaDataTableName
 * together with catalog and schema locates the table.
 */
public final class TableMetaData extends MetaDataSet {

  /**
   * Table columns. This value is used to fetch data from the
   * {@link TableColumnsProvider}
   */
  public final static int TABLE_COLUMNS = 1;

  /**
   * Table primary key. This value is used to fetch data from the
   * {@link TablePrimaryKeysProvider}
   */
  public final static int TABLE_PRIMARY = 2;

  /**
   * Table index. This value is used to fetch data from the
   * {@link TableIndexProvider}
   */
  public final static int TABLE_INDEX = 3;

  /**
   * Table exported keys. This value is used to fetch data from the
   * {@link TableExportedKeysProvider}
   */
  public final static int TABLE_EXPORTED = 4;

  /**
   * Table imported keys. This value is used to fetch data from the
   * {@link TableImportedKeysProvider}
   */
  public final static int TABLE_IMPORTED = 5;

  /**
   * Table privileges. This value is used to fetch data from the
   * {@link TablePrivilegesProvider}
   */
  public final static int TABLE_PRIVILEGES = 6;

  /**
   * Table deps. This value is used to fetch data from the
   * {@link TableDependenciesProvider}
   */
  public final static int TABLE_DEPENDENCIES = 7;

  /** NOTE: setMetaDataInfo() resets the provider !! */
  private int metaDataInfo = 0;
  /**
   * Starts empty, so a table has to be named before a refresh finds anything specific.
   */
  private String metaDataTableName = "";

  public TableMetaData() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public int getMetaDataInfo() {
    return metaDataInfo;
  }

  public String getMetaDataTableName() {
    return metaDataTableName;
  }

  private void jbInit() throws Exception {
  }

  /**
   * Loads nothing while metaDataInfo is 0. The cast requires every provider installed by
   * setMetaDataInfo() to be a TableMetadataProvider.
   */
  public void refresh() {
    if (metaDataInfo == 0) {
      return;
    }
    TableMetadataProvider prov = (TableMetadataProvider)getProvider();
    TableLocator tableLoc = prov.getTableLocator();
    // The locator is filled from the current properties on every refresh, so changes made since
    // the last load take effect here.
    tableLoc.setCatalog(getMetaDataCatalog());
    tableLoc.setSchemaName(getMetaDataSchema());
    tableLoc.setTableName(getMetaDataTableName());
    prov.setDatabase(getDatabase());
    super.refresh();
  }

  public void setMetaDataInfo(int metaDataInfo) {
    // Setting the current value again is ignored, so the existing provider and its state are kept.
    if (metaDataInfo != this.metaDataInfo) {
      this.metaDataInfo = metaDataInfo;
      // A new kind needs both a constant and a case here.
      switch (this.metaDataInfo) {
        case 0:
          break;
        case TABLE_COLUMNS:
          setProvider(new TableColumnsProvider());
          break;
        case TABLE_PRIMARY:
          setProvider(new TablePrimaryKeysProvider());
          break;
        case TABLE_INDEX:
          setProvider(new TableIndexProvider());
          break;
        case TABLE_EXPORTED:
          setProvider(new TableExportedKeysProvider());
          break;
        case TABLE_IMPORTED:
          setProvider(new TableImportedKeysProvider());
          break;
        case TABLE_PRIVILEGES:
          setProvider(new TablePrivilegesProvider());
          break;
        case TABLE_DEPENDENCIES:
          setProvider(new TableDependenciesProvider());
          break;
        default:
          // Values outside 0..7 are rejected, and the message includes the value.
          throw new RuntimeException("Invalid value for metaDataInfo property (" +
              this.metaDataInfo + ")");
      }
      dtRefresh();
    }
  }

  public void setMetaDataTableName(String metaDataTableName) {
    // A null name throws NullPointerException. An equal name skips dtRefresh().
    if (!metaDataTableName.equals(this.metaDataTableName)) {
      this.metaDataTableName = metaDataTableName;
      dtRefresh();
    }
  }
}
