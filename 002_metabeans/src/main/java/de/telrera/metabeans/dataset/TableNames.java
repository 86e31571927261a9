package de.telrera.metabeans.dataset;

import de.telrera.metabeans.dataset.base.BasicTableNamesDataSet;

/**
 * This class implements the JDBC table names MetaData API wrapper.
 * It offers the tables of a specified database, narrowed by the table types that are set.<br>
 *
 */
public final class TableNames extends BasicTableNamesDataSet {
}
