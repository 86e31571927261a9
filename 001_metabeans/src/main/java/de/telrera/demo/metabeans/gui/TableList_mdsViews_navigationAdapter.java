/*
 * Passes row changes in TableList's view list on to mdsViews_navigated, which reloads column
 * metadata for the newly current view.
 */
package de.telrera.demo.metabeans.gui;

import com.borland.dx.dataset.NavigationEvent;
import com.borland.dx.dataset.NavigationListener;

class TableList_mdsViews_navigationAdapter implements NavigationListener {
  TableList adaptee;

  TableList_mdsViews_navigationAdapter(TableList adaptee) {
    this.adaptee = adaptee;
  }
  public void navigated(NavigationEvent e) {
    adaptee.mdsViews_navigated(e);
  }
}
