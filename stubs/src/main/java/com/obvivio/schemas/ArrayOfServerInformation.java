/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class ArrayOfServerInformation implements java.io.Serializable {
   private ServerInformation[] serverInformation;

   public ArrayOfServerInformation() {
   }

   public ArrayOfServerInformation(ServerInformation[] serverInformation) {
      this.serverInformation = serverInformation;
   }

   public ServerInformation[] getServerInformation() {
      return this.serverInformation;
   }

   public void setServerInformation(ServerInformation[] serverInformation) {
      this.serverInformation = serverInformation;
   }

   public ServerInformation getServerInformation(int i) {
      return this.serverInformation[i];
   }

   public void setServerInformation(int i, ServerInformation value) {
      this.serverInformation[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ArrayOfServerInformation.class, "http://schemas.obvivio.com/actuate11");
   }
}
