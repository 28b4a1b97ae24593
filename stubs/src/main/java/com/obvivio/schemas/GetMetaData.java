/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class GetMetaData implements java.io.Serializable {
   private ObjectIdentifier object;
   private ArrayOfNameValuePair component;

   public GetMetaData() {
   }

   public GetMetaData(ObjectIdentifier object, ArrayOfNameValuePair component) {
      this.object = object;
      this.component = component;
   }

   public ObjectIdentifier getObject() {
      return this.object;
   }

   public void setObject(ObjectIdentifier object) {
      this.object = object;
   }

   public ArrayOfNameValuePair getComponent() {
      return this.component;
   }

   public void setComponent(ArrayOfNameValuePair component) {
      this.component = component;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetMetaData.class, "http://schemas.obvivio.com/actuate11");
   }
}
