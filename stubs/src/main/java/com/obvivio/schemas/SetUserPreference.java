/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class SetUserPreference implements java.io.Serializable {
   private String userName;
   private String preferences;

   public SetUserPreference() {
   }

   public SetUserPreference(String userName, String preferences) {
      this.userName = userName;
      this.preferences = preferences;
   }

   public String getUserName() {
      return this.userName;
   }

   public void setUserName(String userName) {
      this.userName = userName;
   }

   public String getPreferences() {
      return this.preferences;
   }

   public void setPreferences(String preferences) {
      this.preferences = preferences;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(SetUserPreference.class, "http://schemas.obvivio.com/actuate11");
   }
}
