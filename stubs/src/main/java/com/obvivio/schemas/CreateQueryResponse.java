/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class CreateQueryResponse implements java.io.Serializable {
   private File queryFile;

   public CreateQueryResponse() {
   }

   public CreateQueryResponse(File queryFile) {
      this.queryFile = queryFile;
   }

   public File getQueryFile() {
      return this.queryFile;
   }

   public void setQueryFile(File queryFile) {
      this.queryFile = queryFile;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(CreateQueryResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
