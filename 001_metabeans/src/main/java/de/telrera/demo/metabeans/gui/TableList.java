/*
 * Builds a window whose four tabs list the database's tables, views, system tables and stored
 * procedures, with a lower grid showing column or parameter metadata for the selected row. Each
 * name list has a navigation listener: when the row changes, it points dbtColumns at either the
 * shared columns dataset or procedureColumns, sets the name filter from the current row and
 * refreshes. Clicking a tab does the same for the tab now showing. A double-click on a row, or the
 * Show Metadata button, opens a TableFrame or ProcedureFrame for the current name beside this
 * window.
 */
package de.telrera.demo.metabeans.gui;

import com.borland.dbswing.JdbTable;
import com.borland.dbswing.TableScrollPane;
import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.NavigationEvent;
import com.borland.dx.dataset.Variant;

import de.telrera.demo.metabeans.db.MetaDataModule;
import de.telrera.metabeans.dataset.ProcedureMetaData;
import de.telrera.metabeans.dataset.ProcedureNames;
import de.telrera.metabeans.dataset.TableMetaData;
import de.telrera.metabeans.dataset.TableNames;
import de.telrera.metabeans.dataset.ViewNames;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;

/**
 * This class shows database objects such as tables, views, stored procedures
 * etc.
 *
 */
public class TableList extends JFrame {
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2;
  JTabbedPane jTabbedPane1;
  JSplitPane jSplitPane1;
  TableScrollPane scpColumns;
  JdbTable dbtColumns;
  /**
   * Shared by the Tables, Views and System tables tabs; navTable, navView and navSysTable each
   * retarget its table name and refresh it, so the lower grid shows whichever of them ran last.
   */
  TableMetaData columns;
  JPanel panView;
  TableScrollPane tableScrollPane2;
  BorderLayout borderLayout3;
  JdbTable jdbTable2;
  ViewNames viewNames;
  JPanel panSys;
  BorderLayout borderLayout4;
  TableScrollPane tableScrollPane3;
  JdbTable jdbTable3;
  TableNames sysTableNames;
  /**
   * column1 to column6 and column17 are given to columns at the end of jbInit, column8 to column16
   * to procedureColumns, and column18 to procedureNames.
   */
  Column column1;
  Column column2;
  Column column3;
  Column column4;
  Column column5;
  Column column6;
  JToolBar jToolBar1;
  JButton jButton1;
  JPanel panProcedures;
  BorderLayout borderLayout5;
  TableScrollPane tableScrollPane4;
  JdbTable jdbTable4;
  ProcedureNames procedureNames;
  ProcedureMetaData procedureColumns;
  Column column8;
  Column column9;
  Column column10;
  Column column11;
  Column column12;
  Column column13;
  Column column14;
  Column column15;
  Column column16;
  Column column17;
  Column column18;
  /**
   * Every dataset in this frame gets its database from this module's getDatabase1().
   */
  MetaDataModule metaDataModule = MetaDataModule.getDataModule();
  JdbTable jdbTable1;
  JPanel panTables = new JPanel();
  TableNames tableNames;
  TableScrollPane tableScrollPane1 = new TableScrollPane();

  public TableList() {
    jdbTable1 = new JdbTable();
    tableNames = new TableNames();
    borderLayout2 = new BorderLayout();
    jTabbedPane1 = new JTabbedPane();
    panView = new JPanel();
    tableScrollPane2 = new TableScrollPane();
    borderLayout3 = new BorderLayout();
    jdbTable2 = new JdbTable();
    viewNames = new ViewNames();
    panSys = new JPanel();
    borderLayout4 = new BorderLayout();
    tableScrollPane3 = new TableScrollPane();
    jdbTable3 = new JdbTable();
    sysTableNames = new TableNames();
    jToolBar1 = new JToolBar();
    jButton1 = new JButton();
    panProcedures = new JPanel();
    borderLayout5 = new BorderLayout();
    tableScrollPane4 = new TableScrollPane();
    jdbTable4 = new JdbTable();
    procedureNames = new ProcedureNames();
    jSplitPane1 = new JSplitPane();
    scpColumns = new TableScrollPane();
    dbtColumns = new JdbTable();
    columns = new TableMetaData();
    column1 = new Column();
    column2 = new Column();
    column3 = new Column();
    column4 = new Column();
    column5 = new Column();
    column6 = new Column();
    procedureColumns = new ProcedureMetaData();
    column8 = new Column();
    column9 = new Column();
    column10 = new Column();
    column11 = new Column();
    column12 = new Column();
    column13 = new Column();
    column14 = new Column();
    column15 = new Column();
    column16 = new Column();
    column17 = new Column();
    column18 = new Column();
    // jbInit must run before the refresh calls below, because it is what gives each dataset its
    // database and filters.
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
    // Sizes the frame from preferred sizes, such as the split pane's 300 by 400.
    pack();
    // Loads each name list, so the tabs show rows and each dataset has a current row for getString
    // to read.
    tableNames.refresh();
    viewNames.refresh();
    sysTableNames.refresh();
    procedureNames.refresh();
    // Fills the lower grid for the current table, because the Tables tab is added first and is the
    // one showing at start.
    navTable();
  }
  /**
   * Compares the selected panel by identity with each tab's panel; each tab has its own panel, so
   * at most one branch runs.
   */
  void jButton1_actionPerformed(ActionEvent e) {
    if(jTabbedPane1.getSelectedComponent()== panTables)
      showTable();
    if(jTabbedPane1.getSelectedComponent() == panView)
      showView();
    if(jTabbedPane1.getSelectedComponent() == panSys)
      showSysTable();
    if(jTabbedPane1.getSelectedComponent() == panProcedures)
      showProcedure();
  }
  /**
   * Switching tabs moves no row, so no navigation listener fires; this click handler re-points the
   * lower grid at the dataset for the tab now showing.
   */
  void jTabbedPane1_mouseClicked(MouseEvent e) {
    if(jTabbedPane1.getSelectedComponent()== panTables)
      navTable();
    if(jTabbedPane1.getSelectedComponent() == panView)
      navView();
    if(jTabbedPane1.getSelectedComponent() == panSys)
      navSysTable();
    if(jTabbedPane1.getSelectedComponent() == panProcedures)
      navProcedure();
  }
  /**
   * Wires each name dataset to the database, filters and listeners, defines the column overrides,
   * and then builds the layout; the setColumns calls come last, after every Column is set up.
   */
  void jbInit() throws Exception {
    this.getContentPane().setLayout(borderLayout1);
    tableNames.setDatabase(metaDataModule.getDatabase1());
    // tableNames and sysTableNames are the same class; only this filter and "SYSTEM TABLE" below
    // tell their lists apart.
    tableNames.setMetaDataTableTypes(new String[] {
                                     "TABLE"});
    tableNames.addNavigationListener(new TableList_tableNames_navigationAdapter(this));
    jdbTable1.setDataSet(tableNames);
    jdbTable1.setEditable(false);
    jdbTable1.addMouseListener(new TableList_jdbTable1_mouseAdapter(this));
    panTables.setLayout(borderLayout2);
    this.setTitle("Database Objects");
    panView.setLayout(borderLayout3);
    viewNames.setDatabase(metaDataModule.getDatabase1());
    viewNames.addNavigationListener(new TableList_mdsViews_navigationAdapter(this));
    jdbTable2.addMouseListener(new TableList_jdbTable2_mouseAdapter(this));
    jdbTable2.setDataSet(viewNames);
    jdbTable2.setEditable(false);
    panSys.setLayout(borderLayout4);
    sysTableNames.setDatabase(metaDataModule.getDatabase1());
    sysTableNames.setMetaDataTableTypes(new String[] {"SYSTEM TABLE"});
    sysTableNames.addNavigationListener(new TableList_sysTableNames_navigationAdapter(this));
    jdbTable3.setDataSet(sysTableNames);
    jdbTable3.setEditable(false);
    jdbTable3.addMouseListener(new TableList_jdbTable3_mouseAdapter(this));
    jTabbedPane1.addMouseListener(new TableList_jTabbedPane1_mouseAdapter(this));
    jButton1.setMnemonic('M');
    jButton1.setText("Show Metadata");
    jButton1.addActionListener(new TableList_jButton1_actionAdapter(this));
    panProcedures.setLayout(borderLayout5);
    procedureNames.setDatabase(metaDataModule.getDatabase1());
    procedureNames.setMetaDataCatalog(null);
    procedureNames.setMetaDataSchema(null);
    procedureNames.addNavigationListener(new TableList_procedureNames_navigationAdapter(this));
    jdbTable4.setDataSet(procedureNames);
    jdbTable4.setEditable(false);
    jdbTable4.addMouseListener(new TableList_jdbTable4_mouseAdapter(this));
    // Tabs go on top and the metadata grid below; a resize weight of 1.0 gives all extra height to
    // the top part.
    jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
    jSplitPane1.setMaximumSize(new Dimension(300, 400));
    jSplitPane1.setMinimumSize(new Dimension(118, 145));
    jSplitPane1.setPreferredSize(new Dimension(300, 400));
    jSplitPane1.setResizeWeight(1.0);
    // "COUNTRY" only holds until the constructor's navTable call replaces it with the current
    // table's name.
    columns.setMetaDataInfo(TableMetaData.TABLE_COLUMNS);
    columns.setDatabase(metaDataModule.getDatabase1());
    columns.setMetaDataTableName("COUNTRY");
    dbtColumns.setDataSet(columns);
    // Each Column pairs a name with the same server column name and a Variant type; none takes
    // effect until the setColumns calls at the end of this method.
    column1.setColumnName("DATA_TYPE");
    column1.setDataType(Variant.INT);
    column1.setVisible(0);
    column1.setServerColumnName("DATA_TYPE");
    column1.setSqlType(0);
    column2.setColumnName("TYPE_NAME");
    column2.setDataType(Variant.STRING);
    column2.setVisible(0);
    column2.setServerColumnName("TYPE_NAME");
    column2.setSqlType(0);
    column3.setColumnName("COLUMN_SIZE");
    column3.setDataType(Variant.INT);
    column3.setVisible(0);
    column3.setServerColumnName("COLUMN_SIZE");
    column3.setSqlType(0);
    column4.setColumnName("DECIMAL_DIGITS");
    column4.setDataType(Variant.INT);
    column4.setVisible(0);
    column4.setServerColumnName("DECIMAL_DIGITS");
    column4.setSqlType(0);
    column5.setColumnName("NULLABLE");
    column5.setDataType(Variant.BOOLEAN);
    column5.setVisible(0);
    column5.setServerColumnName("NULLABLE");
    column5.setSqlType(0);
    column6.setColumnName("COLUMN_DEF");
    column6.setDataType(Variant.STRING);
    column6.setTableName("");
    column6.setVisible(0);
    column6.setWidth(15);
    column6.setServerColumnName("COLUMN_DEF");
    column6.setSqlType(0);
    procedureColumns.setDatabase(metaDataModule.getDatabase1());
    procedureColumns.setMetaDataInfo(ProcedureMetaData.PROCEDURE_PARAMETER);
    column8.setColumnName("COLUMN_TYPE");
    column8.setDataType(Variant.SHORT);
    column8.setVisible(0);
    column8.setServerColumnName("COLUMN_TYPE");
    column8.setSqlType(0);
    column9.setColumnName("DATA_TYPE");
    column9.setDataType(Variant.INT);
    column9.setVisible(0);
    column9.setServerColumnName("DATA_TYPE");
    column9.setSqlType(0);
    column10.setColumnName("TYPE_NAME");
    column10.setDataType(Variant.STRING);
    column10.setVisible(0);
    column10.setServerColumnName("TYPE_NAME");
    column10.setSqlType(0);
    column11.setColumnName("PRECISION");
    column11.setDataType(Variant.INT);
    column11.setVisible(0);
    column11.setServerColumnName("PRECISION");
    column11.setSqlType(0);
    column12.setColumnName("LENGTH");
    column12.setDataType(Variant.INT);
    column12.setVisible(0);
    column12.setServerColumnName("LENGTH");
    column12.setSqlType(0);
    column13.setColumnName("SCALE");
    column13.setDataType(Variant.SHORT);
    column13.setVisible(0);
    column13.setServerColumnName("SCALE");
    column13.setSqlType(0);
    column14.setColumnName("RADIX");
    column14.setDataType(Variant.SHORT);
    column14.setVisible(0);
    column14.setServerColumnName("RADIX");
    column14.setSqlType(0);
    column15.setColumnName("NULLABLE");
    column15.setDataType(Variant.BOOLEAN);
    column15.setVisible(0);
    column15.setServerColumnName("NULLABLE");
    column15.setSqlType(0);
    column16.setColumnName("REMARKS");
    column16.setDataType(Variant.STRING);
    column16.setVisible(0);
    column16.setServerColumnName("REMARKS");
    column16.setSqlType(0);
    // A second REMARKS definition; this one goes to columns, between NULLABLE and COLUMN_DEF,
    // while column16 goes to procedureColumns.
    column17.setColumnName("REMARKS");
    column17.setDataType(Variant.STRING);
    column17.setVisible(0);
    column17.setServerColumnName("REMARKS");
    column17.setSqlType(0);
    // Goes to procedureNames alone, typed BOOLEAN.
    column18.setColumnName("PROCEDURE_TYPE");
    column18.setDataType(Variant.BOOLEAN);
    column18.setVisible(0);
    column18.setServerColumnName("PROCEDURE_TYPE");
    column18.setSqlType(0);
    jTabbedPane1.add(panTables, "Tables");
    panTables.add(tableScrollPane1, BorderLayout.CENTER);
    jTabbedPane1.add(panView, "Views");
    panView.add(tableScrollPane2, BorderLayout.CENTER);
    jTabbedPane1.add(panSys, "System tables");
    panSys.add(tableScrollPane3, BorderLayout.CENTER);
    jTabbedPane1.add(panProcedures, "Procedures");
    panProcedures.add(tableScrollPane4, BorderLayout.CENTER);
    jSplitPane1.add(scpColumns, JSplitPane.BOTTOM);
    scpColumns.getViewport().add(dbtColumns, null);
    tableScrollPane4.getViewport().add(jdbTable4, null);
    tableScrollPane3.getViewport().add(jdbTable3, null);
    tableScrollPane2.getViewport().add(jdbTable2, null);
    tableScrollPane1.getViewport().add(jdbTable1, null);
    this.getContentPane().add(jToolBar1, BorderLayout.NORTH);
    this.getContentPane().add(jSplitPane1, BorderLayout.CENTER);
    jSplitPane1.add(jTabbedPane1, JSplitPane.TOP);
    jToolBar1.add(jButton1, null);
    // Puts the divider 270 pixels from the top, leaving about 130 of the 400-pixel preferred
    // height for the metadata grid.
    jSplitPane1.setDividerLocation(270);
    // The array order here sets the order of these definitions on each dataset.
    procedureColumns.setColumns(new Column[] {column8,  column9,  column10,  column11, column12, column13,
                                    column14, column15,  column16});
    procedureNames.setColumns(new Column[] {column18});
    columns.setColumns(new Column[] {column1, column2, column3,  column4,  column5,  column17,  column6});
  }
  /**
   * getClickCount() is 2 only on the second click of a series, so a triple click does not open a
   * second frame.
   */
  void jdbTable1_mouseReleased(MouseEvent e) {
    if(e.getClickCount() == 2) {
      showTable();
    }
  }
  void jdbTable2_mouseReleased(MouseEvent e) {
    if(e.getClickCount() == 2)
      showView();
  }
  void jdbTable3_mouseReleased(MouseEvent e) {
    if(e.getClickCount() == 2)
      showSysTable();
  }
  /**
   * Unlike the other three grids, this one reacts on press, not release.
   */
  void jdbTable4_mousePressed(MouseEvent e) {
    if(e.getClickCount() == 2)
      showProcedure();
  }
  void mdsViews_navigated(NavigationEvent e) {
    navView();
  }
  /**
   * The grid is switched first, then the filter is set, and refresh then reloads procedureColumns
   * with the new filter; without refresh the old parameters would stay.
   */
  private void navProcedure() {
    dbtColumns.setDataSet(procedureColumns);
    // The current procedure name is used as the name pattern.
    procedureColumns.setProcedureNamePattern(procedureNames.getString("PROCEDURE_NAME"));
    procedureColumns.refresh();
  }
  /**
   * Same steps as navTable, but the name comes from the system table list.
   */
  private void navSysTable() {
    dbtColumns.setDataSet(columns);
    columns.setMetaDataTableName(sysTableNames.getString("TABLE_NAME"));
    columns.refresh();
  }
  private void navTable() {
    dbtColumns.setDataSet(columns);
    columns.setMetaDataTableName(tableNames.getString("TABLE_NAME"));
    columns.refresh();
  }
  private void navView() {
    dbtColumns.setDataSet(columns);
    columns.setMetaDataTableName(viewNames.getString("TABLE_NAME"));
    columns.refresh();
  }
  void procedureNames_navigated(NavigationEvent e) {
    navProcedure();
  }
  /**
   * Opens a frame beside this one with the same top and height. x is this window's right edge plus
   * 5, and width is the screen width minus that edge minus 10. For example, at x=100 with width
   * 400 on a 1280-pixel screen, x is 505 and width is 770, ending at 1275. If this window ends
   * within 10 pixels of the screen's edge, the width comes out zero or negative.
   */
  private void showProcedure() {
    String procedureName = procedureNames.getString("PROCEDURE_NAME");
    ProcedureFrame pf = new ProcedureFrame();
    Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
    pf.setBounds(getX() + getWidth() + 5, getY(), dim.width - (getX() + getWidth() + 10), getHeight());
    pf.setProcedureName(procedureName);
    pf.show();
  }
  /**
   * Same placement as showProcedure, opening a TableFrame for the current system table.
   */
  private void showSysTable() {
    String tableName = sysTableNames.getString("TABLE_NAME");
    TableFrame tf = new TableFrame();
    Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
    tf.setBounds(getX() + getWidth() + 5, getY(), dim.width - (getX() + getWidth() + 10), getHeight());
    tf.setTableName(tableName);
    tf.show();
  }
  private void showTable() {
    String tableName = tableNames.getString("TABLE_NAME");
    TableFrame tf = new TableFrame();
    Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
    tf.setBounds(getX() + getWidth() + 5, getY(), dim.width - (getX() + getWidth() + 10), getHeight());
    tf.setTableName(tableName);
    tf.show();
  }
  /**
   * Views open in a TableFrame too, using the view list's TABLE_NAME.
   */
  private void showView() {
    String viewName = viewNames.getString("TABLE_NAME");
    TableFrame tf = new TableFrame();
    Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
    tf.setBounds(getX() + getWidth() + 5, getY(), dim.width - (getX() + getWidth() + 10), getHeight());
    tf.setTableName(viewName);
    tf.show();
  }
  void sysTableNames_navigated(NavigationEvent e) {
    navSysTable();
  }
  void tableNames_navigated(NavigationEvent e) {
    navTable();
  }
}
