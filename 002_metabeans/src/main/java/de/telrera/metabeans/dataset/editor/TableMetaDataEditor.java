/*
 * Maps the seven table metadata constants, stored as an Integer value, to display tags and Java
 * source text and back, as a PropertyEditorSupport for bean tools. getTags lists the choices,
 * setAsText resolves a tag to its constant, and getAsText and getJavaInitializationString render
 * the current constant. The three methods and the seven tag fields have to cover the same set: a
 * constant added to only one of them would show as a number or be refused when typed.
 */
package de.telrera.metabeans.dataset.editor;

import de.telrera.metabeans.dataset.TableMetaData;

import java.beans.PropertyEditorSupport;

/**
 * <p>This class represents the type editor of a TableMetaData data set.</p>
 * <p>Title: MetaBeans</p>
 */
public final class TableMetaDataEditor extends PropertyEditorSupport {
   // Tags.
   private final static String TYPE_IMPORTED = "Imported keys";
   private final static String TYPE_EXPORTED = "Exported keys";
   private final static String TYPE_PRIMARY = "Primary key";
   private final static String TYPE_INDEX = "Indexes";
   private final static String TYPE_COLUMNS = "Columns";
   private final static String TYPE_PRIVILEGES = "Privileges";
   private final static String TYPE_DEPENDENCIES = "Dependencies";

   public TableMetaDataEditor() {
   }

   public String getAsText() {
      // Unboxing the current value means a null value throws NullPointerException and a
      // non-Integer value throws ClassCastException.
      int code = ((Integer) getValue()).intValue();
      String value;
      // Each case label has to be a distinct compile-time constant, so two TableMetaData constants
      // with the same value would stop this switch from compiling.
      switch (code) {
         case TableMetaData.TABLE_EXPORTED:
            value = TableMetaDataEditor.TYPE_EXPORTED;
         break;
         case TableMetaData.TABLE_IMPORTED:
            value = TableMetaDataEditor.TYPE_IMPORTED;
         break;
         case TableMetaData.TABLE_INDEX:
            value = TableMetaDataEditor.TYPE_INDEX;
         break;
         case TableMetaData.TABLE_PRIMARY:
            value = TableMetaDataEditor.TYPE_PRIMARY;
         break;
         case TableMetaData.TABLE_COLUMNS:
            value = TableMetaDataEditor.TYPE_COLUMNS;
         break;
         case TableMetaData.TABLE_PRIVILEGES:
            value = TableMetaDataEditor.TYPE_PRIVILEGES;
         break;
         case TableMetaData.TABLE_DEPENDENCIES:
            value = TableMetaDataEditor.TYPE_DEPENDENCIES;
         break;
         // Codes outside the seven are shown as their decimal digits through Integer.toString, and
         // setAsText does not accept that text back.
         default:
            // Just in case.
            value = (new Integer(code)).toString();
      }
      return value;
   }

   /**
    * Produces source text such as TableMetaData.TABLE_INDEX for code generation, so saved code
    * names the constant instead of its current numeric value.
    */
   public String getJavaInitializationString() {
      int code = ((Integer) getValue()).intValue();
      String value;
      switch (code) {
         case TableMetaData.TABLE_EXPORTED:
            value = "TableMetaData.TABLE_EXPORTED";
         break;
         case TableMetaData.TABLE_IMPORTED:
            value = "TableMetaData.TABLE_IMPORTED";
         break;
         case TableMetaData.TABLE_INDEX:
            value = "TableMetaData.TABLE_INDEX";
         break;
         case TableMetaData.TABLE_PRIMARY:
            value = "TableMetaData.TABLE_PRIMARY";
         break;
         case TableMetaData.TABLE_COLUMNS:
            value = "TableMetaData.TABLE_COLUMNS";
         break;
         case TableMetaData.TABLE_PRIVILEGES:
            value = "TableMetaData.TABLE_PRIVILEGES";
         break;
         case TableMetaData.TABLE_DEPENDENCIES:
            value = "TableMetaData.TABLE_DEPENDENCIES";
         break;
         default:
            // Just in case.
            value = (new Integer(code)).toString();
      }
      return value;
   }

   /**
    * The array order fixes the order of the returned choices, Columns first and Dependencies last;
    * it need not match the order of the switch cases.
    */
   public String[] getTags() {
      // All tags supported.
      return new String[] {TableMetaDataEditor.TYPE_COLUMNS, TableMetaDataEditor.TYPE_PRIMARY,
            TableMetaDataEditor.TYPE_INDEX, TableMetaDataEditor.TYPE_EXPORTED, TableMetaDataEditor.TYPE_IMPORTED,
            TableMetaDataEditor.TYPE_PRIVILEGES, TableMetaDataEditor.TYPE_DEPENDENCIES};
   }

   public void setAsText(String text) {
      // Tests each tag in turn with case-sensitive equals: Indexes maps to TABLE_INDEX, while
      // indexes in lower case or any unknown text throws IllegalArgumentException, and null throws
      // NullPointerException.
      if (text.equals(TableMetaDataEditor.TYPE_COLUMNS))
         setValue(new Integer(TableMetaData.TABLE_COLUMNS));
      else if (text.equals(TableMetaDataEditor.TYPE_PRIMARY))
         setValue(new Integer(TableMetaData.TABLE_PRIMARY));
      else if (text.equals(TableMetaDataEditor.TYPE_INDEX))
         setValue(new Integer(TableMetaData.TABLE_INDEX));
      else if (text.equals(TableMetaDataEditor.TYPE_EXPORTED))
         setValue(new Integer(TableMetaData.TABLE_EXPORTED));
      else if (text.equals(TableMetaDataEditor.TYPE_IMPORTED))
         setValue(new Integer(TableMetaData.TABLE_IMPORTED));
      else if (text.equals(TableMetaDataEditor.TYPE_PRIVILEGES))
         setValue(new Integer(TableMetaData.TABLE_PRIVILEGES));
      else if (text.equals(TableMetaDataEditor.TYPE_DEPENDENCIES))
         setValue(new Integer(TableMetaData.TABLE_DEPENDENCIES));
      else {
         // Unknown tag.
         throw new IllegalArgumentException(text);
      }
   }
}
