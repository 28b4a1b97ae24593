/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas.internal;

public class GetConfigurationList implements java.io.Serializable {
   private ObjectReference domain;
   private ObjectReference object;
   private String listName;

   public GetConfigurationList() {
   }

   public GetConfigurationList(ObjectReference domain, ObjectReference object, String listName) {
      this.domain = domain;
      this.object = object;
      this.listName = listName;
   }

   public ObjectReference getDomain() {
      return this.domain;
   }

   public void setDomain(ObjectReference domain) {
      this.domain = domain;
   }

   public ObjectReference getObject() {
      return this.object;
   }

   public void setObject(ObjectReference object) {
      this.object = object;
   }

   public String getListName() {
      return this.listName;
   }

   public void setListName(String listName) {
      this.listName = listName;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetConfigurationList.class, "http://schemas.obvivio.com/actuate11/internal");
   }
}
