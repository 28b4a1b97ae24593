/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas.internal;

public class AddConfigurationObject implements java.io.Serializable {
   private ObjectReference domain;
   private ObjectReference parentObject;
   private ObjectReference newObject;
   private ArrayOfAttributeNameValuePair attributes;

   public AddConfigurationObject() {
   }

   public AddConfigurationObject(ObjectReference domain, ObjectReference parentObject, ObjectReference newObject, ArrayOfAttributeNameValuePair attributes) {
      this.domain = domain;
      this.parentObject = parentObject;
      this.newObject = newObject;
      this.attributes = attributes;
   }

   public ObjectReference getDomain() {
      return this.domain;
   }

   public void setDomain(ObjectReference domain) {
      this.domain = domain;
   }

   public ObjectReference getParentObject() {
      return this.parentObject;
   }

   public void setParentObject(ObjectReference parentObject) {
      this.parentObject = parentObject;
   }

   public ObjectReference getNewObject() {
      return this.newObject;
   }

   public void setNewObject(ObjectReference newObject) {
      this.newObject = newObject;
   }

   public ArrayOfAttributeNameValuePair getAttributes() {
      return this.attributes;
   }

   public void setAttributes(ArrayOfAttributeNameValuePair attributes) {
      this.attributes = attributes;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(AddConfigurationObject.class, "http://schemas.obvivio.com/actuate11/internal");
   }
}
