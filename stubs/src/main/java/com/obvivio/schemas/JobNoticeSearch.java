/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Plain field holder; this stub keeps Object's identity equals and hashCode, unlike Axis-generated
 * beans, which compare and hash field by field.
 */
public class JobNoticeSearch implements java.io.Serializable {
   private ArrayOfJobNoticeCondition conditionArray;
   private String notifiedChannelName;
   private String notifiedChannelId;
   private String notifiedUserName;

   public JobNoticeSearch() {
   }

   public JobNoticeSearch(ArrayOfJobNoticeCondition conditionArray, String notifiedChannelName, String notifiedChannelId, String notifiedUserName) {
      this.conditionArray = conditionArray;
      this.notifiedChannelName = notifiedChannelName;
      this.notifiedChannelId = notifiedChannelId;
      this.notifiedUserName = notifiedUserName;
   }

   public ArrayOfJobNoticeCondition getConditionArray() {
      return this.conditionArray;
   }

   public void setConditionArray(ArrayOfJobNoticeCondition conditionArray) {
      this.conditionArray = conditionArray;
   }

   public String getNotifiedChannelName() {
      return this.notifiedChannelName;
   }

   public void setNotifiedChannelName(String notifiedChannelName) {
      this.notifiedChannelName = notifiedChannelName;
   }

   public String getNotifiedChannelId() {
      return this.notifiedChannelId;
   }

   public void setNotifiedChannelId(String notifiedChannelId) {
      this.notifiedChannelId = notifiedChannelId;
   }

   public String getNotifiedUserName() {
      return this.notifiedUserName;
   }

   public void setNotifiedUserName(String notifiedUserName) {
      this.notifiedUserName = notifiedUserName;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(JobNoticeSearch.class, "http://schemas.obvivio.com/actuate11");
   }
}
