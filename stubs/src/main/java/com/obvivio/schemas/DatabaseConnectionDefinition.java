/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Has no equals or hashCode, so equality is identity, unlike Axis WSDL2Java beans, which compare
 * every field.
 */
public class DatabaseConnectionDefinition implements java.io.Serializable {
   private String fileName;
   private String type;
   private ArrayOfPropertyValue connectionParameters;

   public DatabaseConnectionDefinition() {
   }

   public DatabaseConnectionDefinition(String fileName, String type, ArrayOfPropertyValue connectionParameters) {
      this.fileName = fileName;
      this.type = type;
      this.connectionParameters = connectionParameters;
   }

   public String getFileName() {
      return this.fileName;
   }

   public void setFileName(String fileName) {
      this.fileName = fileName;
   }

   public String getType() {
      return this.type;
   }

   public void setType(String type) {
      this.type = type;
   }

   public ArrayOfPropertyValue getConnectionParameters() {
      return this.connectionParameters;
   }

   public void setConnectionParameters(ArrayOfPropertyValue connectionParameters) {
      this.connectionParameters = connectionParameters;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(DatabaseConnectionDefinition.class, "http://schemas.obvivio.com/actuate11");
   }
}
