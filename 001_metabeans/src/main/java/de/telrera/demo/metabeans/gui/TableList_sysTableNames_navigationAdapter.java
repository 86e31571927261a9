/*
 * Passes row changes in TableList's system table list on to sysTableNames_navigated, which reloads
 * column metadata for that table.
 */
package de.telrera.demo.metabeans.gui;

import com.borland.dx.dataset.NavigationEvent;
import com.borland.dx.dataset.NavigationListener;

class TableList_sysTableNames_navigationAdapter implements NavigationListener {
  TableList adaptee;

  TableList_sysTableNames_navigationAdapter(TableList adaptee) {
    this.adaptee = adaptee;
  }
  public void navigated(NavigationEvent e) {
    adaptee.sysTableNames_navigated(e);
  }
}
