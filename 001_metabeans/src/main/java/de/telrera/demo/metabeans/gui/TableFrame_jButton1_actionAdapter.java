/*
 * Forwards the Close button's action events to TableFrame.jButton1_actionPerformed, which disposes
 * the frame passed in at construction.
 */
package de.telrera.demo.metabeans.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TableFrame_jButton1_actionAdapter implements ActionListener{
  TableFrame adaptee;

  TableFrame_jButton1_actionAdapter(TableFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
