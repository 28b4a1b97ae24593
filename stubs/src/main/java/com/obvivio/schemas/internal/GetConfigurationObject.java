/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas.internal;

public class GetConfigurationObject implements java.io.Serializable {
   private ObjectReference domain;
   private ObjectReference object;
   private boolean isNewObject;
   private ConfigFilterParams filterParams;

   public GetConfigurationObject() {
   }

   public GetConfigurationObject(ObjectReference domain, ObjectReference object, boolean isNewObject, ConfigFilterParams filterParams) {
      this.domain = domain;
      this.object = object;
      this.isNewObject = isNewObject;
      this.filterParams = filterParams;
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

   public boolean getIsNewObject() {
      return this.isNewObject;
   }

   public void setIsNewObject(boolean isNewObject) {
      this.isNewObject = isNewObject;
   }

   public ConfigFilterParams getFilterParams() {
      return this.filterParams;
   }

   public void setFilterParams(ConfigFilterParams filterParams) {
      this.filterParams = filterParams;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetConfigurationObject.class, "http://schemas.obvivio.com/actuate11/internal");
   }
}
