/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class FileCondition implements java.io.Serializable {
   private FileField field;
   private String match;

   public FileCondition() {
   }

   public FileCondition(FileField field, String match) {
      this.field = field;
      this.match = match;
   }

   public FileField getField() {
      return this.field;
   }

   public void setField(FileField field) {
      this.field = field;
   }

   public String getMatch() {
      return this.match;
   }

   public void setMatch(String match) {
      this.match = match;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(FileCondition.class, "http://schemas.obvivio.com/actuate11");
   }
}
