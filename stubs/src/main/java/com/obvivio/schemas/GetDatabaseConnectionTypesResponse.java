/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class GetDatabaseConnectionTypesResponse implements java.io.Serializable {
   private ArrayOfString list;

   public GetDatabaseConnectionTypesResponse() {
   }

   public GetDatabaseConnectionTypesResponse(ArrayOfString list) {
      this.list = list;
   }

   public ArrayOfString getList() {
      return this.list;
   }

   public void setList(ArrayOfString list) {
      this.list = list;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetDatabaseConnectionTypesResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
