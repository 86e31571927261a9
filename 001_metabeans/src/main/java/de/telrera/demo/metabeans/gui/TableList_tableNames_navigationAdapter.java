/*
 * Passes row changes in TableList's table list on to tableNames_navigated, which reloads column
 * metadata for the newly current table.
 */
package de.telrera.demo.metabeans.gui;

import com.borland.dx.dataset.NavigationEvent;
import com.borland.dx.dataset.NavigationListener;

class TableList_tableNames_navigationAdapter implements NavigationListener {
  TableList adaptee;

  TableList_tableNames_navigationAdapter(TableList adaptee) {
    this.adaptee = adaptee;
  }
  public void navigated(NavigationEvent e) {
    adaptee.tableNames_navigated(e);
  }
}
