/*
 * Wraps procedure-level JDBC metadata as a dataset: metaDataInfo picks a parameter or result-set
 * provider, and procedureNamePattern names the procedure to describe. refresh writes catalog,
 * schema and the pattern into the provider's ProcedureLocator and passes the database before
 * delegating to the inherited refresh. Both setters call dtRefresh only when the value actually
 * changes, so setting the same kind twice keeps the existing provider.
 */
package de.telrera.metabeans.dataset;

import de.telrera.metabeans.dataset.base.MetaDataSet;
import de.telrera.metabeans.locator.ProcedureLocator;
import de.telrera.metabeans.provider.ProcedureColumnsProvider;
import de.telrera.metabeans.provider.ProcedureParameterProvider;
import de.telrera.metabeans.provider.ProcedureResultSetProvider;

/**
 * This class implements the JDBC procedure MetaData API wrapper.
 * It offers database metadata of a specific procedure.<br>
 *
 */
public final class ProcedureMetaData extends MetaDataSet {

  /**
   * Procedure parameter. This value is used to fetch data
   * from the {@link ProcedureParameterProvider}.
   */
  public final static int PROCEDURE_PARAMETER = 1;

  /**
   * Procedure result set. This value is used to fetch data
   * from the {@link ProcedureResultSetProvider}.
   */
  public final static int PROCEDURE_RESULTSET = 2;

  /**
   * 0 is the initial, nothing-selected value; refresh returns early for it, and setMetaDataInfo(0)
   * keeps whichever provider was installed last.
   */
  private int metaDataInfo = 0;
  /**
   * Starts as the LIKE-style wildcard "%" rather than an empty string.
   */
  private String procedureNamePattern = "%";

  public ProcedureMetaData() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public int getMetaDataInfo() {
    return metaDataInfo;
  }

  public String getProcedureNamePattern() {
    return procedureNamePattern;
  }

  private void jbInit() throws Exception {
  }

  public void refresh() {
    if (metaDataInfo == 0) {
      return;
    }
    // The locator is filled on each refresh, so changes to catalog, schema or pattern made since
    // the last call take effect before the inherited refresh queries the provider.
    ProcedureColumnsProvider prov = (ProcedureColumnsProvider)getProvider();
    ProcedureLocator procLoc = prov.getProcedureLocator();
    procLoc.setCatalog(getMetaDataCatalog());
    procLoc.setSchemaName(getMetaDataSchema());
    procLoc.setProcedureName(getProcedureNamePattern());
    prov.setDatabase(getDatabase());
    super.refresh();
  }

  public void setMetaDataInfo(int metaDataInfo) {
    // The equality guard makes repeated calls with the same kind cheap: no new provider and no
    // dtRefresh.
    if (metaDataInfo != this.metaDataInfo) {
      this.metaDataInfo = metaDataInfo;
      switch (this.metaDataInfo) {
        case 0:
          break;
        case PROCEDURE_PARAMETER:
          setProvider(new ProcedureParameterProvider());
          break;
        case PROCEDURE_RESULTSET:
          setProvider(new ProcedureResultSetProvider());
          break;
        default:
          throw new RuntimeException("invalid value for metaDataInfo property!");
      }
      dtRefresh();
    }
  }

  public void setProcedureNamePattern(String procedurePattern) {
    // equals is called on the argument, so null throws NullPointerException.
    if (!procedurePattern.equals(this.procedureNamePattern)) {
      this.procedureNamePattern = procedurePattern;
      dtRefresh();
    }
  }

}
