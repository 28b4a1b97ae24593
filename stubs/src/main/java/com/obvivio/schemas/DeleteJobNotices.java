/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class DeleteJobNotices implements java.io.Serializable {
   private JobNoticeSearch search;

   public DeleteJobNotices() {
   }

   public DeleteJobNotices(JobNoticeSearch search) {
      this.search = search;
   }

   public JobNoticeSearch getSearch() {
      return this.search;
   }

   public void setSearch(JobNoticeSearch search) {
      this.search = search;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(DeleteJobNotices.class, "http://schemas.obvivio.com/actuate11");
   }
}
