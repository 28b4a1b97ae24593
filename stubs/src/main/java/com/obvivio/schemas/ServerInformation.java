/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class ServerInformation implements java.io.Serializable {
   private String serverName;

   public ServerInformation() {
   }

   public ServerInformation(String serverName) {
      this.serverName = serverName;
   }

   public String getServerName() {
      return this.serverName;
   }

   public void setServerName(String serverName) {
      this.serverName = serverName;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ServerInformation.class, "http://schemas.obvivio.com/actuate11");
   }
}
