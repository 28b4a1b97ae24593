/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * This bean does not override equals or hashCode, unlike a WSDL2Java-generated bean, whose
 * versions compare all of its fields.
 */
public class CreateFolder implements java.io.Serializable {
   private String folderName;
   private String description;
   private String workingFolderId;
   private String workingFolderName;

   public CreateFolder() {
   }

   public CreateFolder(String folderName, String description, String workingFolderId, String workingFolderName) {
      this.folderName = folderName;
      this.description = description;
      this.workingFolderId = workingFolderId;
      this.workingFolderName = workingFolderName;
   }

   public String getFolderName() {
      return this.folderName;
   }

   public void setFolderName(String folderName) {
      this.folderName = folderName;
   }

   public String getDescription() {
      return this.description;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public String getWorkingFolderId() {
      return this.workingFolderId;
   }

   public void setWorkingFolderId(String workingFolderId) {
      this.workingFolderId = workingFolderId;
   }

   public String getWorkingFolderName() {
      return this.workingFolderName;
   }

   public void setWorkingFolderName(String workingFolderName) {
      this.workingFolderName = workingFolderName;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(CreateFolder.class, "http://schemas.obvivio.com/actuate11");
   }
}
