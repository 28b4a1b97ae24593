/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas.internal;

public class GetConfigurationAttributes implements java.io.Serializable {
   private ObjectReference domain;
   private ObjectReference object;
   private ArrayOfString attributeNames;

   public GetConfigurationAttributes() {
   }

   public GetConfigurationAttributes(ObjectReference domain, ObjectReference object, ArrayOfString attributeNames) {
      this.domain = domain;
      this.object = object;
      this.attributeNames = attributeNames;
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

   public ArrayOfString getAttributeNames() {
      return this.attributeNames;
   }

   public void setAttributeNames(ArrayOfString attributeNames) {
      this.attributeNames = attributeNames;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetConfigurationAttributes.class, "http://schemas.obvivio.com/actuate11/internal");
   }
}
