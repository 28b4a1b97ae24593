/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class ArrayOfUser implements java.io.Serializable {
   private User[] user;

   public ArrayOfUser() {
   }

   public ArrayOfUser(User[] user) {
      this.user = user;
   }

   public User[] getUser() {
      return this.user;
   }

   public void setUser(User[] user) {
      this.user = user;
   }

   public User getUser(int i) {
      return this.user[i];
   }

   public void setUser(int i, User value) {
      this.user[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ArrayOfUser.class, "http://schemas.obvivio.com/actuate11");
   }
}
