/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class CheckReportResources implements java.io.Serializable {
   private ObjectIdentifier object;

   public CheckReportResources() {
   }

   public CheckReportResources(ObjectIdentifier object) {
      this.object = object;
   }

   public ObjectIdentifier getObject() {
      return this.object;
   }

   public void setObject(ObjectIdentifier object) {
      this.object = object;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(CheckReportResources.class, "http://schemas.obvivio.com/actuate11");
   }
}
