/*
 * Passes mouse clicks on TableList's tab pane on to jTabbedPane1_mouseClicked, which re-points the
 * metadata grid.
 */
package de.telrera.demo.metabeans.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableList_jTabbedPane1_mouseAdapter extends MouseAdapter {
  TableList adaptee;

  TableList_jTabbedPane1_mouseAdapter(TableList adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTabbedPane1_mouseClicked(e);
  }
}
