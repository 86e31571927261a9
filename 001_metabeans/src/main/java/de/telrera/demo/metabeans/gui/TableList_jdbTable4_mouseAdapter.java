/*
 * Passes mouse-press events, not releases, from the Procedures grid on to
 * TableList.jdbTable4_mousePressed.
 */
package de.telrera.demo.metabeans.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableList_jdbTable4_mouseAdapter extends MouseAdapter {
  TableList adaptee;

  TableList_jdbTable4_mouseAdapter(TableList adaptee) {
    this.adaptee = adaptee;
  }
  public void mousePressed(MouseEvent e) {
    adaptee.jdbTable4_mousePressed(e);
  }
}
