/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class ArrayOfParameterValue implements java.io.Serializable {
   private ParameterValue[] parameterValue;

   public ArrayOfParameterValue() {
   }

   public ArrayOfParameterValue(ParameterValue[] parameterValue) {
      this.parameterValue = parameterValue;
   }

   public ParameterValue[] getParameterValue() {
      return this.parameterValue;
   }

   public void setParameterValue(ParameterValue[] parameterValue) {
      this.parameterValue = parameterValue;
   }

   public ParameterValue getParameterValue(int i) {
      return this.parameterValue[i];
   }

   public void setParameterValue(int i, ParameterValue value) {
      this.parameterValue[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ArrayOfParameterValue.class, "http://schemas.obvivio.com/actuate11");
   }
}
