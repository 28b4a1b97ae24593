/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class CancelReport implements java.io.Serializable {
   private String objectId;

   public CancelReport() {
   }

   public CancelReport(String objectId) {
      this.objectId = objectId;
   }

   public String getObjectId() {
      return this.objectId;
   }

   public void setObjectId(String objectId) {
      this.objectId = objectId;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(CancelReport.class, "http://schemas.obvivio.com/actuate11");
   }
}
