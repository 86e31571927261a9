package de.telrera.metabeans.dataset;

import de.telrera.metabeans.dataset.base.BasicTableNamesDataSet;

/**
 * This class implements the JDBC view names MetaData API wrapper.
 * It offers the views of a specified database.<br>
 *
 */
public final class ViewNames extends BasicTableNamesDataSet {

  public ViewNames() {
    setMetaDataTableTypes(new String[] {"VIEW"});
  }
}
