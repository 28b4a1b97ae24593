/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class GetSystemMDSInfo implements java.io.Serializable {
   private Boolean onlineOnly;

   public GetSystemMDSInfo() {
   }

   public GetSystemMDSInfo(Boolean onlineOnly) {
      this.onlineOnly = onlineOnly;
   }

   public Boolean getOnlineOnly() {
      return this.onlineOnly;
   }

   public void setOnlineOnly(Boolean onlineOnly) {
      this.onlineOnly = onlineOnly;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetSystemMDSInfo.class, "http://schemas.obvivio.com/actuate11");
   }
}
