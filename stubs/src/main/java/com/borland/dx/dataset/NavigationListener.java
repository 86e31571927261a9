// Stand-in for the data-set library that no registry serves: only what this project calls.
package com.borland.dx.dataset;

import java.util.EventListener;

/** Hears that the current row of a data set has changed. */
public interface NavigationListener extends EventListener {
   void navigated(NavigationEvent event);
}
