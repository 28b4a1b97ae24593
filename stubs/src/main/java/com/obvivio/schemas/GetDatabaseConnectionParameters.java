/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class GetDatabaseConnectionParameters implements java.io.Serializable {
   private String type;

   public GetDatabaseConnectionParameters() {
   }

   public GetDatabaseConnectionParameters(String type) {
      this.type = type;
   }

   public String getType() {
      return this.type;
   }

   public void setType(String type) {
      this.type = type;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetDatabaseConnectionParameters.class, "http://schemas.obvivio.com/actuate11");
   }
}
