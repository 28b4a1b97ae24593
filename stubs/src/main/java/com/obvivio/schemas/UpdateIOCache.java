/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class UpdateIOCache implements java.io.Serializable {
   private ArrayOfPropertyValue properties;
   private String fileName;

   public UpdateIOCache() {
   }

   public UpdateIOCache(ArrayOfPropertyValue properties, String fileName) {
      this.properties = properties;
      this.fileName = fileName;
   }

   public ArrayOfPropertyValue getProperties() {
      return this.properties;
   }

   public void setProperties(ArrayOfPropertyValue properties) {
      this.properties = properties;
   }

   public String getFileName() {
      return this.fileName;
   }

   public void setFileName(String fileName) {
      this.fileName = fileName;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(UpdateIOCache.class, "http://schemas.obvivio.com/actuate11");
   }
}
