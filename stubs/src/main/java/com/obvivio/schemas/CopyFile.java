/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Equals and hashCode are Object's identity here, whereas WSDL2Java beans compare every field.
 */
public class CopyFile implements java.io.Serializable {
   private String workingFolderName;
   private String name;
   private ArrayOfString idList;
   private String target;

   public CopyFile() {
   }

   public CopyFile(String workingFolderName, String name, ArrayOfString idList, String target) {
      this.workingFolderName = workingFolderName;
      this.name = name;
      this.idList = idList;
      this.target = target;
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

   public String getTarget() {
      return this.target;
   }

   public void setTarget(String target) {
      this.target = target;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(CopyFile.class, "http://schemas.obvivio.com/actuate11");
   }
}
