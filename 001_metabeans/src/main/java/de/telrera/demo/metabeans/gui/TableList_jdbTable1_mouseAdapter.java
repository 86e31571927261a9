/*
 * Passes mouse-release events from the Tables grid on to TableList.jdbTable1_mouseReleased for
 * double-click handling.
 */
package de.telrera.demo.metabeans.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableList_jdbTable1_mouseAdapter extends MouseAdapter {
  TableList adaptee;

  TableList_jdbTable1_mouseAdapter(TableList adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseReleased(MouseEvent e) {
    adaptee.jdbTable1_mouseReleased(e);
  }
}
