package de.telrera.metabeans.provider;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.LoadCancel;
import com.borland.dx.dataset.Provider;
import com.borland.dx.dataset.ProviderHelp;
import com.borland.dx.dataset.StorageDataSet;
import com.borland.dx.dataset.Variant;
import com.borland.dx.sql.dataset.Database;

import java.beans.Beans;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

/**
 * <p> This class is the base class for all MetaBeans providers which load data from more than one
 * <code>ResultSet</code>.</p>
 * <p> You have to assign the database to retrieve the metadata.</p>
 * <p>Title: MetaBeans</p>
 */
public abstract class MultiMetadataProvider extends Provider implements LoadCancel {
   /**
    * Set by cancelLoad and cleared at the start of every load.
    */
   private boolean cancel = false;
   private Column[] columns;
   private Database database;
   private ResultSet[] resultSets;
   /**
   * This method show an alert for an exception.
   * @param ex the exception.
   */
   public final void alert(Throwable ex) {
      // At design time the stack trace is printed instead of opening a dialog. At run time a modal
      // error dialog with no parent is shown.
      if (Beans.isDesignTime())
         ex.printStackTrace();
      else
         JOptionPane.showMessageDialog(null, ex, "Exception", JOptionPane.ERROR_MESSAGE);
   }
   /**
   * Aborts the current loading cycle.
   */
   public final void cancelLoad() {
      // Takes effect at the next row: the current row is finished, and no further rows of any
      // result set are loaded.
      cancel = true;
   }
   /**
   * Returns the columns.
   * @return the columns
   */
   public Column[] getColumns() {
      return columns;
   }

   /**
   * Returns the database.
   * @return the database
   */
   public final Database getDatabase() {
      return database;
   }
   /**
   * Returns the <code>DatabaseMetaData</code> instance of the current connection.
   * @return the <code>DatabaseMetaData</code> instance of the current connection.
   */
   protected final DatabaseMetaData getMetadata() throws SQLException {
      // Any failure, such as a connection that cannot be opened, is thrown as a SQLException, which
      // ends the load and which provideData reports through alert.
      try {
         return database.getJdbcConnection().getMetaData();
      }
      catch (Exception ex) {
         throw ex instanceof SQLException ? (SQLException) ex : new SQLException(ex);
      }
   }
   /**
   * Returns the result sets (moreover the raw <code>ResultSet</code>s).
   * @return the result
   */
   public ResultSet[] getResultSets() {
      return resultSets;
   }
   /**
   * This method is responsable for the dynamic loading of data.This enable this component for the designer as well.
   * @param dataSet the <code>StorageDataSet</code> to data feed into it.
   * @param maxRows holds currently appropriate (depends on design/run time) maxRows property
   * @param linkFields  the indexes of the link columns in the <code>StorageDataSet</code>.
   * @throws java.sql.SQLException
   */
   private void loadData(StorageDataSet dataSet, int maxRows, int[] linkFields) throws SQLException {
      // Switch off canceling routine.
      cancel = false;
      // Format value that will be set for each column at loading.
      Variant[] values = dataSet.startLoading(this, 8, false);
      int rowCount = 0;
      try {
         // Call the subclasses and fill their resultsets.
         loadResultSets();
         // Result sets are walked in array order, so a subclass sets the row order by the slot it
         // stores each set in. next() runs before the cancel check, so after a cancel each remaining
         // set advances at most one row and loads nothing. A negative maxRows loads every row.
         for (int resultSetIndex = 0; resultSetIndex < resultSets.length; resultSetIndex++) {
            ResultSet resultSet = resultSets[resultSetIndex];
            while(resultSet.next() && !cancel && (maxRows < 0 || rowCount < maxRows)) {
               // pass and processRow read the current row of resultSets[resultSetIndex]; only rows
               // that pass reach the data set.
               if (pass(resultSetIndex)) {
                  processRow(resultSetIndex, values);
                  // Load the row into the data store.
                  dataSet.loadRow();
                  rowCount++;
               }
            }
         }
      }
      finally {
         // Notify the store and close the result sets, also when loading fails.
         dataSet.endLoading();
         if (resultSets != null)
            for (ResultSet resultSet : resultSets)
               if (resultSet != null)
                  resultSet.close();
      }
   }

   /**
   * Loads the resultsets in the inheriting classes.
   * @throws java.sql.SQLException some database problem.
   */
   protected abstract void loadResultSets() throws SQLException;
   /**
   * Indicates if a row parsed from the given <code>ResultSet</code> should be written to the data set.
   * @param resultSetIndex index of the <code>ResultSet</code> to walk through.
   * @return
   * a boolean value equal to <code>true</code> means the row should be written.
   */
   protected abstract boolean pass(int resultSetIndex);
   /**
   * Processes the rows from the given <code>ResultSet</code> and fills the <code>Variant</code>s.
   * @param resultSetIndex index of the <code>ResultSet</code> to walk through.
   * @param variants the variants to fill.
   * @throws java.sql.SQLException some database problem.
   */
   protected abstract void processRow(int resultSetIndex, Variant[] variants) throws SQLException;
   /**
   * This method is responsable for the dynamic loading of data.This enable this component for the designer as well.
   * @param  dataSet the <code>StorageDataSet</code> to data feed into it.
   * @param skipLoad if this flag is set, the provider will be return at once.
   */
   public final void provideData(StorageDataSet dataSet, boolean skipLoad) {
      // Returns immediately. No loading at this time.
      if (skipLoad)
         return;
      // We must have a database.
      if (database == null)
         throw new RuntimeException("Database is not assigned");
      // Deliver exact field descriptor(s) according to the metadata.
      int[] linkFields = ProviderHelp.initData(dataSet, columns, true, false, true);
      // Earlier rows are discarded before loading, so each provideData call replaces the contents.
      dataSet.empty();
      int maxRow;
      if (Beans.isDesignTime())
         maxRow = dataSet.getMaxDesignRows();
      else
         maxRow = dataSet.getMaxRows();
      // A SQLException ends the load and is reported through alert; provideData itself does not
      // rethrow it.
      try {
         loadData(dataSet, maxRow, linkFields);
      }
      catch (SQLException ex) {
         alert(ex);
      }
   }
   public void setColumns(Column[] columns) {
      this.columns = columns;
   }
   /**
   * Sets the database.
   * @param database the database
   */
   public final void setDatabase(Database database) {
      // The database is read only when loading, so changing it does not reload by itself.
      this.database = database;
   }
   public void setResultSets(ResultSet[] resultSets) {
      this.resultSets = resultSets;
   }
   protected abstract void showColumns();
}
