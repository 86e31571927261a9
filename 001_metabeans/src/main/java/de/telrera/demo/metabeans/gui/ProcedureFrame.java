/*
 * Shows the parameter columns and result-set columns of a stored procedure on two tabs. Each tab
 * holds a JdbTable bound to its own ProcedureMetaData dataset, and both datasets read from the
 * shared module's Database. A caller sets the procedure with setProcedureName, which retitles the
 * window and reloads both datasets.
 */
package de.telrera.demo.metabeans.gui;

import com.borland.dbswing.JdbTable;
import com.borland.dbswing.TableScrollPane;

import de.telrera.demo.metabeans.db.MetaDataModule;
import de.telrera.metabeans.dataset.ProcedureMetaData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class ProcedureFrame extends JFrame {
  Border border1;
  BorderLayout borderLayout1;
  JButton jButton1;
  JTabbedPane jTabbedPane1;
  JTabbedPane jTabbedPane2;
  JToolBar jToolBar1;
  JdbTable jdbTable1;
  JdbTable jdbTable2;
  MetaDataModule metaDataModule = MetaDataModule.getDataModule();
  ProcedureMetaData procedureParameters;
  ProcedureMetaData procedureResultSet;
  TableScrollPane tableScrollPane1;
  TableScrollPane tableScrollPane2;
  TitledBorder titledBorder1;
  
  /** 
   * Construct the frame
   */
  public ProcedureFrame() {
    borderLayout1 = new BorderLayout();
    jToolBar1 = new JToolBar();
    jButton1 = new JButton();
    jTabbedPane1 = new JTabbedPane();
    tableScrollPane1 = new TableScrollPane();
    jdbTable1 = new JdbTable();
    // Both tabs use the same dataset type; only the metadata kind set in jbInit tells them apart.
    procedureParameters = new ProcedureMetaData();
    jTabbedPane2 = new JTabbedPane();
    tableScrollPane2 = new TableScrollPane();
    jdbTable2 = new JdbTable();
    procedureResultSet = new ProcedureMetaData();
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  void jButton1_actionPerformed(ActionEvent e) {
    this.dispose();
  }

  void jbInit() throws Exception {
    border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(142, 142, 142));
    titledBorder1 = new TitledBorder(border1,"Parameters");
    // Closing this window only disposes it, unlike the main frame, whose close ends the process.
    this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    this.setTitle("Procedure");
    this.getContentPane().setLayout(borderLayout1);
    jButton1.setToolTipText("");
    jButton1.setText("Close");
    jButton1.addActionListener(new
                               ProcedureFrame_jButton1_actionAdapter(this));
    jdbTable1.setDataSet(procedureParameters);
    // getDatabase1 returns the module's single Database object, so a connection installed later
    // through setConnectionDescriptor also reaches this dataset.
    procedureParameters.setDatabase(metaDataModule.getDatabase1());
    procedureParameters.setMetaDataInfo(ProcedureMetaData.PROCEDURE_PARAMETER);
    // Only the parameters dataset gets a starting pattern. The result-set dataset has none until
    // setProcedureName is called.
    procedureParameters.setProcedureNamePattern("ALL_LANGS");
    procedureResultSet.setMetaDataInfo(ProcedureMetaData.PROCEDURE_RESULTSET);
    procedureResultSet.setDatabase(metaDataModule.getDatabase1());
    jdbTable2.setDataSet(procedureResultSet);
    this.getContentPane().add(jToolBar1, BorderLayout.NORTH);
    this.getContentPane().add(jTabbedPane1, BorderLayout.CENTER);
    // The outer tab pane holds a single tab, which itself holds the Parameters and Resultset tabs.
    jTabbedPane1.add(jTabbedPane2, "Procedure columns");
    jTabbedPane2.add(tableScrollPane1, "Parameters");
    jTabbedPane2.add(tableScrollPane2, "Resultset");
    tableScrollPane2.getViewport().add(jdbTable2, null);
    tableScrollPane1.getViewport().add(jdbTable1, null);
    jToolBar1.add(jButton1, null);
  }

  /**
   * Each pattern must be set before its refresh so that both tables reload rows for the new
   * procedure.
   */
  public void setProcedureName(String procedure) {
    this.setTitle(procedure);
    procedureParameters.setProcedureNamePattern(procedure);
    procedureResultSet.setProcedureNamePattern(procedure);
    procedureParameters.refresh();
    procedureResultSet.refresh();
  }

}
