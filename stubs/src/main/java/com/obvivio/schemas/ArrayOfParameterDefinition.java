/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class ArrayOfParameterDefinition implements java.io.Serializable {
   private ParameterDefinition[] parameterDefinition;

   public ArrayOfParameterDefinition() {
   }

   public ArrayOfParameterDefinition(ParameterDefinition[] parameterDefinition) {
      this.parameterDefinition = parameterDefinition;
   }

   public ParameterDefinition[] getParameterDefinition() {
      return this.parameterDefinition;
   }

   public void setParameterDefinition(ParameterDefinition[] parameterDefinition) {
      this.parameterDefinition = parameterDefinition;
   }

   public ParameterDefinition getParameterDefinition(int i) {
      return this.parameterDefinition[i];
   }

   public void setParameterDefinition(int i, ParameterDefinition value) {
      this.parameterDefinition[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ArrayOfParameterDefinition.class, "http://schemas.obvivio.com/actuate11");
   }
}
