/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Serializable bean of three reference fields stored as passed, without copying or null checks;
 * getTypeDesc obtains Axis metadata from BindingTypes.
 */
public class UploadFile implements java.io.Serializable {
   private NewFile newFile;
   private ArrayOfString copyFromLatestVersion;
   private Attachment content;

   public UploadFile() {
   }

   public UploadFile(NewFile newFile, ArrayOfString copyFromLatestVersion, Attachment content) {
      this.newFile = newFile;
      this.copyFromLatestVersion = copyFromLatestVersion;
      this.content = content;
   }

   public NewFile getNewFile() {
      return this.newFile;
   }

   public void setNewFile(NewFile newFile) {
      this.newFile = newFile;
   }

   public ArrayOfString getCopyFromLatestVersion() {
      return this.copyFromLatestVersion;
   }

   public void setCopyFromLatestVersion(ArrayOfString copyFromLatestVersion) {
      this.copyFromLatestVersion = copyFromLatestVersion;
   }

   public Attachment getContent() {
      return this.content;
   }

   public void setContent(Attachment content) {
      this.content = content;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(UploadFile.class, "http://schemas.obvivio.com/actuate11");
   }
}
