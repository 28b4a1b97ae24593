/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class DeleteJobSchedule implements java.io.Serializable {
   private String id;
   private JobScheduleSearch search;
   private Boolean ignoreMissing;

   public DeleteJobSchedule() {
   }

   public DeleteJobSchedule(String id, JobScheduleSearch search, Boolean ignoreMissing) {
      this.id = id;
      this.search = search;
      this.ignoreMissing = ignoreMissing;
   }

   public String getId() {
      return this.id;
   }

   public void setId(String id) {
      this.id = id;
   }

   public JobScheduleSearch getSearch() {
      return this.search;
   }

   public void setSearch(JobScheduleSearch search) {
      this.search = search;
   }

   public Boolean getIgnoreMissing() {
      return this.ignoreMissing;
   }

   public void setIgnoreMissing(Boolean ignoreMissing) {
      this.ignoreMissing = ignoreMissing;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(DeleteJobSchedule.class, "http://schemas.obvivio.com/actuate11");
   }
}
