/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class SystemLoginResponse implements java.io.Serializable {
   private String authId;

   public SystemLoginResponse() {
   }

   public SystemLoginResponse(String authId) {
      this.authId = authId;
   }

   public String getAuthId() {
      return this.authId;
   }

   public void setAuthId(String authId) {
      this.authId = authId;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(SystemLoginResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
