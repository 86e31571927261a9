/*
 * Shows a small form with four text fields laid out in a grid, plus an Open button. The
 * constructor creates the components and jbInit wires and places them. On Open, the adapter calls
 * jButton1_actionPerformed, which builds a connection descriptor from the current field texts,
 * installs it on the shared MetaDataModule and disposes the form.
 */
package de.telrera.demo.metabeans.gui;

import com.borland.dx.sql.dataset.ConnectionDescriptor;

import de.telrera.demo.metabeans.db.MetaDataModule;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Form for entering driver, URL, user and password; Open makes them the connection of the shared
 * MetaDataModule.
 */
public class EditConnection extends JFrame {
  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * Set to this in the constructor so the button handler can dispose the frame through it.
   */
  private EditConnection editConnection;
  FlowLayout flowLayout1;
  GridBagLayout gridBagLayout1;
  JButton jButton1;
  JLabel jLabel1;
  JLabel jLabel2;
  JLabel jLabel3;
  JLabel jLabel4 = new JLabel();
  JPanel jPanel1;
  JPanel panConn;
  JTextField txtDriver = new JTextField();
  JTextField txtPass;
  JTextField txtURL;
  JTextField txtUser;

  /**
   * Field initializers (borderLayout1, jLabel4, txtDriver) have already run, and the rest of the
   * components must exist before jbInit configures them. An exception from jbInit is only printed,
   * which leaves the form partly built.
   */
  public EditConnection() {
    flowLayout1 = new FlowLayout();
    jLabel1 = new JLabel();
    jLabel3 = new JLabel();
    jPanel1 = new JPanel();
    txtPass = new JTextField();
    panConn = new JPanel();
    jLabel2 = new JLabel();
    gridBagLayout1 = new GridBagLayout();
    jButton1 = new JButton();
    txtUser = new JTextField();
    txtURL = new JTextField();
    editConnection = this;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  // ----------------------------------------------------------------
  // Getters and setters
  // ----------------------------------------------------------------

  public JTextField getTxtDriver() {
    return txtDriver;
  }

  public JTextField getTxtPass() {
    return txtPass;
  }

  public JTextField getTxtURL() {
    return txtURL;
  }

  public JTextField getTxtUser() {
    return txtUser;
  }

  /**
   * Makes the four fields the connection of the shared module, so the next browse lists that
   * database, and closes the form.
   */
  void jButton1_actionPerformed(ActionEvent e) {
    // Field texts go in exactly as typed, so an empty field becomes an empty string in the
    // descriptor rather than a default. The fourth argument is passed as false, as in
    // MetaDataModule.
    MetaDataModule.getDataModule().setConnectionDescriptor(new ConnectionDescriptor(
        txtURL.getText(), txtUser.getText(), txtPass.getText(), false, txtDriver.getText()));
    // Only this form closes; the main frame and the new connection stay in place.
    editConnection.dispose();
  }

  void jbInit() throws Exception {
    jPanel1.setLayout(flowLayout1);
    jLabel3.setText("User");
    jLabel1.setText("Driver");
    flowLayout1.setAlignment(FlowLayout.LEFT);
    // Driver and URL fields ask for 400 pixels of width and accept no less than 261. Their NONE
    // fill below keeps them at that size.
    txtDriver.setPreferredSize(new Dimension(400, 19));
    txtDriver.setMinimumSize(new Dimension(261, 19));
    jLabel4.setText("Password");
    this.setTitle("Edit Connection ");
    getContentPane().setLayout(borderLayout1);
    panConn.setLayout(gridBagLayout1);
    jLabel2.setText("URL");
    jButton1.setText("Open");
    // The click is routed through a separate adapter class, which calls the package-private
    // handler.
    jButton1.addActionListener(new
                               EditConnection_jButton1_actionAdapter(this));
    txtURL.setMinimumSize(new Dimension(261, 19));
    txtURL.setPreferredSize(new Dimension(400, 19));
    // Prefilled with the same text as MetaDataModule.DEF_URL, split across two literals. The
    // driver, user and password fields start empty.
    txtURL.setText("jdbc:interbase://linux/opt/interbase/examples/employee." +
                   "gdb");
    // The grid uses column 0 for labels, column 1 for fields and column 2 for the button, which
    // sits on row 0 beside the driver field.
    panConn.add(jButton1,
                new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 0, 0), 0, 0));
    panConn.add(txtDriver,
                new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 5, 5), 0, 0));
    panConn.add(txtURL,
                new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 5, 5), 0, 0));
    panConn.add(jLabel1,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 5, 5), 0, 0));
    // The URL label spans rows 1 and 2 and no field uses row 2. That is why the user row starts at
    // 3.
    panConn.add(jLabel2,
                new GridBagConstraints(0, 1, 1, 2, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 5, 5), 0, 0));
    // The user and password fields use HORIZONTAL fill, so they stretch to the column width set by
    // the 400-pixel driver and URL fields.
    panConn.add(txtUser,
                new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(0, 0, 5, 5), 0, 0));
    // The user label spans rows 3 and 4, the password field spans rows 4 and 5, and the password
    // label sits on row 5.
    panConn.add(jLabel3,
                new GridBagConstraints(0, 3, 1, 2, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 5, 5), 0, 0));
    panConn.add(txtPass,
                new GridBagConstraints(1, 4, 1, 2, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(0, 0, 5, 5), 0, 0));
    panConn.add(jLabel4,
                new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 5, 5), 0, 0));
    // panConn is wrapped in jPanel1, whose left-aligned FlowLayout keeps the grid at its preferred
    // size instead of letting the BorderLayout center stretch it.
    this.getContentPane().add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(panConn, null);
  }

}
