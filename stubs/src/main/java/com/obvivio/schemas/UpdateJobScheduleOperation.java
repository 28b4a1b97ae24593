/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class UpdateJobScheduleOperation implements java.io.Serializable {
   private JobProperties setAttributes;

   public UpdateJobScheduleOperation() {
   }

   public UpdateJobScheduleOperation(JobProperties setAttributes) {
      this.setAttributes = setAttributes;
   }

   public JobProperties getSetAttributes() {
      return this.setAttributes;
   }

   public void setSetAttributes(JobProperties setAttributes) {
      this.setAttributes = setAttributes;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(UpdateJobScheduleOperation.class, "http://schemas.obvivio.com/actuate11");
   }
}
