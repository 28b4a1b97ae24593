/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class ArrayOfPermission implements java.io.Serializable {
   private Permission[] permission;

   public ArrayOfPermission() {
   }

   public ArrayOfPermission(Permission[] permission) {
      this.permission = permission;
   }

   public Permission[] getPermission() {
      return this.permission;
   }

   public void setPermission(Permission[] permission) {
      this.permission = permission;
   }

   public Permission getPermission(int i) {
      return this.permission[i];
   }

   public void setPermission(int i, Permission value) {
      this.permission[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ArrayOfPermission.class, "http://schemas.obvivio.com/actuate11");
   }
}
