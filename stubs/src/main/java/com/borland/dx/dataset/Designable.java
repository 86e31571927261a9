// Stand-in for the data-set library that no registry serves: only what this project calls.
package com.borland.dx.dataset;

/** Marks a class as a bean that a visual designer may edit. */
public interface Designable {
}
