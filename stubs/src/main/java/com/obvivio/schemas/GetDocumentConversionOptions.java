/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class GetDocumentConversionOptions implements java.io.Serializable {
   private String fileType;
   private String outputFormat;

   public GetDocumentConversionOptions() {
   }

   public GetDocumentConversionOptions(String fileType, String outputFormat) {
      this.fileType = fileType;
      this.outputFormat = outputFormat;
   }

   public String getFileType() {
      return this.fileType;
   }

   public void setFileType(String fileType) {
      this.fileType = fileType;
   }

   public String getOutputFormat() {
      return this.outputFormat;
   }

   public void setOutputFormat(String outputFormat) {
      this.outputFormat = outputFormat;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetDocumentConversionOptions.class, "http://schemas.obvivio.com/actuate11");
   }
}
