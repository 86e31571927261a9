// Stand-in for the data-set library that no registry serves: only what this project calls.
package com.borland.dx.sql.dataset;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/** A JDBC connection, opened on first use from its ConnectionDescriptor and kept. */
public class Database {
   private ConnectionDescriptor connection;
   private Connection jdbcConnection;

   /** A new descriptor closes the connection opened with the old one. */
   public void setConnection(ConnectionDescriptor connection) {
      if (jdbcConnection != null) {
         try {
            jdbcConnection.close();
         }
         catch (SQLException e) {
            // The old connection is dropped all the same.
         }
         jdbcConnection = null;
      }
      this.connection = connection;
   }
   /** Opens the connection on the first call, loading the driver class by name. */
   public Connection getJdbcConnection() throws ClassNotFoundException, SQLException {
      if (jdbcConnection == null) {
         Class.forName(connection.getDriver());
         jdbcConnection = DriverManager.getConnection(connection.getUrl(), connection.getUserName(),
               connection.getPassword());
      }
      return jdbcConnection;
   }
}
