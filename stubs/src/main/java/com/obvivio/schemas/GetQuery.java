/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class GetQuery implements java.io.Serializable {
   private String queryFileName;
   private String queryFileId;
   private String jobId;

   public GetQuery() {
   }

   public GetQuery(String queryFileName, String queryFileId, String jobId) {
      this.queryFileName = queryFileName;
      this.queryFileId = queryFileId;
      this.jobId = jobId;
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

   public String getJobId() {
      return this.jobId;
   }

   public void setJobId(String jobId) {
      this.jobId = jobId;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetQuery.class, "http://schemas.obvivio.com/actuate11");
   }
}
