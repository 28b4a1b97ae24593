/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class GetVolumePropertiesResponse implements java.io.Serializable {
   private Volume volumeProperties;

   public GetVolumePropertiesResponse() {
   }

   public GetVolumePropertiesResponse(Volume volumeProperties) {
      this.volumeProperties = volumeProperties;
   }

   public Volume getVolumeProperties() {
      return this.volumeProperties;
   }

   public void setVolumeProperties(Volume volumeProperties) {
      this.volumeProperties = volumeProperties;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetVolumePropertiesResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
