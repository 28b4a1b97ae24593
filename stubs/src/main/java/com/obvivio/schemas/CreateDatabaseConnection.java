/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class CreateDatabaseConnection implements java.io.Serializable {
   private DatabaseConnectionDefinition databaseConnection;

   public CreateDatabaseConnection() {
   }

   public CreateDatabaseConnection(DatabaseConnectionDefinition databaseConnection) {
      this.databaseConnection = databaseConnection;
   }

   public DatabaseConnectionDefinition getDatabaseConnection() {
      return this.databaseConnection;
   }

   public void setDatabaseConnection(DatabaseConnectionDefinition databaseConnection) {
      this.databaseConnection = databaseConnection;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(CreateDatabaseConnection.class, "http://schemas.obvivio.com/actuate11");
   }
}
