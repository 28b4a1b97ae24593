/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas.internal;

public class Template implements java.io.Serializable {
   private String templateName;
   private String serverName;

   public Template() {
   }

   public Template(String templateName, String serverName) {
      this.templateName = templateName;
      this.serverName = serverName;
   }

   public String getTemplateName() {
      return this.templateName;
   }

   public void setTemplateName(String templateName) {
      this.templateName = templateName;
   }

   public String getServerName() {
      return this.serverName;
   }

   public void setServerName(String serverName) {
      this.serverName = serverName;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(Template.class, "http://schemas.obvivio.com/actuate11/internal");
   }
}
