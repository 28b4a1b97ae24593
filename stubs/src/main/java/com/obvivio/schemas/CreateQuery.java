/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Two requests with the same fields are not equal here, because Object's identity equals is kept,
 * unlike the field-by-field equals of WSDL2Java beans.
 */
public class CreateQuery implements java.io.Serializable {
   private String basedOnFileId;
   private String basedOnFileName;
   private ArrayOfString copyFromLatestVersion;
   private Query query;
   private NewFile queryFile;

   public CreateQuery() {
   }

   public CreateQuery(String basedOnFileId, String basedOnFileName, ArrayOfString copyFromLatestVersion, Query query, NewFile queryFile) {
      this.basedOnFileId = basedOnFileId;
      this.basedOnFileName = basedOnFileName;
      this.copyFromLatestVersion = copyFromLatestVersion;
      this.query = query;
      this.queryFile = queryFile;
   }

   public String getBasedOnFileId() {
      return this.basedOnFileId;
   }

   public void setBasedOnFileId(String basedOnFileId) {
      this.basedOnFileId = basedOnFileId;
   }

   public String getBasedOnFileName() {
      return this.basedOnFileName;
   }

   public void setBasedOnFileName(String basedOnFileName) {
      this.basedOnFileName = basedOnFileName;
   }

   public ArrayOfString getCopyFromLatestVersion() {
      return this.copyFromLatestVersion;
   }

   public void setCopyFromLatestVersion(ArrayOfString copyFromLatestVersion) {
      this.copyFromLatestVersion = copyFromLatestVersion;
   }

   public Query getQuery() {
      return this.query;
   }

   public void setQuery(Query query) {
      this.query = query;
   }

   public NewFile getQueryFile() {
      return this.queryFile;
   }

   public void setQueryFile(NewFile queryFile) {
      this.queryFile = queryFile;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(CreateQuery.class, "http://schemas.obvivio.com/actuate11");
   }
}
