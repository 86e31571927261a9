// Stand-in for the grid library that no registry serves: only what this project calls.
package com.borland.dbswing;

import com.borland.dx.dataset.NavigationEvent;
import com.borland.dx.dataset.NavigationListener;
import com.borland.dx.dataset.StorageDataSet;

import javax.swing.JTextArea;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Shows one column of the current row of a data set, following loads and navigation. */
public class JdbTextArea extends JTextArea implements NavigationListener, ChangeListener {
   private StorageDataSet dataSet;
   private String columnName;

   public void setDataSet(StorageDataSet dataSet) {
      this.dataSet = dataSet;
      dataSet.addNavigationListener(this);
      dataSet.addChangeListener(this);
   }
   public void setColumnName(String columnName) {
      this.columnName = columnName;
   }
   public void navigated(NavigationEvent event) {
      setText(dataSet.getString(columnName));
   }
   public void stateChanged(ChangeEvent event) {
      navigated(null);
   }
}
