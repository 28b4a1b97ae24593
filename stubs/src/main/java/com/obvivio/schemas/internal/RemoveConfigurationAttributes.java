/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas.internal;

public class RemoveConfigurationAttributes implements java.io.Serializable {
   private ObjectReference domain;
   private ObjectReference object;
   private ArrayOfString attributes;

   public RemoveConfigurationAttributes() {
   }

   public RemoveConfigurationAttributes(ObjectReference domain, ObjectReference object, ArrayOfString attributes) {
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

   public ArrayOfString getAttributes() {
      return this.attributes;
   }

   public void setAttributes(ArrayOfString attributes) {
      this.attributes = attributes;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(RemoveConfigurationAttributes.class, "http://schemas.obvivio.com/actuate11/internal");
   }
}
