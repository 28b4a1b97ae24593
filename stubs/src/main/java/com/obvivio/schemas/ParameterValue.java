/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * With no equals or hashCode override, values compare by identity here, whereas Axis-generated
 * beans compare field by field.
 */
public class ParameterValue implements java.io.Serializable {
   private String name;
   private String group;
   private String value;
   private Boolean promptParameter;
   private ArrayOfRecord tableValue;

   public ParameterValue() {
   }

   public ParameterValue(String name, String group, String value, Boolean promptParameter, ArrayOfRecord tableValue) {
      this.name = name;
      this.group = group;
      this.value = value;
      this.promptParameter = promptParameter;
      this.tableValue = tableValue;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public String getGroup() {
      return this.group;
   }

   public void setGroup(String group) {
      this.group = group;
   }

   public String getValue() {
      return this.value;
   }

   public void setValue(String value) {
      this.value = value;
   }

   public Boolean getPromptParameter() {
      return this.promptParameter;
   }

   public void setPromptParameter(Boolean promptParameter) {
      this.promptParameter = promptParameter;
   }

   public ArrayOfRecord getTableValue() {
      return this.tableValue;
   }

   public void setTableValue(ArrayOfRecord tableValue) {
      this.tableValue = tableValue;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ParameterValue.class, "http://schemas.obvivio.com/actuate11");
   }
}
