/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas.internal;

public class ArrayOfAttributeNameValuePair implements java.io.Serializable {
   private AttributeNameValuePair[] attributeNameValuePair;

   public ArrayOfAttributeNameValuePair() {
   }

   public ArrayOfAttributeNameValuePair(AttributeNameValuePair[] attributeNameValuePair) {
      this.attributeNameValuePair = attributeNameValuePair;
   }

   public AttributeNameValuePair[] getAttributeNameValuePair() {
      return this.attributeNameValuePair;
   }

   public void setAttributeNameValuePair(AttributeNameValuePair[] attributeNameValuePair) {
      this.attributeNameValuePair = attributeNameValuePair;
   }

   public AttributeNameValuePair getAttributeNameValuePair(int i) {
      return this.attributeNameValuePair[i];
   }

   public void setAttributeNameValuePair(int i, AttributeNameValuePair value) {
      this.attributeNameValuePair[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ArrayOfAttributeNameValuePair.class, "http://schemas.obvivio.com/actuate11/internal");
   }
}
