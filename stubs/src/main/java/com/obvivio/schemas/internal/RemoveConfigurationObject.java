/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas.internal;

public class RemoveConfigurationObject implements java.io.Serializable {
   private ObjectReference domain;
   private ObjectReference object;

   public RemoveConfigurationObject() {
   }

   public RemoveConfigurationObject(ObjectReference domain, ObjectReference object) {
      this.domain = domain;
      this.object = object;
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

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(RemoveConfigurationObject.class, "http://schemas.obvivio.com/actuate11/internal");
   }
}
