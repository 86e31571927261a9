// Stand-in for the data-set library that no registry serves: only what this project calls.
package com.borland.dx.sql.dataset;

/**
 * What a Database connects with: URL, user, password and JDBC driver class. The stand-in never
 * prompts for the password.
 */
public class ConnectionDescriptor {
   private final String url;
   private final String userName;
   private final String password;
   private final String driver;

   public ConnectionDescriptor(String url, String userName, String password, boolean promptPassword,
         String driver) {
      this.url = url;
      this.userName = userName;
      this.password = password;
      this.driver = driver;
   }
   public String getUrl() {
      return url;
   }
   public String getUserName() {
      return userName;
   }
   public String getPassword() {
      return password;
   }
   public String getDriver() {
      return driver;
   }
}
