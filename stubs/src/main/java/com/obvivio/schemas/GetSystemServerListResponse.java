/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class GetSystemServerListResponse implements java.io.Serializable {
   private ArrayOfServerInformation serverList;

   public GetSystemServerListResponse() {
   }

   public GetSystemServerListResponse(ArrayOfServerInformation serverList) {
      this.serverList = serverList;
   }

   public ArrayOfServerInformation getServerList() {
      return this.serverList;
   }

   public void setServerList(ArrayOfServerInformation serverList) {
      this.serverList = serverList;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetSystemServerListResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
