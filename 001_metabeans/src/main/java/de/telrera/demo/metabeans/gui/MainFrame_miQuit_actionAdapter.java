package de.telrera.demo.metabeans.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event from the Quit menu item to MainFrame.miQuit_actionPerformed, which
 * ends the whole process.
 */
class MainFrame_miQuit_actionAdapter implements ActionListener {
  MainFrame adaptee;

  MainFrame_miQuit_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.miQuit_actionPerformed(e);
  }
}
