/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class CancelReportResponse implements java.io.Serializable {
   private String status;

   public CancelReportResponse() {
   }

   public CancelReportResponse(String status) {
      this.status = status;
   }

   public String getStatus() {
      return this.status;
   }

   public void setStatus(String status) {
      this.status = status;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(CancelReportResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
