/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class ODBOTunnel implements java.io.Serializable {
   private boolean requestConnectionHandle;

   public ODBOTunnel() {
   }

   public ODBOTunnel(boolean requestConnectionHandle) {
      this.requestConnectionHandle = requestConnectionHandle;
   }

   public boolean getRequestConnectionHandle() {
      return this.requestConnectionHandle;
   }

   public void setRequestConnectionHandle(boolean requestConnectionHandle) {
      this.requestConnectionHandle = requestConnectionHandle;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ODBOTunnel.class, "http://schemas.obvivio.com/actuate11");
   }
}
