/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class SelectFileTypesResponse implements java.io.Serializable {
   private ArrayOfFileType fileTypes;

   public SelectFileTypesResponse() {
   }

   public SelectFileTypesResponse(ArrayOfFileType fileTypes) {
      this.fileTypes = fileTypes;
   }

   public ArrayOfFileType getFileTypes() {
      return this.fileTypes;
   }

   public void setFileTypes(ArrayOfFileType fileTypes) {
      this.fileTypes = fileTypes;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(SelectFileTypesResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
