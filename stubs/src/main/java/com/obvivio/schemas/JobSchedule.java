/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class JobSchedule implements java.io.Serializable {
   private String scheduleType;

   public JobSchedule() {
   }

   public JobSchedule(String scheduleType) {
      this.scheduleType = scheduleType;
   }

   public String getScheduleType() {
      return this.scheduleType;
   }

   public void setScheduleType(String scheduleType) {
      this.scheduleType = scheduleType;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(JobSchedule.class, "http://schemas.obvivio.com/actuate11");
   }
}
