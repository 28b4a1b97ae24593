/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas.internal;

public class ArrayOfTemplate implements java.io.Serializable {
   private Template[] template;

   public ArrayOfTemplate() {
   }

   public ArrayOfTemplate(Template[] template) {
      this.template = template;
   }

   public Template[] getTemplate() {
      return this.template;
   }

   public void setTemplate(Template[] template) {
      this.template = template;
   }

   public Template getTemplate(int i) {
      return this.template[i];
   }

   public void setTemplate(int i, Template value) {
      this.template[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ArrayOfTemplate.class, "http://schemas.obvivio.com/actuate11/internal");
   }
}
