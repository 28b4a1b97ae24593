/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class Volume implements java.io.Serializable {
   private String actuateBuildNumber;
   private String actuateVersion;
   private Integer securityIntegrationOption;
   private String resourcePath;
   private String name;

   public Volume() {
   }

   public Volume(String actuateBuildNumber, String actuateVersion, Integer securityIntegrationOption, String resourcePath, String name) {
      this.actuateBuildNumber = actuateBuildNumber;
      this.actuateVersion = actuateVersion;
      this.securityIntegrationOption = securityIntegrationOption;
      this.resourcePath = resourcePath;
      this.name = name;
   }

   public String getActuateBuildNumber() {
      return this.actuateBuildNumber;
   }

   public void setActuateBuildNumber(String actuateBuildNumber) {
      this.actuateBuildNumber = actuateBuildNumber;
   }

   public String getActuateVersion() {
      return this.actuateVersion;
   }

   public void setActuateVersion(String actuateVersion) {
      this.actuateVersion = actuateVersion;
   }

   public Integer getSecurityIntegrationOption() {
      return this.securityIntegrationOption;
   }

   public void setSecurityIntegrationOption(Integer securityIntegrationOption) {
      this.securityIntegrationOption = securityIntegrationOption;
   }

   public String getResourcePath() {
      return this.resourcePath;
   }

   public void setResourcePath(String resourcePath) {
      this.resourcePath = resourcePath;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(Volume.class, "http://schemas.obvivio.com/actuate11");
   }
}
