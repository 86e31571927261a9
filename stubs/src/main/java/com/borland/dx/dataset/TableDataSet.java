// Stand-in for the data-set library that no registry serves: only what this project calls.
package com.borland.dx.dataset;

/** A data set whose rows are kept in memory. */
public class TableDataSet extends StorageDataSet {
}
