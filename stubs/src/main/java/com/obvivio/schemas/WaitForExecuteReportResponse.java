/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class WaitForExecuteReportResponse implements java.io.Serializable {
   private String status;
   private String outputFileName;

   public WaitForExecuteReportResponse() {
   }

   public WaitForExecuteReportResponse(String status, String outputFileName) {
      this.status = status;
      this.outputFileName = outputFileName;
   }

   public String getStatus() {
      return this.status;
   }

   public void setStatus(String status) {
      this.status = status;
   }

   public String getOutputFileName() {
      return this.outputFileName;
   }

   public void setOutputFileName(String outputFileName) {
      this.outputFileName = outputFileName;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(WaitForExecuteReportResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
