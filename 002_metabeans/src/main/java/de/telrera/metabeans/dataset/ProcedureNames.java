/*
 * Lists the procedures of a database as a dataset backed by a single ProcedureNamesProvider
 * installed from the constructor through jbInit. refresh copies catalog, schema pattern and
 * procedureNamePattern into that provider and sets its database before the inherited refresh runs;
 * no setter exists, so the pattern stays "%".
 */
package de.telrera.metabeans.dataset;

import de.telrera.metabeans.dataset.base.MetaDataSet;
import de.telrera.metabeans.provider.ProcedureNamesProvider;

/**
 * This class implements the JDBC procedure MetaData API wrapper.
 * It offers the procedure names of a specified database.<br>
 *
 */
public final class ProcedureNames extends MetaDataSet {

  private String procedureNamePattern = "%";
  private final static int PROCEDURE_NAME_WIDTH = 20;
  private final static int PROCEDURE_DESC_WIDTH = 20;

  public ProcedureNames() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    ProcedureNamesProvider prov = new ProcedureNamesProvider();
    // Sets the third and fourth provider columns to width 20; fewer than four columns would throw,
    // the constructor would print the trace, and no provider would be set.
    prov.getColumns()[2].setWidth(PROCEDURE_NAME_WIDTH);
    prov.getColumns()[3].setWidth(PROCEDURE_DESC_WIDTH);
    setProvider(prov);
  }

  public void refresh() {
    ProcedureNamesProvider prov = (ProcedureNamesProvider)getProvider();
    prov.setCatalog(getMetaDataCatalog());
    prov.setSchemaPattern(getMetaDataSchema());
    prov.setProcedureNamePattern(procedureNamePattern);
    prov.setDatabase(getDatabase());
    super.refresh();
  }

}
