/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Holds a connection-properties request as plain properties. Unlike the binding's Axis beans, this
 * stub does not override equals or hashCode, so equal fields do not make two instances equal.
 */
public class SetConnectionProperties implements java.io.Serializable {
   private String fileName;
   private String userName;
   private ArrayOfPropertyValue connectionProperties;

   public SetConnectionProperties() {
   }

   public SetConnectionProperties(String fileName, String userName, ArrayOfPropertyValue connectionProperties) {
      this.fileName = fileName;
      this.userName = userName;
      this.connectionProperties = connectionProperties;
   }

   public String getFileName() {
      return this.fileName;
   }

   public void setFileName(String fileName) {
      this.fileName = fileName;
   }

   public String getUserName() {
      return this.userName;
   }

   public void setUserName(String userName) {
      this.userName = userName;
   }

   public ArrayOfPropertyValue getConnectionProperties() {
      return this.connectionProperties;
   }

   public void setConnectionProperties(ArrayOfPropertyValue connectionProperties) {
      this.connectionProperties = connectionProperties;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(SetConnectionProperties.class, "http://schemas.obvivio.com/actuate11");
   }
}
