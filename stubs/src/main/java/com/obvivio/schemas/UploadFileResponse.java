/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class UploadFileResponse implements java.io.Serializable {
   private String fileId;

   public UploadFileResponse() {
   }

   public UploadFileResponse(String fileId) {
      this.fileId = fileId;
   }

   public String getFileId() {
      return this.fileId;
   }

   public void setFileId(String fileId) {
      this.fileId = fileId;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(UploadFileResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
