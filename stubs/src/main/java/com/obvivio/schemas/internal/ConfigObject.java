/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas.internal;

public class ConfigObject implements java.io.Serializable {
   private ObjectReference object;
   private ArrayOfConfigAttribute attributes;

   public ConfigObject() {
   }

   public ConfigObject(ObjectReference object, ArrayOfConfigAttribute attributes) {
      this.object = object;
      this.attributes = attributes;
   }

   public ObjectReference getObject() {
      return this.object;
   }

   public void setObject(ObjectReference object) {
      this.object = object;
   }

   public ArrayOfConfigAttribute getAttributes() {
      return this.attributes;
   }

   public void setAttributes(ArrayOfConfigAttribute attributes) {
      this.attributes = attributes;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ConfigObject.class, "http://schemas.obvivio.com/actuate11/internal");
   }
}
