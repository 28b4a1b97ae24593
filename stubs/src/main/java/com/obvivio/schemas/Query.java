/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class Query implements java.io.Serializable {
   private ArrayOfParameterDefinition parameterDefinitionList;

   public Query() {
   }

   public Query(ArrayOfParameterDefinition parameterDefinitionList) {
      this.parameterDefinitionList = parameterDefinitionList;
   }

   public ArrayOfParameterDefinition getParameterDefinitionList() {
      return this.parameterDefinitionList;
   }

   public void setParameterDefinitionList(ArrayOfParameterDefinition parameterDefinitionList) {
      this.parameterDefinitionList = parameterDefinitionList;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(Query.class, "http://schemas.obvivio.com/actuate11");
   }
}
