/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * With no equals or hashCode override, instances compare by identity here, whereas Axis-generated
 * beans compare and hash all their fields.
 */
public class MDSInfo implements java.io.Serializable {
   private String MDSIPAddress;
   private int MDSPortNumber;
   private int MDSSSLPortNumber;
   private String serverName;
   private ServerState serverState;

   public MDSInfo() {
   }

   public MDSInfo(String MDSIPAddress, int MDSPortNumber, int MDSSSLPortNumber, String serverName, ServerState serverState) {
      this.MDSIPAddress = MDSIPAddress;
      this.MDSPortNumber = MDSPortNumber;
      this.MDSSSLPortNumber = MDSSSLPortNumber;
      this.serverName = serverName;
      this.serverState = serverState;
   }

   public String getMDSIPAddress() {
      return this.MDSIPAddress;
   }

   public void setMDSIPAddress(String MDSIPAddress) {
      this.MDSIPAddress = MDSIPAddress;
   }

   public int getMDSPortNumber() {
      return this.MDSPortNumber;
   }

   public void setMDSPortNumber(int MDSPortNumber) {
      this.MDSPortNumber = MDSPortNumber;
   }

   public int getMDSSSLPortNumber() {
      return this.MDSSSLPortNumber;
   }

   public void setMDSSSLPortNumber(int MDSSSLPortNumber) {
      this.MDSSSLPortNumber = MDSSSLPortNumber;
   }

   public String getServerName() {
      return this.serverName;
   }

   public void setServerName(String serverName) {
      this.serverName = serverName;
   }

   public ServerState getServerState() {
      return this.serverState;
   }

   public void setServerState(ServerState serverState) {
      this.serverState = serverState;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(MDSInfo.class, "http://schemas.obvivio.com/actuate11");
   }
}
