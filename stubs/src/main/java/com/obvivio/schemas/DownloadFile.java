/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Has no equals or hashCode, so equality is identity, unlike Axis WSDL2Java beans, which compare
 * every field.
 */
public class DownloadFile implements java.io.Serializable {
   private String fileId;
   private String fileName;
   private Boolean downloadEmbedded;

   public DownloadFile() {
   }

   public DownloadFile(String fileId, String fileName, Boolean downloadEmbedded) {
      this.fileId = fileId;
      this.fileName = fileName;
      this.downloadEmbedded = downloadEmbedded;
   }

   public String getFileId() {
      return this.fileId;
   }

   public void setFileId(String fileId) {
      this.fileId = fileId;
   }

   public String getFileName() {
      return this.fileName;
   }

   public void setFileName(String fileName) {
      this.fileName = fileName;
   }

   public Boolean getDownloadEmbedded() {
      return this.downloadEmbedded;
   }

   public void setDownloadEmbedded(Boolean downloadEmbedded) {
      this.downloadEmbedded = downloadEmbedded;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(DownloadFile.class, "http://schemas.obvivio.com/actuate11");
   }
}
