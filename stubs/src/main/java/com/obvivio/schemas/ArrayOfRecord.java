/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class ArrayOfRecord implements java.io.Serializable {
   private Record[] record;

   public ArrayOfRecord() {
   }

   public ArrayOfRecord(Record[] record) {
      this.record = record;
   }

   public Record[] getRecord() {
      return this.record;
   }

   public void setRecord(Record[] record) {
      this.record = record;
   }

   public Record getRecord(int i) {
      return this.record[i];
   }

   public void setRecord(int i, Record value) {
      this.record[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ArrayOfRecord.class, "http://schemas.obvivio.com/actuate11");
   }
}
