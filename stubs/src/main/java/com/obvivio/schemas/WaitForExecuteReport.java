/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class WaitForExecuteReport implements java.io.Serializable {
   private String objectId;

   public WaitForExecuteReport() {
   }

   public WaitForExecuteReport(String objectId) {
      this.objectId = objectId;
   }

   public String getObjectId() {
      return this.objectId;
   }

   public void setObjectId(String objectId) {
      this.objectId = objectId;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(WaitForExecuteReport.class, "http://schemas.obvivio.com/actuate11");
   }
}
