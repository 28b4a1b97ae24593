/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class ComponentIdentifier implements java.io.Serializable {
   private String name;

   public ComponentIdentifier() {
   }

   public ComponentIdentifier(String name) {
      this.name = name;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ComponentIdentifier.class, "http://schemas.obvivio.com/actuate11");
   }
}
