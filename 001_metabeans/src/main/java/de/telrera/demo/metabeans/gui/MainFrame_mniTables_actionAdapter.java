package de.telrera.demo.metabeans.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event from the Table Browser menu item to
 * MainFrame.mniTables_actionPerformed, which opens a list window.
 */
class MainFrame_mniTables_actionAdapter implements ActionListener {
  MainFrame adaptee;

  MainFrame_mniTables_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.mniTables_actionPerformed(e);
  }
}
