package de.telrera.demo.metabeans.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event from the Open button to EditConnection.jButton1_actionPerformed,
 * which stays package-private on the form.
 */
class EditConnection_jButton1_actionAdapter implements ActionListener {
  EditConnection adaptee;

  EditConnection_jButton1_actionAdapter(EditConnection adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
