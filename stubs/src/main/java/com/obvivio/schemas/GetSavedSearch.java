/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class GetSavedSearch implements java.io.Serializable {
   private ObjectIdentifier basedOnObject;
   private ObjectIdentifier searchObject;

   public GetSavedSearch() {
   }

   public GetSavedSearch(ObjectIdentifier basedOnObject, ObjectIdentifier searchObject) {
      this.basedOnObject = basedOnObject;
      this.searchObject = searchObject;
   }

   public ObjectIdentifier getBasedOnObject() {
      return this.basedOnObject;
   }

   public void setBasedOnObject(ObjectIdentifier basedOnObject) {
      this.basedOnObject = basedOnObject;
   }

   public ObjectIdentifier getSearchObject() {
      return this.searchObject;
   }

   public void setSearchObject(ObjectIdentifier searchObject) {
      this.searchObject = searchObject;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetSavedSearch.class, "http://schemas.obvivio.com/actuate11");
   }
}
