/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class UpdateFileOperationGroup implements java.io.Serializable {
   private UpdateFileOperation[] updateFileOperation;

   public UpdateFileOperationGroup() {
   }

   public UpdateFileOperationGroup(UpdateFileOperation[] updateFileOperation) {
      this.updateFileOperation = updateFileOperation;
   }

   public UpdateFileOperation[] getUpdateFileOperation() {
      return this.updateFileOperation;
   }

   public void setUpdateFileOperation(UpdateFileOperation[] updateFileOperation) {
      this.updateFileOperation = updateFileOperation;
   }

   public UpdateFileOperation getUpdateFileOperation(int i) {
      return this.updateFileOperation[i];
   }

   public void setUpdateFileOperation(int i, UpdateFileOperation value) {
      this.updateFileOperation[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(UpdateFileOperationGroup.class, "http://schemas.obvivio.com/actuate11");
   }
}
