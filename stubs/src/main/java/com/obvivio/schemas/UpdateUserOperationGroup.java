/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class UpdateUserOperationGroup implements java.io.Serializable {
   private UpdateUserOperation[] updateUserOperation;

   public UpdateUserOperationGroup() {
   }

   public UpdateUserOperationGroup(UpdateUserOperation[] updateUserOperation) {
      this.updateUserOperation = updateUserOperation;
   }

   public UpdateUserOperation[] getUpdateUserOperation() {
      return this.updateUserOperation;
   }

   public void setUpdateUserOperation(UpdateUserOperation[] updateUserOperation) {
      this.updateUserOperation = updateUserOperation;
   }

   public UpdateUserOperation getUpdateUserOperation(int i) {
      return this.updateUserOperation[i];
   }

   public void setUpdateUserOperation(int i, UpdateUserOperation value) {
      this.updateUserOperation[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(UpdateUserOperationGroup.class, "http://schemas.obvivio.com/actuate11");
   }
}
