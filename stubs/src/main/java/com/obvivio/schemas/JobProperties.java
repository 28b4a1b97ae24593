/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Both equals and hashCode are inherited from Object, so two instances with the same fields are
 * not equal, whereas Axis-generated beans compare field by field.
 */
public class JobProperties implements java.io.Serializable {
   private String jobId;
   private String jobName;
   private String owner;
   private Integer priority;
   private String state;

   public JobProperties() {
   }

   public JobProperties(String jobId, String jobName, String owner, Integer priority, String state) {
      this.jobId = jobId;
      this.jobName = jobName;
      this.owner = owner;
      this.priority = priority;
      this.state = state;
   }

   public String getJobId() {
      return this.jobId;
   }

   public void setJobId(String jobId) {
      this.jobId = jobId;
   }

   public String getJobName() {
      return this.jobName;
   }

   public void setJobName(String jobName) {
      this.jobName = jobName;
   }

   public String getOwner() {
      return this.owner;
   }

   public void setOwner(String owner) {
      this.owner = owner;
   }

   public Integer getPriority() {
      return this.priority;
   }

   public void setPriority(Integer priority) {
      this.priority = priority;
   }

   public String getState() {
      return this.state;
   }

   public void setState(String state) {
      this.state = state;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(JobProperties.class, "http://schemas.obvivio.com/actuate11");
   }
}
