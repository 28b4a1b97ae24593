/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class GetSystemInfoResponse implements java.io.Serializable {
   private ArrayOfVolume volumes;

   public GetSystemInfoResponse() {
   }

   public GetSystemInfoResponse(ArrayOfVolume volumes) {
      this.volumes = volumes;
   }

   public ArrayOfVolume getVolumes() {
      return this.volumes;
   }

   public void setVolumes(ArrayOfVolume volumes) {
      this.volumes = volumes;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetSystemInfoResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
