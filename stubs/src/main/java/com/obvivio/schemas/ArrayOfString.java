/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class ArrayOfString implements java.io.Serializable {
   private String[] string;

   public ArrayOfString() {
   }

   public ArrayOfString(String[] string) {
      this.string = string;
   }

   public String[] getString() {
      return this.string;
   }

   public void setString(String[] string) {
      this.string = string;
   }

   public String getString(int i) {
      return this.string[i];
   }

   public void setString(int i, String value) {
      this.string[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ArrayOfString.class, "http://schemas.obvivio.com/actuate11");
   }
}
