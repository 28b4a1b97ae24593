/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class ArrayOfFileType implements java.io.Serializable {
   private FileType[] fileType;

   public ArrayOfFileType() {
   }

   public ArrayOfFileType(FileType[] fileType) {
      this.fileType = fileType;
   }

   public FileType[] getFileType() {
      return this.fileType;
   }

   public void setFileType(FileType[] fileType) {
      this.fileType = fileType;
   }

   public FileType getFileType(int i) {
      return this.fileType[i];
   }

   public void setFileType(int i, FileType value) {
      this.fileType[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ArrayOfFileType.class, "http://schemas.obvivio.com/actuate11");
   }
}
