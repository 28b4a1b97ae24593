/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class ArrayOfJobNoticeCondition implements java.io.Serializable {
   private JobNoticeCondition[] jobNoticeCondition;

   public ArrayOfJobNoticeCondition() {
   }

   public ArrayOfJobNoticeCondition(JobNoticeCondition[] jobNoticeCondition) {
      this.jobNoticeCondition = jobNoticeCondition;
   }

   public JobNoticeCondition[] getJobNoticeCondition() {
      return this.jobNoticeCondition;
   }

   public void setJobNoticeCondition(JobNoticeCondition[] jobNoticeCondition) {
      this.jobNoticeCondition = jobNoticeCondition;
   }

   public JobNoticeCondition getJobNoticeCondition(int i) {
      return this.jobNoticeCondition[i];
   }

   public void setJobNoticeCondition(int i, JobNoticeCondition value) {
      this.jobNoticeCondition[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ArrayOfJobNoticeCondition.class, "http://schemas.obvivio.com/actuate11");
   }
}
