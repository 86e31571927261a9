/*
 * Passes mouse-release events from the Views grid on to TableList.jdbTable2_mouseReleased for
 * double-click handling.
 */
package de.telrera.demo.metabeans.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableList_jdbTable2_mouseAdapter extends MouseAdapter {
  TableList adaptee;

  TableList_jdbTable2_mouseAdapter(TableList adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseReleased(MouseEvent e) {
    adaptee.jdbTable2_mouseReleased(e);
  }
}
