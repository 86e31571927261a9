/*
 * Shows one grid bound to a TableMetaData dataset set to TABLE_PRIMARY info against
 * MetaDataModule's database. jbInit gives the dataset its database and places the grid. The
 * constructor then sets the same info kind again and refreshes to load rows, which works only
 * because jbInit has already run.
 */
package de.telrera.demo.metabeans.gui;

import com.borland.dbswing.JdbTable;
import com.borland.dbswing.TableScrollPane;

import de.telrera.demo.metabeans.db.MetaDataModule;
import de.telrera.metabeans.dataset.TableMetaData;

import java.awt.BorderLayout;

import javax.swing.JFrame;

/**
 * This class displays the Metadata of a database table.
 * 
 */
public class TestFrame extends JFrame {
  TableScrollPane tableScrollPane1;
  JdbTable jdbTable1;
  TableMetaData tableMetadataSet1 = new TableMetaData();
  MetaDataModule metaDataModule = MetaDataModule.getDataModule();
  public TestFrame() {
    jdbTable1 = new JdbTable();
    tableScrollPane1 = new TableScrollPane();
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
    // Runs after jbInit, so the dataset already has its database when refresh loads rows.
    tableMetadataSet1.setMetaDataInfo(TableMetaData.TABLE_PRIMARY);
    tableMetadataSet1.refresh();
  }
  private void jbInit() throws Exception {
    // The content pane of a JFrame uses BorderLayout by default, so the grid sits in the north
    // region.
    this.getContentPane().add(tableScrollPane1, BorderLayout.NORTH);
    tableMetadataSet1.setDatabase(metaDataModule.getDatabase1());
    tableMetadataSet1.setMetaDataInfo(TableMetaData.TABLE_PRIMARY);
    jdbTable1.setDataSet(tableMetadataSet1);
    tableScrollPane1.getViewport().add(jdbTable1, null);
  }
}
