/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class ArrayOfFileContent implements java.io.Serializable {
   private FileContent[] fileContent;

   public ArrayOfFileContent() {
   }

   public ArrayOfFileContent(FileContent[] fileContent) {
      this.fileContent = fileContent;
   }

   public FileContent[] getFileContent() {
      return this.fileContent;
   }

   public void setFileContent(FileContent[] fileContent) {
      this.fileContent = fileContent;
   }

   public FileContent getFileContent(int i) {
      return this.fileContent[i];
   }

   public void setFileContent(int i, FileContent value) {
      this.fileContent[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ArrayOfFileContent.class, "http://schemas.obvivio.com/actuate11");
   }
}
