/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class FileContent implements java.io.Serializable {
   private Attachment content;

   public FileContent() {
   }

   public FileContent(Attachment content) {
      this.content = content;
   }

   public Attachment getContent() {
      return this.content;
   }

   public void setContent(Attachment content) {
      this.content = content;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(FileContent.class, "http://schemas.obvivio.com/actuate11");
   }
}
