/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class ArrayOfPropertyValue implements java.io.Serializable {
   private PropertyValue[] propertyValue;

   public ArrayOfPropertyValue() {
   }

   public ArrayOfPropertyValue(PropertyValue[] propertyValue) {
      this.propertyValue = propertyValue;
   }

   public PropertyValue[] getPropertyValue() {
      return this.propertyValue;
   }

   public void setPropertyValue(PropertyValue[] propertyValue) {
      this.propertyValue = propertyValue;
   }

   public PropertyValue getPropertyValue(int i) {
      return this.propertyValue[i];
   }

   public void setPropertyValue(int i, PropertyValue value) {
      this.propertyValue[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ArrayOfPropertyValue.class, "http://schemas.obvivio.com/actuate11");
   }
}
