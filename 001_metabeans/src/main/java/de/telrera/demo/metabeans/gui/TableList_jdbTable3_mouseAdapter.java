/*
 * Passes mouse-release events from the System tables grid on to TableList.jdbTable3_mouseReleased
 * for double-click handling.
 */
package de.telrera.demo.metabeans.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableList_jdbTable3_mouseAdapter extends MouseAdapter {
  TableList adaptee;

  TableList_jdbTable3_mouseAdapter(TableList adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseReleased(MouseEvent e) {
    adaptee.jdbTable3_mouseReleased(e);
  }
}
