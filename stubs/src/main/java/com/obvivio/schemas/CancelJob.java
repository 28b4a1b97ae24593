/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class CancelJob implements java.io.Serializable {
   private String jobId;

   public CancelJob() {
   }

   public CancelJob(String jobId) {
      this.jobId = jobId;
   }

   public String getJobId() {
      return this.jobId;
   }

   public void setJobId(String jobId) {
      this.jobId = jobId;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(CancelJob.class, "http://schemas.obvivio.com/actuate11");
   }
}
