/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Holds a file-update request as plain properties. Unlike the binding's Axis beans, whose equals
 * and hashCode compare field values, this stub overrides neither, so equality is object identity.
 */
public class UpdateFile implements java.io.Serializable {
   private UpdateFileOperationGroup updateFileOperationGroup;
   private String workingFolderName;
   private FileSearch search;
   private boolean recursive;
   private ArrayOfString nameList;
   private ArrayOfString idList;

   public UpdateFile() {
   }

   public UpdateFile(UpdateFileOperationGroup updateFileOperationGroup, String workingFolderName, FileSearch search, boolean recursive, ArrayOfString nameList, ArrayOfString idList) {
      this.updateFileOperationGroup = updateFileOperationGroup;
      this.workingFolderName = workingFolderName;
      this.search = search;
      this.recursive = recursive;
      this.nameList = nameList;
      this.idList = idList;
   }

   public UpdateFileOperationGroup getUpdateFileOperationGroup() {
      return this.updateFileOperationGroup;
   }

   public void setUpdateFileOperationGroup(UpdateFileOperationGroup updateFileOperationGroup) {
      this.updateFileOperationGroup = updateFileOperationGroup;
   }

   public String getWorkingFolderName() {
      return this.workingFolderName;
   }

   public void setWorkingFolderName(String workingFolderName) {
      this.workingFolderName = workingFolderName;
   }

   public FileSearch getSearch() {
      return this.search;
   }

   public void setSearch(FileSearch search) {
      this.search = search;
   }

   public boolean getRecursive() {
      return this.recursive;
   }

   public void setRecursive(boolean recursive) {
      this.recursive = recursive;
   }

   public ArrayOfString getNameList() {
      return this.nameList;
   }

   public void setNameList(ArrayOfString nameList) {
      this.nameList = nameList;
   }

   public ArrayOfString getIdList() {
      return this.idList;
   }

   public void setIdList(ArrayOfString idList) {
      this.idList = idList;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(UpdateFile.class, "http://schemas.obvivio.com/actuate11");
   }
}
