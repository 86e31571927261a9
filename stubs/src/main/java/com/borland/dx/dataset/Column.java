// Stand-in for the data-set library that no registry serves: only what this project calls.
package com.borland.dx.dataset;

/**
 * A column of a data set: its name, caption, display width and visibility. The data type and the
 * settings for resolving to a server are accepted and not kept: the stand-in's data sets hold the
 * values as loaded and never write back.
 */
public class Column {
   private String columnName;
   private String caption;
   /** Display width in characters; 0 leaves the grid's default. */
   private int width;
   private boolean visible = true;

   public Column() {
   }
   public Column(String columnName, String caption, int dataType) {
      this.columnName = columnName;
      this.caption = caption;
   }
   public String getColumnName() {
      return columnName;
   }
   /** The caption, or the column name where no caption is set. */
   public String getCaption() {
      return caption != null ? caption : columnName;
   }
   public int getWidth() {
      return width;
   }
   public boolean isVisible() {
      return visible;
   }
   public void setColumnName(String columnName) {
      this.columnName = columnName;
   }
   public void setDataType(int dataType) {
   }
   public void setWidth(int width) {
      this.width = width;
   }
   /** 0 hides the column; any other value shows it. */
   public void setVisible(int visible) {
      this.visible = visible != 0;
   }
   public void setServerColumnName(String serverColumnName) {
   }
   public void setSqlType(int sqlType) {
   }
   public void setTableName(String tableName) {
   }
}
