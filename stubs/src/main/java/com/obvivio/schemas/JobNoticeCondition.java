/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class JobNoticeCondition implements java.io.Serializable {
   private JobNoticeField field;
   private String match;

   public JobNoticeCondition() {
   }

   public JobNoticeCondition(JobNoticeField field, String match) {
      this.field = field;
      this.match = match;
   }

   public JobNoticeField getField() {
      return this.field;
   }

   public void setField(JobNoticeField field) {
      this.field = field;
   }

   public String getMatch() {
      return this.match;
   }

   public void setMatch(String match) {
      this.match = match;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(JobNoticeCondition.class, "http://schemas.obvivio.com/actuate11");
   }
}
