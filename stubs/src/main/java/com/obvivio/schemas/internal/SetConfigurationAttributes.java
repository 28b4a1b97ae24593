/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas.internal;

public class SetConfigurationAttributes implements java.io.Serializable {
   private ObjectReference domain;
   private ObjectReference object;
   private ArrayOfAttributeNameValuePair attributes;

   public SetConfigurationAttributes() {
   }

   public SetConfigurationAttributes(ObjectReference domain, ObjectReference object, ArrayOfAttributeNameValuePair attributes) {
      this.domain = domain;
      this.object = object;
      this.attributes = attributes;
   }

   public ObjectReference getDomain() {
      return this.domain;
   }

   public void setDomain(ObjectReference domain) {
      this.domain = domain;
   }

   public ObjectReference getObject() {
      return this.object;
   }

   public void setObject(ObjectReference object) {
      this.object = object;
   }

   public ArrayOfAttributeNameValuePair getAttributes() {
      return this.attributes;
   }

   public void setAttributes(ArrayOfAttributeNameValuePair attributes) {
      this.attributes = attributes;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(SetConfigurationAttributes.class, "http://schemas.obvivio.com/actuate11/internal");
   }
}
