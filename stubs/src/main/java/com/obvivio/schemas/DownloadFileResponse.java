/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class DownloadFileResponse implements java.io.Serializable {
   private File file;
   private Attachment content;

   public DownloadFileResponse() {
   }

   public DownloadFileResponse(File file, Attachment content) {
      this.file = file;
      this.content = content;
   }

   public File getFile() {
      return this.file;
   }

   public void setFile(File file) {
      this.file = file;
   }

   public Attachment getContent() {
      return this.content;
   }

   public void setContent(Attachment content) {
      this.content = content;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(DownloadFileResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
