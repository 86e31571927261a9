/*
 * Forwards navigation events from the column-list dataset to TableFrame.mdsColumns_navigated, so
 * the column-level tabs follow the column selected in the list.
 */
package de.telrera.demo.metabeans.gui;

import com.borland.dx.dataset.NavigationEvent;
import com.borland.dx.dataset.NavigationListener;

class TableFrame_mdsColumns_navigationAdapter implements NavigationListener{
  TableFrame adaptee;

  TableFrame_mdsColumns_navigationAdapter(TableFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void navigated(NavigationEvent e) {
    adaptee.mdsColumns_navigated(e);
  }
}
