package de.telrera.demo.metabeans.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Edit Connection menu selections to MainFrame.mniConnection_actionPerformed; no other
 * state.
 */
class MainFrame_mniConnection_actionAdapter implements ActionListener {
  MainFrame adaptee;

  MainFrame_mniConnection_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.mniConnection_actionPerformed(e);
  }
}
