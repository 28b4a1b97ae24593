/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Holds a folder name, search, result fields and version flag; with no equals or hashCode, it
 * compares by identity, unlike Axis-generated beans, which compare field by field.
 */
public class GetFolderItems implements java.io.Serializable {
   private String folderName;
   private FileSearch search;
   private ArrayOfString resultDef;
   private Boolean latestVersionOnly;

   public GetFolderItems() {
   }

   public GetFolderItems(String folderName, FileSearch search, ArrayOfString resultDef, Boolean latestVersionOnly) {
      this.folderName = folderName;
      this.search = search;
      this.resultDef = resultDef;
      this.latestVersionOnly = latestVersionOnly;
   }

   public String getFolderName() {
      return this.folderName;
   }

   public void setFolderName(String folderName) {
      this.folderName = folderName;
   }

   public FileSearch getSearch() {
      return this.search;
   }

   public void setSearch(FileSearch search) {
      this.search = search;
   }

   public ArrayOfString getResultDef() {
      return this.resultDef;
   }

   public void setResultDef(ArrayOfString resultDef) {
      this.resultDef = resultDef;
   }

   public Boolean getLatestVersionOnly() {
      return this.latestVersionOnly;
   }

   public void setLatestVersionOnly(Boolean latestVersionOnly) {
      this.latestVersionOnly = latestVersionOnly;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetFolderItems.class, "http://schemas.obvivio.com/actuate11");
   }
}
