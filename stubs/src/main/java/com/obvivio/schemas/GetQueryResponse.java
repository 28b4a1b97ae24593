/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class GetQueryResponse implements java.io.Serializable {
   private Query query;

   public GetQueryResponse() {
   }

   public GetQueryResponse(Query query) {
      this.query = query;
   }

   public Query getQuery() {
      return this.query;
   }

   public void setQuery(Query query) {
      this.query = query;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetQueryResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
