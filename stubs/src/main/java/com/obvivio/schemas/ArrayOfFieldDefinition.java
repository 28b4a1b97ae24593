/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class ArrayOfFieldDefinition implements java.io.Serializable {
   private FieldDefinition[] fieldDefinition;

   public ArrayOfFieldDefinition() {
   }

   public ArrayOfFieldDefinition(FieldDefinition[] fieldDefinition) {
      this.fieldDefinition = fieldDefinition;
   }

   public FieldDefinition[] getFieldDefinition() {
      return this.fieldDefinition;
   }

   public void setFieldDefinition(FieldDefinition[] fieldDefinition) {
      this.fieldDefinition = fieldDefinition;
   }

   public FieldDefinition getFieldDefinition(int i) {
      return this.fieldDefinition[i];
   }

   public void setFieldDefinition(int i, FieldDefinition value) {
      this.fieldDefinition[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ArrayOfFieldDefinition.class, "http://schemas.obvivio.com/actuate11");
   }
}
