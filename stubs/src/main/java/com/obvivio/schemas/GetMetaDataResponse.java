/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class GetMetaDataResponse implements java.io.Serializable {
   private ArrayOfNameValuePair metaData;

   public GetMetaDataResponse() {
   }

   public GetMetaDataResponse(ArrayOfNameValuePair metaData) {
      this.metaData = metaData;
   }

   public ArrayOfNameValuePair getMetaData() {
      return this.metaData;
   }

   public void setMetaData(ArrayOfNameValuePair metaData) {
      this.metaData = metaData;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetMetaDataResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
