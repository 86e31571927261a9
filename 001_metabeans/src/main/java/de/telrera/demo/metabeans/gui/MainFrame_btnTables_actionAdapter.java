/*
 * Forwards each action event from the Browse toolbar button to
 * MainFrame.btnTables_actionPerformed, which opens a new list window.
 */
package de.telrera.demo.metabeans.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_btnTables_actionAdapter implements ActionListener {
  MainFrame adaptee;

  MainFrame_btnTables_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.btnTables_actionPerformed(e);
  }
}
