/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class GetFileDetails implements java.io.Serializable {
   private String fileId;
   private String fileName;
   private ArrayOfString resultDef;

   public GetFileDetails() {
   }

   public GetFileDetails(String fileId, String fileName, ArrayOfString resultDef) {
      this.fileId = fileId;
      this.fileName = fileName;
      this.resultDef = resultDef;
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

   public ArrayOfString getResultDef() {
      return this.resultDef;
   }

   public void setResultDef(ArrayOfString resultDef) {
      this.resultDef = resultDef;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetFileDetails.class, "http://schemas.obvivio.com/actuate11");
   }
}
