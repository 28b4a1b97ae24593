/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Plain field holder; this stub keeps Object's identity equals and hashCode, unlike Axis-generated
 * beans, which compare and hash field by field.
 */
public class GetJobDetailsResponse implements java.io.Serializable {
   private Query query;
   private JobSchedule schedules;
   private JobProperties jobAttributes;
   private JobInputDetail inputDetail;
   private FileAccess outputFileAccessType;

   public GetJobDetailsResponse() {
   }

   public GetJobDetailsResponse(Query query, JobSchedule schedules, JobProperties jobAttributes, JobInputDetail inputDetail, FileAccess outputFileAccessType) {
      this.query = query;
      this.schedules = schedules;
      this.jobAttributes = jobAttributes;
      this.inputDetail = inputDetail;
      this.outputFileAccessType = outputFileAccessType;
   }

   public Query getQuery() {
      return this.query;
   }

   public void setQuery(Query query) {
      this.query = query;
   }

   public JobSchedule getSchedules() {
      return this.schedules;
   }

   public void setSchedules(JobSchedule schedules) {
      this.schedules = schedules;
   }

   public JobProperties getJobAttributes() {
      return this.jobAttributes;
   }

   public void setJobAttributes(JobProperties jobAttributes) {
      this.jobAttributes = jobAttributes;
   }

   public JobInputDetail getInputDetail() {
      return this.inputDetail;
   }

   public void setInputDetail(JobInputDetail inputDetail) {
      this.inputDetail = inputDetail;
   }

   public FileAccess getOutputFileAccessType() {
      return this.outputFileAccessType;
   }

   public void setOutputFileAccessType(FileAccess outputFileAccessType) {
      this.outputFileAccessType = outputFileAccessType;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetJobDetailsResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
