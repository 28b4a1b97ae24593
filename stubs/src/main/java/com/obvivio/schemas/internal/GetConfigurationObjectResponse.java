/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas.internal;

public class GetConfigurationObjectResponse implements java.io.Serializable {
   private ConfigObject configObject;

   public GetConfigurationObjectResponse() {
   }

   public GetConfigurationObjectResponse(ConfigObject configObject) {
      this.configObject = configObject;
   }

   public ConfigObject getConfigObject() {
      return this.configObject;
   }

   public void setConfigObject(ConfigObject configObject) {
      this.configObject = configObject;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetConfigurationObjectResponse.class, "http://schemas.obvivio.com/actuate11/internal");
   }
}
