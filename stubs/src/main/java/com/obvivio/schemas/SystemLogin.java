/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class SystemLogin implements java.io.Serializable {
   private String systemPassword;
   private long systemPasswordEncryptLevel;

   public SystemLogin() {
   }

   public SystemLogin(String systemPassword, long systemPasswordEncryptLevel) {
      this.systemPassword = systemPassword;
      this.systemPasswordEncryptLevel = systemPasswordEncryptLevel;
   }

   public String getSystemPassword() {
      return this.systemPassword;
   }

   public void setSystemPassword(String systemPassword) {
      this.systemPassword = systemPassword;
   }

   public long getSystemPasswordEncryptLevel() {
      return this.systemPasswordEncryptLevel;
   }

   public void setSystemPasswordEncryptLevel(long systemPasswordEncryptLevel) {
      this.systemPasswordEncryptLevel = systemPasswordEncryptLevel;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(SystemLogin.class, "http://schemas.obvivio.com/actuate11");
   }
}
