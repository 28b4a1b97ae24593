/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Wraps an array of schedule operations. Unlike the binding's Axis beans, this stub does not
 * override equals or hashCode, so equality is identity.
 */
public class UpdateJobScheduleOperationGroup implements java.io.Serializable {
   private UpdateJobScheduleOperation[] updateJobScheduleOperation;

   public UpdateJobScheduleOperationGroup() {
   }

   public UpdateJobScheduleOperationGroup(UpdateJobScheduleOperation[] updateJobScheduleOperation) {
      this.updateJobScheduleOperation = updateJobScheduleOperation;
   }

   public UpdateJobScheduleOperation[] getUpdateJobScheduleOperation() {
      return this.updateJobScheduleOperation;
   }

   public void setUpdateJobScheduleOperation(UpdateJobScheduleOperation[] updateJobScheduleOperation) {
      this.updateJobScheduleOperation = updateJobScheduleOperation;
   }

   public UpdateJobScheduleOperation getUpdateJobScheduleOperation(int i) {
      return this.updateJobScheduleOperation[i];
   }

   public void setUpdateJobScheduleOperation(int i, UpdateJobScheduleOperation value) {
      this.updateJobScheduleOperation[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(UpdateJobScheduleOperationGroup.class, "http://schemas.obvivio.com/actuate11");
   }
}
