/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class SelectUsersResponse implements java.io.Serializable {
   private ArrayOfUser users;

   public SelectUsersResponse() {
   }

   public SelectUsersResponse(ArrayOfUser users) {
      this.users = users;
   }

   public ArrayOfUser getUsers() {
      return this.users;
   }

   public void setUsers(ArrayOfUser users) {
      this.users = users;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(SelectUsersResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
