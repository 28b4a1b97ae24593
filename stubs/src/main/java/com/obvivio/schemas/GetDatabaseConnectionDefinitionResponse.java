/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class GetDatabaseConnectionDefinitionResponse implements java.io.Serializable {
   private DatabaseConnectionDefinition databaseConnectionDefinition;

   public GetDatabaseConnectionDefinitionResponse() {
   }

   public GetDatabaseConnectionDefinitionResponse(DatabaseConnectionDefinition databaseConnectionDefinition) {
      this.databaseConnectionDefinition = databaseConnectionDefinition;
   }

   public DatabaseConnectionDefinition getDatabaseConnectionDefinition() {
      return this.databaseConnectionDefinition;
   }

   public void setDatabaseConnectionDefinition(DatabaseConnectionDefinition databaseConnectionDefinition) {
      this.databaseConnectionDefinition = databaseConnectionDefinition;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetDatabaseConnectionDefinitionResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
