/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class GetDatabaseConnectionParametersResponse implements java.io.Serializable {
   private ArrayOfParameterDefinition list;

   public GetDatabaseConnectionParametersResponse() {
   }

   public GetDatabaseConnectionParametersResponse(ArrayOfParameterDefinition list) {
      this.list = list;
   }

   public ArrayOfParameterDefinition getList() {
      return this.list;
   }

   public void setList(ArrayOfParameterDefinition list) {
      this.list = list;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetDatabaseConnectionParametersResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
