/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas.internal;

public class GetConfigurationListResponse implements java.io.Serializable {
   private ConfigList configList;

   public GetConfigurationListResponse() {
   }

   public GetConfigurationListResponse(ConfigList configList) {
      this.configList = configList;
   }

   public ConfigList getConfigList() {
      return this.configList;
   }

   public void setConfigList(ConfigList configList) {
      this.configList = configList;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetConfigurationListResponse.class, "http://schemas.obvivio.com/actuate11/internal");
   }
}
