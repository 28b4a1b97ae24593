/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class ArrayOfJobCondition implements java.io.Serializable {
   private JobCondition[] jobCondition;

   public ArrayOfJobCondition() {
   }

   public ArrayOfJobCondition(JobCondition[] jobCondition) {
      this.jobCondition = jobCondition;
   }

   public JobCondition[] getJobCondition() {
      return this.jobCondition;
   }

   public void setJobCondition(JobCondition[] jobCondition) {
      this.jobCondition = jobCondition;
   }

   public JobCondition getJobCondition(int i) {
      return this.jobCondition[i];
   }

   public void setJobCondition(int i, JobCondition value) {
      this.jobCondition[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ArrayOfJobCondition.class, "http://schemas.obvivio.com/actuate11");
   }
}
