package de.telrera.metabeans.dataset.base;

import de.telrera.metabeans.locator.TableLocator;
import de.telrera.metabeans.provider.TableNamesProvider;

/**
 * <p><code>BasicTableNamesDataSet</code> is a database aware StorageDataSet that reports table names for
 * a <code>Database</code>. You can select the catalog and schema scopes as well as a name pattern and table types.</p>
 * <p>Columns of this data set describe the catalog and schema of this table, the table name, the table
 * type, and a descriptive string.</p>
 * <p>Title: MetaBeans</p>
**/
public abstract class BasicTableNamesDataSet extends MetaDataSet {
   /**
    * Display widths that jbInit applies to the table name and remarks columns.
    */
   private static final int TABLE_NAME_WIDTH = 20;
   private static final int TABLE_DESC_WIDTH = 20;
   /**
    * The default "%" is the SQL LIKE wildcard, so every table name matches until a narrower
    * pattern is set.
    */
   private String metaDataTableName = "%";
   private String[] metaDataTableTypes;

   /**
    * A failure in jbInit is only printed, so the data set is still constructed, possibly without
    * its provider.
    */
   public BasicTableNamesDataSet() {
      try {
         jbInit();
      }
      catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
   * Returns the table name criterion of this data set.
   * @return the table name criterion of this data set.
   */
   public final String getMetaDataTableName() {
      return metaDataTableName;
   }
   /**
   * Returns the table type criterion of this data set.
   * @return the table type criterion name of this data set.
   */
   public final String[] getMetaDataTableTypes() {
      return metaDataTableTypes;
   }

   private void jbInit() throws Exception {
      TableNamesProvider provider = new TableNamesProvider();
      // Table name, table type and remarks columns.
      provider.getColumns()[2].setWidth(TABLE_NAME_WIDTH);
      provider.getColumns()[3].setVisible(0);
      provider.getColumns()[4].setWidth(TABLE_DESC_WIDTH);
      // Set the new default provider.
      setProvider(provider);
   }
   /**
   * Reloads the metadata.
   */
   public final void refresh() {
      // Refine the provider according to the current settings.
      TableNamesProvider provider = (TableNamesProvider) getProvider();
      // Table locator.
      TableLocator tableLocator = provider.getTableLocator();
      // The locator, types and database must reach the provider before super.refresh, which loads
      // with whatever the provider holds. The cast assumes the TableNamesProvider that jbInit
      // installs.
      tableLocator.setCatalog(getMetaDataCatalog());
      tableLocator.setSchemaName(getMetaDataSchema());
      tableLocator.setTableName(getMetaDataTableName());
      // Types.
      provider.setTypes(getMetaDataTableTypes());
      // Database reference.
      provider.setDatabase(getDatabase());
      // Delegate the call.
      super.refresh();
   }

   /**
   * Sets the table name criterion of this data set.
   * @param tableName the new table name criterion of this data set.
   */
   public final void setMetaDataTableName(String tableName) {
      // tableName must not be null. Only a changed name reloads, and only at design time through
      // dtRefresh.
      if (!tableName.equals(metaDataTableName)) {
         metaDataTableName = tableName;
         dtRefresh();
      }
   }
   /**
   * Sets the table type criterion of this data set.
   * @param tableTypes the new table type criterion of this data set.
   */
   public final void setMetaDataTableTypes(String[] tableTypes) {
      // Arrays compare by reference here, so a new array with the same entries counts as a change
      // and reloads. A null argument throws.
      if (!tableTypes.equals(metaDataTableTypes)) {
         metaDataTableTypes = tableTypes;
         dtRefresh();
      }
   }
}
