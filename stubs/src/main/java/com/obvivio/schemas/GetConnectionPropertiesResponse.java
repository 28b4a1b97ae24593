/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class GetConnectionPropertiesResponse implements java.io.Serializable {
   private ArrayOfPropertyValue connectionProperties;

   public GetConnectionPropertiesResponse() {
   }

   public GetConnectionPropertiesResponse(ArrayOfPropertyValue connectionProperties) {
      this.connectionProperties = connectionProperties;
   }

   public ArrayOfPropertyValue getConnectionProperties() {
      return this.connectionProperties;
   }

   public void setConnectionProperties(ArrayOfPropertyValue connectionProperties) {
      this.connectionProperties = connectionProperties;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetConnectionPropertiesResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
