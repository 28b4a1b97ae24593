/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class TransactionOperation implements java.io.Serializable {
   private UpdateUser updateUser;

   public TransactionOperation() {
   }

   public TransactionOperation(UpdateUser updateUser) {
      this.updateUser = updateUser;
   }

   public UpdateUser getUpdateUser() {
      return this.updateUser;
   }

   public void setUpdateUser(UpdateUser updateUser) {
      this.updateUser = updateUser;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(TransactionOperation.class, "http://schemas.obvivio.com/actuate11");
   }
}
