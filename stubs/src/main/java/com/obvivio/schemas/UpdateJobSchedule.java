/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Holds a job-schedule update request as plain properties. Unlike the binding's Axis beans, this
 * stub does not override equals or hashCode, so equality is identity.
 */
public class UpdateJobSchedule implements java.io.Serializable {
   private UpdateJobScheduleOperationGroup updateJobScheduleOperationGroup;
   private JobScheduleSearch search;

   public UpdateJobSchedule() {
   }

   public UpdateJobSchedule(UpdateJobScheduleOperationGroup updateJobScheduleOperationGroup, JobScheduleSearch search) {
      this.updateJobScheduleOperationGroup = updateJobScheduleOperationGroup;
      this.search = search;
   }

   public UpdateJobScheduleOperationGroup getUpdateJobScheduleOperationGroup() {
      return this.updateJobScheduleOperationGroup;
   }

   public void setUpdateJobScheduleOperationGroup(UpdateJobScheduleOperationGroup updateJobScheduleOperationGroup) {
      this.updateJobScheduleOperationGroup = updateJobScheduleOperationGroup;
   }

   public JobScheduleSearch getSearch() {
      return this.search;
   }

   public void setSearch(JobScheduleSearch search) {
      this.search = search;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(UpdateJobSchedule.class, "http://schemas.obvivio.com/actuate11");
   }
}
