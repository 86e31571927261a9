package de.telrera.metabeans.locator;

/**
 * <p>This class defines metadata properties that select stored procedures.</p>
 * <p>Title: MetaBeans</p>
 */
public final class ProcedureLocator extends SchemaLocator {
   private String procedureName = "";

   public ProcedureLocator() {
   }
   /**
   * Returns the procedure name (a name pattern) of this metadata procedure.
   * @return the procedure name of this metadata procedure.
   */
   public String getProcedureName() {
      return procedureName;
   }
   /**
   * Sets the procedure name (a name pattern) of this metadata procedure.
   * @param procedureName the procedure name of this procedure
   */
   public void setProcedureName(String procedureName) {
      this.procedureName = procedureName;
   }
}
