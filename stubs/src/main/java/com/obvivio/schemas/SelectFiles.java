/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Holds a file-selection request as plain properties. Unlike the binding's Axis bean classes,
 * whose equals and hashCode compare field values, this stub overrides neither, so two requests are
 * equal only if they are the same object.
 */
public class SelectFiles implements java.io.Serializable {
   private String name;
   private ArrayOfString resultDef;
   private SelectFilesContent content;
   private FileSearch search;
   private Boolean latestVersionOnly;
   private Boolean recursive;
   private String workingFolderName;
   private String workingFolderId;

   public SelectFiles() {
   }

   public SelectFiles(String name, ArrayOfString resultDef, SelectFilesContent content, FileSearch search, Boolean latestVersionOnly, Boolean recursive, String workingFolderName, String workingFolderId) {
      this.name = name;
      this.resultDef = resultDef;
      this.content = content;
      this.search = search;
      this.latestVersionOnly = latestVersionOnly;
      this.recursive = recursive;
      this.workingFolderName = workingFolderName;
      this.workingFolderId = workingFolderId;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public ArrayOfString getResultDef() {
      return this.resultDef;
   }

   public void setResultDef(ArrayOfString resultDef) {
      this.resultDef = resultDef;
   }

   public SelectFilesContent getContent() {
      return this.content;
   }

   public void setContent(SelectFilesContent content) {
      this.content = content;
   }

   public FileSearch getSearch() {
      return this.search;
   }

   public void setSearch(FileSearch search) {
      this.search = search;
   }

   public Boolean getLatestVersionOnly() {
      return this.latestVersionOnly;
   }

   public void setLatestVersionOnly(Boolean latestVersionOnly) {
      this.latestVersionOnly = latestVersionOnly;
   }

   public Boolean getRecursive() {
      return this.recursive;
   }

   public void setRecursive(Boolean recursive) {
      this.recursive = recursive;
   }

   public String getWorkingFolderName() {
      return this.workingFolderName;
   }

   public void setWorkingFolderName(String workingFolderName) {
      this.workingFolderName = workingFolderName;
   }

   public String getWorkingFolderId() {
      return this.workingFolderId;
   }

   public void setWorkingFolderId(String workingFolderId) {
      this.workingFolderId = workingFolderId;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(SelectFiles.class, "http://schemas.obvivio.com/actuate11");
   }
}
