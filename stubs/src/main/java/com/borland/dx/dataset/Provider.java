// Stand-in for the data-set library that no registry serves: only what this project calls.
package com.borland.dx.dataset;

/** Loads the rows of a data set when the data set is refreshed. */
public abstract class Provider {
   public abstract void provideData(StorageDataSet dataSet, boolean skipLoad);
}
