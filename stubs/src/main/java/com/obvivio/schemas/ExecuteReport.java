/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Has no equals or hashCode, so equality is identity, unlike Axis WSDL2Java beans, which compare
 * every field.
 */
public class ExecuteReport implements java.io.Serializable {
   private String jobName;
   private String inputFileId;
   private String inputFileName;
   private Boolean saveOutputFile;
   private NewFile requestedOutputFile;
   private ArrayOfParameterValue parameterValues;
   private Boolean isBundled;
   private Boolean progressiveViewing;
   private Integer waitTime;

   public ExecuteReport() {
   }

   public ExecuteReport(String jobName, String inputFileId, String inputFileName, Boolean saveOutputFile, NewFile requestedOutputFile, ArrayOfParameterValue parameterValues, Boolean isBundled, Boolean progressiveViewing, Integer waitTime) {
      this.jobName = jobName;
      this.inputFileId = inputFileId;
      this.inputFileName = inputFileName;
      this.saveOutputFile = saveOutputFile;
      this.requestedOutputFile = requestedOutputFile;
      this.parameterValues = parameterValues;
      this.isBundled = isBundled;
      this.progressiveViewing = progressiveViewing;
      this.waitTime = waitTime;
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

   public ArrayOfParameterValue getParameterValues() {
      return this.parameterValues;
   }

   public void setParameterValues(ArrayOfParameterValue parameterValues) {
      this.parameterValues = parameterValues;
   }

   public Boolean getIsBundled() {
      return this.isBundled;
   }

   public void setIsBundled(Boolean isBundled) {
      this.isBundled = isBundled;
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

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ExecuteReport.class, "http://schemas.obvivio.com/actuate11");
   }
}
