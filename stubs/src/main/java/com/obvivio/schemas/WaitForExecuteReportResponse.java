/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class WaitForExecuteReportResponse implements java.io.Serializable {

   public WaitForExecuteReportResponse() {
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(WaitForExecuteReportResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
