/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class GetDocumentConversionOptionsResponse implements java.io.Serializable {
   private ArrayOfParameterDefinition conversionOptions;

   public GetDocumentConversionOptionsResponse() {
   }

   public GetDocumentConversionOptionsResponse(ArrayOfParameterDefinition conversionOptions) {
      this.conversionOptions = conversionOptions;
   }

   public ArrayOfParameterDefinition getConversionOptions() {
      return this.conversionOptions;
   }

   public void setConversionOptions(ArrayOfParameterDefinition conversionOptions) {
      this.conversionOptions = conversionOptions;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetDocumentConversionOptionsResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
