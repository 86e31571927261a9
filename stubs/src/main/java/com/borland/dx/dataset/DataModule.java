// Stand-in for the data-set library that no registry serves: only what this project calls.
package com.borland.dx.dataset;

/** Marks a class that holds the shared data components of a program. */
public interface DataModule {
}
