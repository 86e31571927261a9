/*
 * Shows a database's metadata for one table in a frame. Each metadata dataset covers one topic:
 * columns, privileges, primary keys, indexes, exported and imported keys, dependencies,
 * column-level privileges and dependencies, and the table-name row that supplies the remarks. Each
 * dataset takes its database from the shared MetaDataModule and is bound to a grid or text area
 * placed in tabs. jbInit wires everything with "JOB" as the starting table and "JOB_CODE" as the
 * starting column. setTableName then points every dataset at another table and re-queries it.
 * Moving the cursor in the column list drives the two column-level datasets through the navigation
 * adapter.
 */
package de.telrera.demo.metabeans.gui;

import com.borland.dbswing.JdbTable;
import com.borland.dbswing.JdbTextArea;
import com.borland.dbswing.TableScrollPane;
import com.borland.dx.dataset.NavigationEvent;

import de.telrera.demo.metabeans.db.MetaDataModule;
import de.telrera.metabeans.dataset.ColumnMetaData;
import de.telrera.metabeans.dataset.TableMetaData;
import de.telrera.metabeans.dataset.TableNames;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;

/**
 * <p> Dieses Control stellt Metadaten für eine bestimmte Tabelle graphisch in
 * einem JFrame dar.</p>
 * <p>Dabei werden die Controls <code>TableNames</code>, <code>TableMetaData</code>
 * und <code>ColumnMetaData</code> verwendet.</p>
 * <p>Der Tabellenname kann über <code>TableFrame.setTableName(String)</code>
 * übergeben werden.</p>
 */

public class TableFrame extends JFrame {
  private BorderLayout borderLayout1;
  private BorderLayout borderLayout2;
  private JButton jButton1;
  /**
   * Obtained once through the static getDataModule call; every dataset below takes its database
   * from getDatabase1 on this module.
   */
  private MetaDataModule metaDataModule = MetaDataModule.getDataModule();
  private TableMetaData mdsColumns;
  private TableMetaData mdsPrivileges;
  private TableMetaData mdsPrimary;
  private TableMetaData mdsIndexes;
  private TableMetaData mdsExported;
  private TableMetaData mdsImported;
  private TableMetaData mdsTableDependencies;
  private ColumnMetaData mdsColumnPrivileges;
  private ColumnMetaData mdsColumnDependencies;
  private JPanel jPanel1;
  private JSplitPane jSplitPane1;
  private JTabbedPane jTabbedPane1;
  private JTabbedPane jTabbedPane2;
  private JToolBar jToolBar1;
  private JdbTable jdbTable1;
  private JdbTable jdbTable2;
  private JdbTable jdbTable3;
  private JdbTable jdbTable4;
  private JdbTable jdbTable5;
  private JdbTable jdbTable6;
  private JdbTable jdbTable7;
  private JdbTable jdbTable8;
  private JdbTable jdbTable9;
  /**
   * Starts empty, so getTableName returns "" and the title stays unset until setTableName is
   * called, even though jbInit already points the datasets at "JOB".
   */
  private String tableName ="";
  private TableScrollPane scpColumns;
  private TableScrollPane scpColumnPrivileges;
  private TableScrollPane scpTablePrivileges;
  private TableScrollPane scpColumnDependencies;
  private TableScrollPane scpTableDependencies;
  private TableScrollPane scpPrimaryKeys;
  private TableScrollPane scpTableIndexes;
  private TableScrollPane scpExportedKeys;
  private TableScrollPane scpImportedKeys;
  private JdbTextArea jdbTextArea1;
  private TableNames tableNames1;

  /**
   * Konstruktor.
   *
   */
  public TableFrame() {
    jToolBar1 = new JToolBar();
    borderLayout1 = new BorderLayout();
    jdbTable5 = new JdbTable();
    scpExportedKeys = new TableScrollPane();
    jdbTable1 = new JdbTable();
    jTabbedPane2 = new JTabbedPane();
    jdbTable4 = new JdbTable();
    scpImportedKeys = new TableScrollPane();
    jdbTable7 = new JdbTable();
    scpTablePrivileges = new TableScrollPane();
    jdbTable3 = new JdbTable();
    scpTableIndexes = new TableScrollPane();
    jdbTable6 = new JdbTable();
    scpColumns = new TableScrollPane();
    scpPrimaryKeys = new TableScrollPane();
    jButton1 = new JButton();
    mdsColumns = new TableMetaData();
    mdsPrivileges = new TableMetaData();
    mdsPrimary = new TableMetaData();
    mdsIndexes = new TableMetaData();
    mdsExported = new TableMetaData();
    mdsImported = new TableMetaData();
    mdsTableDependencies = new TableMetaData();
    mdsColumnPrivileges = new ColumnMetaData();
    mdsColumnDependencies = new ColumnMetaData();
    jSplitPane1 = new JSplitPane();
    jTabbedPane1 = new JTabbedPane();
    scpColumnPrivileges = new TableScrollPane();
    jdbTable2 = new JdbTable();
    scpTableDependencies = new TableScrollPane();
    jdbTable8 = new JdbTable();
    scpColumnDependencies = new TableScrollPane();
    jdbTable9 = new JdbTable();
    jPanel1 = new JPanel();
    jdbTextArea1 = new JdbTextArea();
    borderLayout2 = new BorderLayout();
    tableNames1 = new TableNames();
    // Any exception from jbInit is only printed, so a partly wired frame is still packed and
    // returned to the caller.
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
    // Runs after jbInit has added every component, so the frame is sized from their preferred
    // sizes.
    this.pack();
  }


  /**
   * Liefert den Namen der dargestellten Tabelle.
   * @return String
   */
  public String getTableName() {
    return tableName;
  }

  /**
   * Reached through TableFrame_jButton1_actionAdapter when Close is pressed or its Alt+C mnemonic
   * is used; it disposes the frame just as the window's close box does under DISPOSE_ON_CLOSE.
   */
  void jButton1_actionPerformed(ActionEvent e) {
    this.dispose();
  }



  /**
   * Configures each dataset's database and metadata kind and binds it to its grid, then builds the
   * layout. Tabs: Columns, Privileges, Primary Keys, Indexes, Exported Keys, Imported Keys,
   * Dependencies, Remarks. Columns holds a split pane with the column list on top and the
   * column-level tabs below. jdbTable8 and jdbTable9 are not made read-only, unlike the other
   * grids.
   */
  void jbInit() throws Exception {
    this.getContentPane().setLayout(borderLayout1);
    this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    jButton1.setMnemonic('C');
    jButton1.setText("Close");
    jButton1.addActionListener(new TableFrame_jButton1_actionAdapter(this));
    jdbTable1.setDataSet(mdsColumns);
    jdbTable1.setEditable(false);
    mdsColumns.setDatabase(metaDataModule.getDatabase1());
    mdsColumns.setMetaDataInfo(TableMetaData.TABLE_COLUMNS);
    mdsColumns.setMetaDataTableName("JOB");
    // Every cursor move in the column list calls mdsColumns_navigated, which keeps the lower
    // column-level tabs on the selected column.
    mdsColumns.addNavigationListener(new TableFrame_mdsColumns_navigationAdapter(this));
    mdsPrivileges.setDatabase(metaDataModule.getDatabase1());
    mdsPrivileges.setMetaDataInfo(TableMetaData.TABLE_PRIVILEGES);
    jdbTable3.setDataSet(mdsPrivileges);
    jdbTable3.setEditable(false);
    mdsPrimary.setDatabase(metaDataModule.getDatabase1());
    mdsPrimary.setMetaDataInfo(TableMetaData.TABLE_PRIMARY);
    jdbTable4.setDataSet(mdsPrimary);
    jdbTable4.setEditable(false);
    mdsIndexes.setDatabase(metaDataModule.getDatabase1());
    mdsIndexes.setMetaDataInfo(TableMetaData.TABLE_INDEX);
    jdbTable5.setDataSet(mdsIndexes);
    jdbTable5.setEditable(false);
    mdsExported.setDatabase(metaDataModule.getDatabase1());
    mdsExported.setMetaDataInfo(TableMetaData.TABLE_EXPORTED);
    mdsImported.setDatabase(metaDataModule.getDatabase1());
    mdsImported.setMetaDataInfo(TableMetaData.TABLE_IMPORTED);
    jdbTable6.setDataSet(mdsExported);
    jdbTable6.setEditable(false);
    jdbTable7.setDataSet(mdsImported);
    jdbTable7.setEditable(false);
    jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
    jSplitPane1.setRequestFocusEnabled(true);
    jSplitPane1.setToolTipText("");
    // A weight of 1.0 gives all extra height to the top pane (the column list) when the frame
    // grows; the bottom tabs keep their size.
    jSplitPane1.setResizeWeight(1.0);
    mdsColumnPrivileges.setDatabase(metaDataModule.getDatabase1());
    mdsColumnPrivileges.setMetaDataSchema(null);
    // "JOB_CODE" is only the starting column; mdsColumns_navigated replaces it with the column
    // currently selected in the list.
    mdsColumnPrivileges.setMetaDataColumnName("JOB_CODE");
    mdsColumnPrivileges.setMetaDataInfo(ColumnMetaData.COLUMN_PRIVILEGES);
    mdsColumnPrivileges.setMetaDataTableName("JOB");
    jdbTable2.setDataSet(mdsColumnPrivileges);
    jdbTable2.setEditable(false);
    mdsTableDependencies.setDatabase(metaDataModule.getDatabase1());
    mdsTableDependencies.setMetaDataInfo(TableMetaData.TABLE_DEPENDENCIES);
    mdsTableDependencies.setMetaDataTableName("JOB");
    jdbTable8.setDataSet(mdsTableDependencies);
    mdsColumnDependencies.setDatabase(metaDataModule.getDatabase1());
    mdsColumnDependencies.setMetaDataColumnName("JOB_CODE");
    mdsColumnDependencies.setMetaDataInfo(ColumnMetaData.COLUMN_DEPENDENCIES);
    mdsColumnDependencies.setMetaDataTableName("JOB");
    jdbTable9.setDataSet(mdsColumnDependencies);
    jdbTextArea1.setText("jdbTextArea1");
    // The text area shows the REMARKS column of tableNames1, the dataset for the table's own row,
    // so the placeholder text set just above is not what the user sees once data is loaded.
    jdbTextArea1.setColumnName("REMARKS");
    jdbTextArea1.setDataSet(tableNames1);
    jPanel1.setLayout(borderLayout2);
    tableNames1.setDatabase(metaDataModule.getDatabase1());
    tableNames1.setMetaDataTableName("JOB");
    // A JTabbedPane.add(component, String) call uses the string as the tab title; the Remarks
    // panel and the split pane use layout constraints such as "Center", "top" and "bottom"
    // instead.
    jTabbedPane2.add(jSplitPane1, "Columns");
    jTabbedPane2.add(scpTablePrivileges, "Privileges");
    scpTablePrivileges.getViewport().add(jdbTable3, null);
    jTabbedPane2.add(scpPrimaryKeys, "Primary Keys");
    scpPrimaryKeys.getViewport().add(jdbTable4, null);
    jTabbedPane2.add(scpTableIndexes, "Indexes");
    scpTableIndexes.getViewport().add(jdbTable5, null);
    jTabbedPane2.add(scpExportedKeys, "Exported Keys");
    scpExportedKeys.getViewport().add(jdbTable6, null);
    jTabbedPane2.add(scpImportedKeys, "Imported Keys");
    jTabbedPane2.add(scpTableDependencies, "Dependencies");
    jTabbedPane2.add(jPanel1, "Remarks");
    jPanel1.add(jdbTextArea1, "Center");
    scpTableDependencies.getViewport().add(jdbTable8, null);
    jSplitPane1.add(scpColumns, "top");
    jSplitPane1.add(jTabbedPane1, "bottom");
    jTabbedPane1.add(scpColumnDependencies, "Column Dependencies");
    jTabbedPane1.add(scpColumnPrivileges, "Column Privileges");
    scpColumnDependencies.getViewport().add(jdbTable9, null);
    scpColumnPrivileges.getViewport().add(jdbTable2, null);
    scpColumns.getViewport().add(jdbTable1, null);
    scpImportedKeys.getViewport().add(jdbTable7, null);
    this.getContentPane().add(jToolBar1, "North");
    jToolBar1.add(jButton1, null);
    this.getContentPane().add(jTabbedPane2, "Center");
    // Puts the divider 270 pixels from the top; this is set after both halves are added to the
    // split pane.
    jSplitPane1.setDividerLocation(270);
  }


  /**
   * Reads COLUMN_NAME from the current row of mdsColumns and re-queries both column-level datasets
   * for it. For example, moving from the JOB_CODE row to another column's row makes the lower tabs
   * show that column's privileges and dependencies. The table name these datasets use comes from
   * jbInit or the last setTableName.
   */
  void mdsColumns_navigated(NavigationEvent e) {
    mdsColumnPrivileges.setMetaDataColumnName(mdsColumns.getString("COLUMN_NAME"));
    mdsColumnPrivileges.refresh();

    mdsColumnDependencies.setMetaDataColumnName(mdsColumns.getString("COLUMN_NAME"));
    mdsColumnDependencies.refresh();
  }

  /**
   * Stores the name, shows it as the frame title and points all ten datasets at it before any
   * refresh, so no query mixes old and new tables. The two column-level datasets receive the new
   * table name but are not refreshed here. They keep their previous column name until
   * mdsColumns_navigated updates and re-queries them.
   */
  public void setTableName(String tableName) {
    this.tableName = tableName;

    this.setTitle(getTableName());

    mdsColumns.setMetaDataTableName(getTableName());
    mdsPrivileges.setMetaDataTableName(getTableName());
    mdsPrimary.setMetaDataTableName(getTableName());
    mdsIndexes.setMetaDataTableName(getTableName());
    mdsExported.setMetaDataTableName(getTableName());
    mdsImported.setMetaDataTableName(getTableName());
    mdsColumnPrivileges.setMetaDataTableName(getTableName());
    mdsTableDependencies.setMetaDataTableName(getTableName());
    mdsColumnDependencies.setMetaDataTableName(getTableName());
    tableNames1.setMetaDataTableName(getTableName());

    // The refreshes follow the name changes so each query already sees the new table; the column
    // list is refreshed first.
    mdsColumns.refresh();
    mdsPrivileges.refresh();
    mdsPrimary.refresh();
    mdsIndexes.refresh();
    mdsExported.refresh();
    mdsImported.refresh();
    mdsTableDependencies.refresh();
    tableNames1.refresh();

  }

}
