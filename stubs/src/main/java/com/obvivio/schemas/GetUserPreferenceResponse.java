/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class GetUserPreferenceResponse implements java.io.Serializable {
   private String preferences;

   public GetUserPreferenceResponse() {
   }

   public GetUserPreferenceResponse(String preferences) {
      this.preferences = preferences;
   }

   public String getPreferences() {
      return this.preferences;
   }

   public void setPreferences(String preferences) {
      this.preferences = preferences;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetUserPreferenceResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
