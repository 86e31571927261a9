/*
 * Translates between the two procedure metadata constants, held as an Integer value, and either
 * their tags or Java source text, as a PropertyEditorSupport for bean tools. getTags supplies the
 * choices, setAsText turns a chosen tag into its constant, and getAsText and
 * getJavaInitializationString turn the constant back.
 */
package de.telrera.metabeans.dataset.editor;

import de.telrera.metabeans.dataset.ProcedureMetaData;

import java.beans.PropertyEditorSupport;

/**
 * <code>ProcedureMetaDataEditor</code> represents the type editor of a ProcedureMetaData data set.
**/
public final class ProcedureMetaDataEditor extends PropertyEditorSupport {
   // Tags.
   private final static String TYPE_PARAMETER = "Parameter";
   private final static String TYPE_RESULTSET = "Resultset";

   public ProcedureMetaDataEditor() {
   }

   public String getAsText() {
      int code = ((Integer) getValue()).intValue();
      String value;
      switch (code) {
         case ProcedureMetaData.PROCEDURE_PARAMETER:
            value = ProcedureMetaDataEditor.TYPE_PARAMETER;
         break;
         case ProcedureMetaData.PROCEDURE_RESULTSET:
            value = ProcedureMetaDataEditor.TYPE_RESULTSET;
         break;
         default:
            // Just in case.
            value = (new Integer(code)).toString();
      }
      return value;
   }

   public String getJavaInitializationString() {
      // Returns the qualified constant name rather than its number, so generated source refers to
      // the symbol; codes outside the two fall back to the bare number.
      int code = ((Integer) getValue()).intValue();
      String value;
      switch (code) {
         case ProcedureMetaData.PROCEDURE_PARAMETER:
            value = "ProcedureMetaData.PROCEDURE_PARAMETER";
         break;
         case ProcedureMetaData.PROCEDURE_RESULTSET:
            value = "ProcedureMetaData.PROCEDURE_RESULTSET";
         break;
         default:
            // Just in case.
            value = (new Integer(code)).toString();
      }
      return value;
   }
   public String[] getTags() {
      // These tags must equal the strings setAsText compares against, or a chosen tag would be
      // refused.
      return new String[] {ProcedureMetaDataEditor.TYPE_PARAMETER, ProcedureMetaDataEditor.TYPE_RESULTSET,
            };
   }

   public void setAsText(String text) {
      // The comparison is case-sensitive, so any other text, such as parameter in lower case,
      // throws IllegalArgumentException carrying that text.
      if (text.equals(ProcedureMetaDataEditor.TYPE_PARAMETER))
         setValue(new Integer(ProcedureMetaData.PROCEDURE_PARAMETER));
      else if (text.equals(ProcedureMetaDataEditor.TYPE_RESULTSET))
         setValue(new Integer(ProcedureMetaData.PROCEDURE_RESULTSET));
      else {
         // Unknown tag.
         throw new IllegalArgumentException(text);
      }
   }
}
