/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class ArrayOfFileCondition implements java.io.Serializable {
   private FileCondition[] fileCondition;

   public ArrayOfFileCondition() {
   }

   public ArrayOfFileCondition(FileCondition[] fileCondition) {
      this.fileCondition = fileCondition;
   }

   public FileCondition[] getFileCondition() {
      return this.fileCondition;
   }

   public void setFileCondition(FileCondition[] fileCondition) {
      this.fileCondition = fileCondition;
   }

   public FileCondition getFileCondition(int i) {
      return this.fileCondition[i];
   }

   public void setFileCondition(int i, FileCondition value) {
      this.fileCondition[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ArrayOfFileCondition.class, "http://schemas.obvivio.com/actuate11");
   }
}
