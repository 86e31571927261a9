// Stand-in for the data-set library that no registry serves: only what this project calls.
package com.borland.dx.dataset;

/** Helps a provider prepare the data set that it loads. */
public class ProviderHelp {
   /**
    * Gives the data set the provider's columns in the provider's order; where the data set was
    * given a column of the same name through setColumns, that column takes its place. The three
    * switches are accepted and change nothing here. The stand-in keeps no link columns, so the
    * result is empty.
    */
   public static int[] initData(StorageDataSet dataSet, Column[] columns, boolean first,
         boolean second, boolean third) {
      Column[] result = new Column[columns.length];
      for (int i = 0; i < columns.length; i++) {
         result[i] = columns[i];
         for (Column preset : dataSet.presetColumns) {
            if (preset.getColumnName().equals(columns[i].getColumnName()))
               result[i] = preset;
         }
      }
      dataSet.columns = result;
      return new int[0];
   }
}
