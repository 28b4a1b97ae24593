/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class Permission implements java.io.Serializable {
   private String userName;
   private String accessRight;

   public Permission() {
   }

   public Permission(String userName, String accessRight) {
      this.userName = userName;
      this.accessRight = accessRight;
   }

   public String getUserName() {
      return this.userName;
   }

   public void setUserName(String userName) {
      this.userName = userName;
   }

   public String getAccessRight() {
      return this.accessRight;
   }

   public void setAccessRight(String accessRight) {
      this.accessRight = accessRight;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(Permission.class, "http://schemas.obvivio.com/actuate11");
   }
}
