/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Holds a file id or name plus paging fields; with no equals or hashCode, two requests compare by
 * identity, unlike Axis-generated beans, which compare field by field.
 */
public class GetFileACL implements java.io.Serializable {
   private String fileId;
   private String fileName;
   private Integer fetchSize;
   private Integer countLimit;
   private Boolean fetchDirection;
   private String fetchHandle;

   public GetFileACL() {
   }

   public GetFileACL(String fileId, String fileName, Integer fetchSize, Integer countLimit, Boolean fetchDirection, String fetchHandle) {
      this.fileId = fileId;
      this.fileName = fileName;
      this.fetchSize = fetchSize;
      this.countLimit = countLimit;
      this.fetchDirection = fetchDirection;
      this.fetchHandle = fetchHandle;
   }

   public String getFileId() {
      return this.fileId;
   }

   public void setFileId(String fileId) {
      this.fileId = fileId;
   }

   public String getFileName() {
      return this.fileName;
   }

   public void setFileName(String fileName) {
      this.fileName = fileName;
   }

   public Integer getFetchSize() {
      return this.fetchSize;
   }

   public void setFetchSize(Integer fetchSize) {
      this.fetchSize = fetchSize;
   }

   public Integer getCountLimit() {
      return this.countLimit;
   }

   public void setCountLimit(Integer countLimit) {
      this.countLimit = countLimit;
   }

   public Boolean getFetchDirection() {
      return this.fetchDirection;
   }

   public void setFetchDirection(Boolean fetchDirection) {
      this.fetchDirection = fetchDirection;
   }

   public String getFetchHandle() {
      return this.fetchHandle;
   }

   public void setFetchHandle(String fetchHandle) {
      this.fetchHandle = fetchHandle;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetFileACL.class, "http://schemas.obvivio.com/actuate11");
   }
}
