/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class Record implements java.io.Serializable {
   private FieldValue[] fieldValue;

   public Record() {
   }

   public Record(FieldValue[] fieldValue) {
      this.fieldValue = fieldValue;
   }

   public FieldValue[] getFieldValue() {
      return this.fieldValue;
   }

   public void setFieldValue(FieldValue[] fieldValue) {
      this.fieldValue = fieldValue;
   }

   public FieldValue getFieldValue(int i) {
      return this.fieldValue[i];
   }

   public void setFieldValue(int i, FieldValue value) {
      this.fieldValue[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(Record.class, "http://schemas.obvivio.com/actuate11");
   }
}
