/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class DeleteIOCache implements java.io.Serializable {
   private String fileName;
   private Boolean removeDDL;

   public DeleteIOCache() {
   }

   public DeleteIOCache(String fileName, Boolean removeDDL) {
      this.fileName = fileName;
      this.removeDDL = removeDDL;
   }

   public String getFileName() {
      return this.fileName;
   }

   public void setFileName(String fileName) {
      this.fileName = fileName;
   }

   public Boolean getRemoveDDL() {
      return this.removeDDL;
   }

   public void setRemoveDDL(Boolean removeDDL) {
      this.removeDDL = removeDDL;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(DeleteIOCache.class, "http://schemas.obvivio.com/actuate11");
   }
}
