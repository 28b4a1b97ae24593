/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class ArrayOfComponent implements java.io.Serializable {
   private Component[] component;

   public ArrayOfComponent() {
   }

   public ArrayOfComponent(Component[] component) {
      this.component = component;
   }

   public Component[] getComponent() {
      return this.component;
   }

   public void setComponent(Component[] component) {
      this.component = component;
   }

   public Component getComponent(int i) {
      return this.component[i];
   }

   public void setComponent(int i, Component value) {
      this.component[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ArrayOfComponent.class, "http://schemas.obvivio.com/actuate11");
   }
}
