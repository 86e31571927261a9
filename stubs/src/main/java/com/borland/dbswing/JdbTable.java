// Stand-in for the grid library that no registry serves: only what this project calls.
package com.borland.dbswing;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.NavigationEvent;
import com.borland.dx.dataset.NavigationListener;
import com.borland.dx.dataset.StorageDataSet;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;

/**
 * A grid of the visible columns of a data set, captions as headers. It follows each load, shows the
 * current row selected, and a row selected here becomes the data set's current row. The stand-in
 * never edits.
 */
public class JdbTable extends JTable implements NavigationListener, ChangeListener {
   private StorageDataSet dataSet;

   public JdbTable() {
      setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      getSelectionModel().addListSelectionListener(e -> {
         if (!e.getValueIsAdjusting() && dataSet != null && getSelectedRow() >= 0)
            dataSet.goToRow(getSelectedRow());
      });
   }
   public void setDataSet(StorageDataSet dataSet) {
      if (this.dataSet != null) {
         this.dataSet.removeNavigationListener(this);
         this.dataSet.removeChangeListener(this);
      }
      this.dataSet = dataSet;
      dataSet.addNavigationListener(this);
      dataSet.addChangeListener(this);
      stateChanged(null);
   }
   public void setEditable(boolean editable) {
   }
   public void navigated(NavigationEvent event) {
      int row = dataSet.getRow();
      if (row < 0)
         clearSelection();
      else if (row != getSelectedRow()) {
         setRowSelectionInterval(row, row);
         scrollRectToVisible(getCellRect(row, 0, true));
      }
   }
   /** Shows the rows of a new load. */
   public void stateChanged(ChangeEvent event) {
      List<Integer> shown = new ArrayList<>();
      Column[] columns = dataSet.getColumns();
      for (int i = 0; i < columns.length; i++) {
         if (columns[i].isVisible())
            shown.add(i);
      }
      setModel(new AbstractTableModel() {
         public int getRowCount() {
            return dataSet.getRowCount();
         }
         public int getColumnCount() {
            return shown.size();
         }
         public String getColumnName(int column) {
            return columns[shown.get(column)].getCaption();
         }
         public Object getValueAt(int row, int column) {
            return dataSet.getValue(row, shown.get(column));
         }
      });
      int charWidth = getFontMetrics(getFont()).charWidth('n');
      for (int i = 0; i < shown.size(); i++) {
         int width = columns[shown.get(i)].getWidth();
         if (width > 0)
            getColumnModel().getColumn(i).setPreferredWidth(width * charWidth);
      }
      navigated(null);
   }
}
