/*
 * Passes each ActionEvent from the Show Metadata button on to jButton1_actionPerformed of the
 * stored TableList.
 */
package de.telrera.demo.metabeans.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TableList_jButton1_actionAdapter implements ActionListener {
  TableList adaptee;

  TableList_jButton1_actionAdapter(TableList adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
