/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas.internal;

public class ArrayOfConfigAttribute implements java.io.Serializable {
   private ConfigAttribute[] configAttribute;

   public ArrayOfConfigAttribute() {
   }

   public ArrayOfConfigAttribute(ConfigAttribute[] configAttribute) {
      this.configAttribute = configAttribute;
   }

   public ConfigAttribute[] getConfigAttribute() {
      return this.configAttribute;
   }

   public void setConfigAttribute(ConfigAttribute[] configAttribute) {
      this.configAttribute = configAttribute;
   }

   public ConfigAttribute getConfigAttribute(int i) {
      return this.configAttribute[i];
   }

   public void setConfigAttribute(int i, ConfigAttribute value) {
      this.configAttribute[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ArrayOfConfigAttribute.class, "http://schemas.obvivio.com/actuate11/internal");
   }
}
