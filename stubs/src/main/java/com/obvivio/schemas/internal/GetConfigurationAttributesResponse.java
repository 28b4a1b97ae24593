/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas.internal;

public class GetConfigurationAttributesResponse implements java.io.Serializable {
   private ArrayOfConfigAttribute attributes;

   public GetConfigurationAttributesResponse() {
   }

   public GetConfigurationAttributesResponse(ArrayOfConfigAttribute attributes) {
      this.attributes = attributes;
   }

   public ArrayOfConfigAttribute getAttributes() {
      return this.attributes;
   }

   public void setAttributes(ArrayOfConfigAttribute attributes) {
      this.attributes = attributes;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetConfigurationAttributesResponse.class, "http://schemas.obvivio.com/actuate11/internal");
   }
}
