/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class GetConnectionPropertyAssignees implements java.io.Serializable {
   private String fileName;

   public GetConnectionPropertyAssignees() {
   }

   public GetConnectionPropertyAssignees(String fileName) {
      this.fileName = fileName;
   }

   public String getFileName() {
      return this.fileName;
   }

   public void setFileName(String fileName) {
      this.fileName = fileName;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetConnectionPropertyAssignees.class, "http://schemas.obvivio.com/actuate11");
   }
}
