/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Both equals and hashCode are inherited from Object, so two requests with the same fields are not
 * equal in this stub, whereas Axis-generated beans compare and hash every field.
 */
public class Ping implements java.io.Serializable {
   private PingDestination destination;
   private String fileName;
   private PingMode mode;
   private PingAction action;
   private String payload;
   private long numBytes;
   private String partitionName;
   private String server;
   private String processID;

   public Ping() {
   }

   public Ping(PingDestination destination, String fileName, PingMode mode, PingAction action, String payload, long numBytes, String partitionName, String server, String processID) {
      this.destination = destination;
      this.fileName = fileName;
      this.mode = mode;
      this.action = action;
      this.payload = payload;
      this.numBytes = numBytes;
      this.partitionName = partitionName;
      this.server = server;
      this.processID = processID;
   }

   public PingDestination getDestination() {
      return this.destination;
   }

   public void setDestination(PingDestination destination) {
      this.destination = destination;
   }

   public String getFileName() {
      return this.fileName;
   }

   public void setFileName(String fileName) {
      this.fileName = fileName;
   }

   public PingMode getMode() {
      return this.mode;
   }

   public void setMode(PingMode mode) {
      this.mode = mode;
   }

   public PingAction getAction() {
      return this.action;
   }

   public void setAction(PingAction action) {
      this.action = action;
   }

   public String getPayload() {
      return this.payload;
   }

   public void setPayload(String payload) {
      this.payload = payload;
   }

   public long getNumBytes() {
      return this.numBytes;
   }

   public void setNumBytes(long numBytes) {
      this.numBytes = numBytes;
   }

   public String getPartitionName() {
      return this.partitionName;
   }

   public void setPartitionName(String partitionName) {
      this.partitionName = partitionName;
   }

   public String getServer() {
      return this.server;
   }

   public void setServer(String server) {
      this.server = server;
   }

   public String getProcessID() {
      return this.processID;
   }

   public void setProcessID(String processID) {
      this.processID = processID;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(Ping.class, "http://schemas.obvivio.com/actuate11");
   }
}
