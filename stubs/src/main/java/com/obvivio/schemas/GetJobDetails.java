/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Holds a job id, result fields and query options; with no equals or hashCode, it compares by
 * identity, unlike Axis-generated beans, which compare field by field.
 */
public class GetJobDetails implements java.io.Serializable {
   private SupportedQueryFeatures supportedQueryFeatures;
   private Boolean groupingEnabled;
   private String jobId;
   private ArrayOfString resultDef;

   public GetJobDetails() {
   }

   public GetJobDetails(SupportedQueryFeatures supportedQueryFeatures, Boolean groupingEnabled, String jobId, ArrayOfString resultDef) {
      this.supportedQueryFeatures = supportedQueryFeatures;
      this.groupingEnabled = groupingEnabled;
      this.jobId = jobId;
      this.resultDef = resultDef;
   }

   public SupportedQueryFeatures getSupportedQueryFeatures() {
      return this.supportedQueryFeatures;
   }

   public void setSupportedQueryFeatures(SupportedQueryFeatures supportedQueryFeatures) {
      this.supportedQueryFeatures = supportedQueryFeatures;
   }

   public Boolean getGroupingEnabled() {
      return this.groupingEnabled;
   }

   public void setGroupingEnabled(Boolean groupingEnabled) {
      this.groupingEnabled = groupingEnabled;
   }

   public String getJobId() {
      return this.jobId;
   }

   public void setJobId(String jobId) {
      this.jobId = jobId;
   }

   public ArrayOfString getResultDef() {
      return this.resultDef;
   }

   public void setResultDef(ArrayOfString resultDef) {
      this.resultDef = resultDef;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetJobDetails.class, "http://schemas.obvivio.com/actuate11");
   }
}
