/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class ArrayOfNameValuePair implements java.io.Serializable {
   private NameValuePair[] nameValuePair;

   public ArrayOfNameValuePair() {
   }

   public ArrayOfNameValuePair(NameValuePair[] nameValuePair) {
      this.nameValuePair = nameValuePair;
   }

   public NameValuePair[] getNameValuePair() {
      return this.nameValuePair;
   }

   public void setNameValuePair(NameValuePair[] nameValuePair) {
      this.nameValuePair = nameValuePair;
   }

   public NameValuePair getNameValuePair(int i) {
      return this.nameValuePair[i];
   }

   public void setNameValuePair(int i, NameValuePair value) {
      this.nameValuePair[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ArrayOfNameValuePair.class, "http://schemas.obvivio.com/actuate11");
   }
}
