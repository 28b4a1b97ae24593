/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Plain field holder; this stub keeps Object's identity equals and hashCode, unlike Axis-generated
 * beans, which compare and hash field by field.
 */
public class GetNoticeJobDetails implements java.io.Serializable {
   private String jobId;
   private String notifiedChannelName;
   private String notifiedChannelId;
   private Boolean groupingEnabled;
   private SupportedQueryFeatures supportedQueryFeatures;
   private ArrayOfString resultDef;

   public GetNoticeJobDetails() {
   }

   public GetNoticeJobDetails(String jobId, String notifiedChannelName, String notifiedChannelId, Boolean groupingEnabled, SupportedQueryFeatures supportedQueryFeatures, ArrayOfString resultDef) {
      this.jobId = jobId;
      this.notifiedChannelName = notifiedChannelName;
      this.notifiedChannelId = notifiedChannelId;
      this.groupingEnabled = groupingEnabled;
      this.supportedQueryFeatures = supportedQueryFeatures;
      this.resultDef = resultDef;
   }

   public String getJobId() {
      return this.jobId;
   }

   public void setJobId(String jobId) {
      this.jobId = jobId;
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

   public Boolean getGroupingEnabled() {
      return this.groupingEnabled;
   }

   public void setGroupingEnabled(Boolean groupingEnabled) {
      this.groupingEnabled = groupingEnabled;
   }

   public SupportedQueryFeatures getSupportedQueryFeatures() {
      return this.supportedQueryFeatures;
   }

   public void setSupportedQueryFeatures(SupportedQueryFeatures supportedQueryFeatures) {
      this.supportedQueryFeatures = supportedQueryFeatures;
   }

   public ArrayOfString getResultDef() {
      return this.resultDef;
   }

   public void setResultDef(ArrayOfString resultDef) {
      this.resultDef = resultDef;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetNoticeJobDetails.class, "http://schemas.obvivio.com/actuate11");
   }
}
