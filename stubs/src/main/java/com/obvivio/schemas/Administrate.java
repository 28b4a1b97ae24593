/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class Administrate implements java.io.Serializable {
   private AdminOperation[] adminOperation;

   public Administrate() {
   }

   public Administrate(AdminOperation[] adminOperation) {
      this.adminOperation = adminOperation;
   }

   public AdminOperation[] getAdminOperation() {
      return this.adminOperation;
   }

   public void setAdminOperation(AdminOperation[] adminOperation) {
      this.adminOperation = adminOperation;
   }

   public AdminOperation getAdminOperation(int i) {
      return this.adminOperation[i];
   }

   public void setAdminOperation(int i, AdminOperation value) {
      this.adminOperation[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(Administrate.class, "http://schemas.obvivio.com/actuate11");
   }
}
