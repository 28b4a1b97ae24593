/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class ArrayOfJobScheduleCondition implements java.io.Serializable {
   private JobScheduleCondition[] jobScheduleCondition;

   public ArrayOfJobScheduleCondition() {
   }

   public ArrayOfJobScheduleCondition(JobScheduleCondition[] jobScheduleCondition) {
      this.jobScheduleCondition = jobScheduleCondition;
   }

   public JobScheduleCondition[] getJobScheduleCondition() {
      return this.jobScheduleCondition;
   }

   public void setJobScheduleCondition(JobScheduleCondition[] jobScheduleCondition) {
      this.jobScheduleCondition = jobScheduleCondition;
   }

   public JobScheduleCondition getJobScheduleCondition(int i) {
      return this.jobScheduleCondition[i];
   }

   public void setJobScheduleCondition(int i, JobScheduleCondition value) {
      this.jobScheduleCondition[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ArrayOfJobScheduleCondition.class, "http://schemas.obvivio.com/actuate11");
   }
}
