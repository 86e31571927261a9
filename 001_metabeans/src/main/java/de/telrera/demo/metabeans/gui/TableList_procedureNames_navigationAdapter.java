/*
 * Passes row changes in TableList's procedure list on to procedureNames_navigated, which reloads
 * parameter metadata for the current procedure.
 */
package de.telrera.demo.metabeans.gui;

import com.borland.dx.dataset.NavigationEvent;
import com.borland.dx.dataset.NavigationListener;

class TableList_procedureNames_navigationAdapter implements NavigationListener {
  TableList adaptee;

  TableList_procedureNames_navigationAdapter(TableList adaptee) {
    this.adaptee = adaptee;
  }
  public void navigated(NavigationEvent e) {
    adaptee.procedureNames_navigated(e);
  }
}
