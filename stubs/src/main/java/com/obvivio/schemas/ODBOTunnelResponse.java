/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class ODBOTunnelResponse implements java.io.Serializable {
   private String connectionHandle;

   public ODBOTunnelResponse() {
   }

   public ODBOTunnelResponse(String connectionHandle) {
      this.connectionHandle = connectionHandle;
   }

   public String getConnectionHandle() {
      return this.connectionHandle;
   }

   public void setConnectionHandle(String connectionHandle) {
      this.connectionHandle = connectionHandle;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ODBOTunnelResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
