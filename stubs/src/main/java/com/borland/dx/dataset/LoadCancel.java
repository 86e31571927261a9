// Stand-in for the data-set library that no registry serves: only what this project calls.
package com.borland.dx.dataset;

/** A loader whose running load can be stopped. */
public interface LoadCancel {
   void cancelLoad();
}
