/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class GetFileDetailsResponse implements java.io.Serializable {
   private File file;
   private ArrayOfPermission ACL;

   public GetFileDetailsResponse() {
   }

   public GetFileDetailsResponse(File file, ArrayOfPermission ACL) {
      this.file = file;
      this.ACL = ACL;
   }

   public File getFile() {
      return this.file;
   }

   public void setFile(File file) {
      this.file = file;
   }

   public ArrayOfPermission getACL() {
      return this.ACL;
   }

   public void setACL(ArrayOfPermission ACL) {
      this.ACL = ACL;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetFileDetailsResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
