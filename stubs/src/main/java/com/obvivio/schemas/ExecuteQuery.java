/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Has no equals or hashCode, so equality is identity, unlike Axis WSDL2Java beans, which compare
 * every field.
 */
public class ExecuteQuery implements java.io.Serializable {
   private String jobName;
   private String inputFileId;
   private String inputFileName;
   private Boolean saveOutputFile;
   private NewFile requestedOutputFile;
   private String queryFileName;
   private String queryFileId;
   private Query query;
   private Boolean progressiveViewing;
   private Integer waitTime;
   private Boolean runLatestVersion;

   public ExecuteQuery() {
   }

   public ExecuteQuery(String jobName, String inputFileId, String inputFileName, Boolean saveOutputFile, NewFile requestedOutputFile, String queryFileName, String queryFileId, Query query, Boolean progressiveViewing, Integer waitTime, Boolean runLatestVersion) {
      this.jobName = jobName;
      this.inputFileId = inputFileId;
      this.inputFileName = inputFileName;
      this.saveOutputFile = saveOutputFile;
      this.requestedOutputFile = requestedOutputFile;
      this.queryFileName = queryFileName;
      this.queryFileId = queryFileId;
      this.query = query;
      this.progressiveViewing = progressiveViewing;
      this.waitTime = waitTime;
      this.runLatestVersion = runLatestVersion;
   }

   public String getJobName() {
      return this.jobName;
   }

   public void setJobName(String jobName) {
      this.jobName = jobName;
   }

   public String getInputFileId() {
      return this.inputFileId;
   }

   public void setInputFileId(String inputFileId) {
      this.inputFileId = inputFileId;
   }

   public String getInputFileName() {
      return this.inputFileName;
   }

   public void setInputFileName(String inputFileName) {
      this.inputFileName = inputFileName;
   }

   public Boolean getSaveOutputFile() {
      return this.saveOutputFile;
   }

   public void setSaveOutputFile(Boolean saveOutputFile) {
      this.saveOutputFile = saveOutputFile;
   }

   public NewFile getRequestedOutputFile() {
      return this.requestedOutputFile;
   }

   public void setRequestedOutputFile(NewFile requestedOutputFile) {
      this.requestedOutputFile = requestedOutputFile;
   }

   public String getQueryFileName() {
      return this.queryFileName;
   }

   public void setQueryFileName(String queryFileName) {
      this.queryFileName = queryFileName;
   }

   public String getQueryFileId() {
      return this.queryFileId;
   }

   public void setQueryFileId(String queryFileId) {
      this.queryFileId = queryFileId;
   }

   public Query getQuery() {
      return this.query;
   }

   public void setQuery(Query query) {
      this.query = query;
   }

   public Boolean getProgressiveViewing() {
      return this.progressiveViewing;
   }

   public void setProgressiveViewing(Boolean progressiveViewing) {
      this.progressiveViewing = progressiveViewing;
   }

   public Integer getWaitTime() {
      return this.waitTime;
   }

   public void setWaitTime(Integer waitTime) {
      this.waitTime = waitTime;
   }

   public Boolean getRunLatestVersion() {
      return this.runLatestVersion;
   }

   public void setRunLatestVersion(Boolean runLatestVersion) {
      this.runLatestVersion = runLatestVersion;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ExecuteQuery.class, "http://schemas.obvivio.com/actuate11");
   }
}
