/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Has no equals or hashCode, so equality is identity, unlike Axis WSDL2Java beans, which compare
 * every field.
 */
public class ExecuteQueryResponse implements java.io.Serializable {
   private String status;
   private String errorDescription;
   private String connectionHandle;
   private String objectId;
   private String executableFileId;
   private String outputFileType;

   public ExecuteQueryResponse() {
   }

   public ExecuteQueryResponse(String status, String errorDescription, String connectionHandle, String objectId, String executableFileId, String outputFileType) {
      this.status = status;
      this.errorDescription = errorDescription;
      this.connectionHandle = connectionHandle;
      this.objectId = objectId;
      this.executableFileId = executableFileId;
      this.outputFileType = outputFileType;
   }

   public String getStatus() {
      return this.status;
   }

   public void setStatus(String status) {
      this.status = status;
   }

   public String getErrorDescription() {
      return this.errorDescription;
   }

   public void setErrorDescription(String errorDescription) {
      this.errorDescription = errorDescription;
   }

   public String getConnectionHandle() {
      return this.connectionHandle;
   }

   public void setConnectionHandle(String connectionHandle) {
      this.connectionHandle = connectionHandle;
   }

   public String getObjectId() {
      return this.objectId;
   }

   public void setObjectId(String objectId) {
      this.objectId = objectId;
   }

   public String getExecutableFileId() {
      return this.executableFileId;
   }

   public void setExecutableFileId(String executableFileId) {
      this.executableFileId = executableFileId;
   }

   public String getOutputFileType() {
      return this.outputFileType;
   }

   public void setOutputFileType(String outputFileType) {
      this.outputFileType = outputFileType;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ExecuteQueryResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
