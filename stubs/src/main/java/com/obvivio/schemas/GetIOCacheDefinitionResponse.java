/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class GetIOCacheDefinitionResponse implements java.io.Serializable {
   private IOCacheDefinition IOCacheDefinition;

   public GetIOCacheDefinitionResponse() {
   }

   public GetIOCacheDefinitionResponse(IOCacheDefinition IOCacheDefinition) {
      this.IOCacheDefinition = IOCacheDefinition;
   }

   public IOCacheDefinition getIOCacheDefinition() {
      return this.IOCacheDefinition;
   }

   public void setIOCacheDefinition(IOCacheDefinition IOCacheDefinition) {
      this.IOCacheDefinition = IOCacheDefinition;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetIOCacheDefinitionResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
