// Stand-in for the data-set library that no registry serves: only what this project calls.
package com.borland.dx.dataset;

import java.util.EventObject;

/** Tells that the current row of its source data set has changed. */
public class NavigationEvent extends EventObject {
   public NavigationEvent(StorageDataSet source) {
      super(source);
   }
}
