package de.telrera.metabeans.dataset.base;

import com.borland.dx.dataset.TableDataSet;
import com.borland.dx.sql.dataset.Database;

import java.beans.Beans;

/**
 * <p>This class is the base class for all MetaBeans data sets.</p>
 * <p>Title: MetaBeans</p>
 */
public abstract class MetaDataSet extends TableDataSet {
  private Database database;
  private String metaDataCatalog;
  private String metaDataSchema;

  /**
   * Metadata is for display only: the set is read-only, never resolved back, and refuses delete,
   * insert and update.
   */
  public MetaDataSet() {
      setReadOnly(true);
      setResolvable(false);
      setEnableDelete(false);
      setEnableInsert(false);
      setEnableUpdate(false);
      setMetaDataUpdate(0);
  }

  /**
   * Reloads the data at design time if a database and a provider are assigned.
   */
  public final void dtRefresh() {
      // Reloads only at design time, so at run time callers must call refresh themselves. Closing
      // first makes refresh load fresh rows instead of keeping the open ones.
      if (getDatabase() != null && getProvider() != null && Beans.isDesignTime()) {
         close();
         refresh();
      }
   }

   /**
   * Returns the metadata database of this data set.
   * @return the metadata database of this data set.
   */
   public final Database getDatabase() {
      return database;
   }
   /**
   * Returns the metadata catalog criterion of this data set.
   * @return the metadata catalog criterion of this data set.
   */
   public final String getMetaDataCatalog() {
      return metaDataCatalog;
   }
   /**
   * Returns the metadata schema criterion of this data set.
   * @return the metadata schema criterion of this data set.
   */
   public final String getMetaDataSchema() {
      return metaDataSchema;
   }
   /**
   * Sets the metadata database of this data set.
   * @param database the new metadata database of this data set.
   */
   public final void setDatabase(Database database) {
      // Compared by reference. Closing before the swap keeps open rows from outliving the database
      // they came from.
      if (database != this.database) {
         close();
         this.database = database;
         dtRefresh();
      }
   }
   /**
   * Sets the metadata catalog criterion of this data set.
   * @param catalog the new metadata catalog criterion of this data set.
   */
   public final void setMetaDataCatalog(String catalog) {
      // Reference comparison, so an equal but distinct string still counts as a change and
      // triggers dtRefresh.
      if (catalog != metaDataCatalog) {
         metaDataCatalog = catalog;
         dtRefresh();
      }
   }
   /**
   * Sets the metadata schema criterion of this data set.
   * @param schema the new metadata schema criterion of this data set.
   */
   public final void setMetaDataSchema(String schema) {
      // Same reference comparison as the catalog setter.
      if (schema != metaDataSchema) {
         metaDataSchema = schema;
         dtRefresh();
      }
   }
}
