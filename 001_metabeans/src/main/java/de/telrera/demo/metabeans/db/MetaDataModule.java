/*
 * Holds one shared database connection for the whole program. getDataModule builds a single module
 * on first use, and its constructor installs a built-in default connection. read turns a
 * properties file into a connection descriptor but does not apply it, so a caller must pass the
 * result to setConnectionDescriptor, which replaces the connection on the one shared Database.
 */
package de.telrera.demo.metabeans.db;

import com.borland.dx.dataset.DataModule;
import com.borland.dx.sql.dataset.ConnectionDescriptor;
import com.borland.dx.sql.dataset.Database;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

/**
 * Connect to database.
 *
 */

public class MetaDataModule implements DataModule {

  public final static String DEF_URL = "jdbc:interbase://linux/opt/interbase/"
      + "examples/employee.gdb";
  public final static String DEF_DRV = "interbase.interclient.Driver";

  private Database database1 = new Database();

  private static MetaDataModule myDM;

  public MetaDataModule() {
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Returns the same instance on every later call, so every frame that asks for it works on the
   * same Database object.
   */
  public static MetaDataModule getDataModule() {
    if (myDM == null)
      myDM = new MetaDataModule();
    return myDM;
  }

  // ----------------------------------------------------------------
  // Getters and Setters
  // ----------------------------------------------------------------

  public Database getDatabase1() {
    return database1;
  }


  private void jbInit() throws Exception {
    database1.setConnection(new ConnectionDescriptor(DEF_URL, "SYSDBA",
        "masterkey", false, DEF_DRV));
  }

  /**
   * A missing or unreadable file throws before any descriptor is built. Each key absent from the
   * file falls back to its built-in value, so a file holding only url keeps the default user,
   * password and driver.
   */
  public ConnectionDescriptor read(File f)  throws Exception {
    Properties pcd = new Properties();
    try (FileInputStream in = new FileInputStream(f)) {
      pcd.load(in);
    }

    String url = pcd.getProperty("url", DEF_URL);
    String user = pcd.getProperty("user", "SYSDBA");
    String pass = pcd.getProperty("pass", "masterkey");
    String driver = pcd.getProperty("driver", DEF_DRV);
    return new ConnectionDescriptor(url, user, pass, false, driver);
  }

  public void setConnectionDescriptor(ConnectionDescriptor cd) {
    database1.setConnection(cd);
  }

}
