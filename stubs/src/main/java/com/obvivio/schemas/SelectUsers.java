/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class SelectUsers implements java.io.Serializable {
   private ArrayOfString resultDef;
   private UserSearch search;
   private String name;

   public SelectUsers() {
   }

   public SelectUsers(ArrayOfString resultDef, UserSearch search, String name) {
      this.resultDef = resultDef;
      this.search = search;
      this.name = name;
   }

   public ArrayOfString getResultDef() {
      return this.resultDef;
   }

   public void setResultDef(ArrayOfString resultDef) {
      this.resultDef = resultDef;
   }

   public UserSearch getSearch() {
      return this.search;
   }

   public void setSearch(UserSearch search) {
      this.search = search;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(SelectUsers.class, "http://schemas.obvivio.com/actuate11");
   }
}
