/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class GetConnectionProperties implements java.io.Serializable {
   private String fileName;
   private String userName;

   public GetConnectionProperties() {
   }

   public GetConnectionProperties(String fileName, String userName) {
      this.fileName = fileName;
      this.userName = userName;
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

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetConnectionProperties.class, "http://schemas.obvivio.com/actuate11");
   }
}
