// Stand-in for the data-set library that no registry serves: only what this project calls.
package com.borland.dx.dataset;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Rows that a provider loads, with a current row. NavigationListeners hear each move of the current
 * row; ChangeListeners (the grids) hear each new load. The stand-in offers no editing and resolves
 * nothing back, so the switches for those are accepted and have nothing to govern.
 */
public class StorageDataSet {
   private Provider provider;
   /** Columns given through setColumns; they replace the provider's columns of the same name. */
   Column[] presetColumns = new Column[0];
   /** The columns of the loaded rows, set by ProviderHelp.initData. */
   Column[] columns = new Column[0];
   private final List<Object[]> rows = new ArrayList<>();
   private Variant[] loadValues;
   /** Index of the current row; -1 where there is none. */
   private int row = -1;
   private final List<NavigationListener> navigationListeners = new ArrayList<>();
   private final List<ChangeListener> changeListeners = new ArrayList<>();

   public void setReadOnly(boolean readOnly) {
   }
   public void setResolvable(boolean resolvable) {
   }
   public void setEnableDelete(boolean enable) {
   }
   public void setEnableInsert(boolean enable) {
   }
   public void setEnableUpdate(boolean enable) {
   }
   public void setMetaDataUpdate(int metaDataUpdate) {
   }
   /** No limit is set on the rows that a provider loads. */
   public int getMaxRows() {
      return -1;
   }
   public int getMaxDesignRows() {
      return -1;
   }

   public Provider getProvider() {
      return provider;
   }
   public void setProvider(Provider provider) {
      this.provider = provider;
   }
   public void setColumns(Column[] columns) {
      presetColumns = columns;
   }
   public Column[] getColumns() {
      return columns;
   }

   /** Drops the rows, as a new load does. */
   public void close() {
      empty();
      fireChanged();
   }
   /**
    * Has the provider load the rows; the first row becomes the current row, and the listeners hear
    * of the new rows and, where there is a current row, of the navigation.
    */
   public void refresh() {
      if (provider != null)
         provider.provideData(this, false);
      row = rows.isEmpty() ? -1 : 0;
      fireChanged();
      if (row >= 0)
         fireNavigated();
   }
   public void empty() {
      rows.clear();
      row = -1;
   }
   /** Returns one Variant per column; loadRow adds their values as a row. */
   public Variant[] startLoading(LoadCancel loader, int rowStatus, boolean loadAsync) {
      loadValues = new Variant[columns.length];
      for (int i = 0; i < loadValues.length; i++)
         loadValues[i] = new Variant();
      return loadValues;
   }
   public void loadRow() {
      Object[] values = new Object[loadValues.length];
      for (int i = 0; i < values.length; i++) {
         values[i] = loadValues[i].value;
         loadValues[i].setAssignedNull();
      }
      rows.add(values);
   }
   public void endLoading() {
      loadValues = null;
   }

   public int getRowCount() {
      return rows.size();
   }
   public int getRow() {
      return row;
   }
   /** Makes the given row the current one; the listeners hear of a change. */
   public void goToRow(int row) {
      if (row != this.row && row >= 0 && row < rows.size()) {
         this.row = row;
         fireNavigated();
      }
   }
   public Object getValue(int row, int column) {
      return rows.get(row)[column];
   }
   /**
    * The value of the named column in the current row as text; an empty string where there is no
    * current row or the value is null.
    */
   public String getString(String columnName) {
      if (row < 0)
         return "";
      for (int i = 0; i < columns.length; i++) {
         if (columns[i].getColumnName().equals(columnName)) {
            Object value = rows.get(row)[i];
            return value == null ? "" : value.toString();
         }
      }
      throw new IllegalArgumentException("No column " + columnName);
   }

   public void addNavigationListener(NavigationListener listener) {
      navigationListeners.add(listener);
   }
   public void removeNavigationListener(NavigationListener listener) {
      navigationListeners.remove(listener);
   }
   public void addChangeListener(ChangeListener listener) {
      changeListeners.add(listener);
   }
   public void removeChangeListener(ChangeListener listener) {
      changeListeners.remove(listener);
   }
   private void fireNavigated() {
      NavigationEvent event = new NavigationEvent(this);
      for (NavigationListener listener : new ArrayList<>(navigationListeners))
         listener.navigated(event);
   }
   private void fireChanged() {
      ChangeEvent event = new ChangeEvent(this);
      for (ChangeListener listener : new ArrayList<>(changeListeners))
         listener.stateChanged(event);
   }
}
