/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class ExecuteReportResponse implements java.io.Serializable {

   public ExecuteReportResponse() {
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ExecuteReportResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
