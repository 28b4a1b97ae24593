/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Plain field holder; this stub keeps Object's identity equals and hashCode, unlike Axis-generated
 * beans, which compare and hash field by field.
 */
public class JobInputDetail implements java.io.Serializable {
   private String inputFileId;
   private String inputFileName;
   private ArrayOfParameterValue parameterValues;

   public JobInputDetail() {
   }

   public JobInputDetail(String inputFileId, String inputFileName, ArrayOfParameterValue parameterValues) {
      this.inputFileId = inputFileId;
      this.inputFileName = inputFileName;
      this.parameterValues = parameterValues;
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

   public ArrayOfParameterValue getParameterValues() {
      return this.parameterValues;
   }

   public void setParameterValues(ArrayOfParameterValue parameterValues) {
      this.parameterValues = parameterValues;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(JobInputDetail.class, "http://schemas.obvivio.com/actuate11");
   }
}
