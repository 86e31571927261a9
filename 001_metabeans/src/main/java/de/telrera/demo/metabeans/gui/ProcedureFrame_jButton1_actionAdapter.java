package de.telrera.demo.metabeans.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event from ProcedureFrame's Close button to its jButton1_actionPerformed,
 * which disposes only that window.
 */
class ProcedureFrame_jButton1_actionAdapter implements ActionListener {
  ProcedureFrame adaptee;

  ProcedureFrame_jButton1_actionAdapter(ProcedureFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
