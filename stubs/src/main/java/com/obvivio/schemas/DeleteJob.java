/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class DeleteJob implements java.io.Serializable {
   private String id;
   private JobSearch search;
   private Boolean ignoreMissing;

   public DeleteJob() {
   }

   public DeleteJob(String id, JobSearch search, Boolean ignoreMissing) {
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

   public JobSearch getSearch() {
      return this.search;
   }

   public void setSearch(JobSearch search) {
      this.search = search;
   }

   public Boolean getIgnoreMissing() {
      return this.ignoreMissing;
   }

   public void setIgnoreMissing(Boolean ignoreMissing) {
      this.ignoreMissing = ignoreMissing;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(DeleteJob.class, "http://schemas.obvivio.com/actuate11");
   }
}
