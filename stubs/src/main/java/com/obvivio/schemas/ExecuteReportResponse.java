/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Has no equals or hashCode, so equality is identity, unlike Axis WSDL2Java beans, which compare
 * every field.
 */
public class ExecuteReportResponse implements java.io.Serializable {
   private String objectId;
   private String status;
   private String outputFileName;

   public ExecuteReportResponse() {
   }

   public ExecuteReportResponse(String objectId, String status, String outputFileName) {
      this.objectId = objectId;
      this.status = status;
      this.outputFileName = outputFileName;
   }

   public String getObjectId() {
      return this.objectId;
   }

   public void setObjectId(String objectId) {
      this.objectId = objectId;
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
      return com.obvivio.schemas.BindingTypes.typeDesc(ExecuteReportResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
