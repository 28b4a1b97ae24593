/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Has no equals or hashCode, so equality is identity, unlike Axis WSDL2Java beans, which compare
 * every field.
 */
public class DeleteFile implements java.io.Serializable {
   private String workingFolderName;
   private String name;
   private ArrayOfString idList;

   public DeleteFile() {
   }

   public DeleteFile(String workingFolderName, String name, ArrayOfString idList) {
      this.workingFolderName = workingFolderName;
      this.name = name;
      this.idList = idList;
   }

   public String getWorkingFolderName() {
      return this.workingFolderName;
   }

   public void setWorkingFolderName(String workingFolderName) {
      this.workingFolderName = workingFolderName;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public ArrayOfString getIdList() {
      return this.idList;
   }

   public void setIdList(ArrayOfString idList) {
      this.idList = idList;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(DeleteFile.class, "http://schemas.obvivio.com/actuate11");
   }
}
