/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class ArrayOfFile implements java.io.Serializable {
   private File[] file;

   public ArrayOfFile() {
   }

   public ArrayOfFile(File[] file) {
      this.file = file;
   }

   public File[] getFile() {
      return this.file;
   }

   public void setFile(File[] file) {
      this.file = file;
   }

   public File getFile(int i) {
      return this.file[i];
   }

   public void setFile(int i, File value) {
      this.file[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ArrayOfFile.class, "http://schemas.obvivio.com/actuate11");
   }
}
