/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class ArrayOfComponentIdentifier implements java.io.Serializable {
   private ComponentIdentifier[] componentIdentifier;

   public ArrayOfComponentIdentifier() {
   }

   public ArrayOfComponentIdentifier(ComponentIdentifier[] componentIdentifier) {
      this.componentIdentifier = componentIdentifier;
   }

   public ComponentIdentifier[] getComponentIdentifier() {
      return this.componentIdentifier;
   }

   public void setComponentIdentifier(ComponentIdentifier[] componentIdentifier) {
      this.componentIdentifier = componentIdentifier;
   }

   public ComponentIdentifier getComponentIdentifier(int i) {
      return this.componentIdentifier[i];
   }

   public void setComponentIdentifier(int i, ComponentIdentifier value) {
      this.componentIdentifier[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ArrayOfComponentIdentifier.class, "http://schemas.obvivio.com/actuate11");
   }
}
