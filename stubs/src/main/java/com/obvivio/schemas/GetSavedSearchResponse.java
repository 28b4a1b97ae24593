/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class GetSavedSearchResponse implements java.io.Serializable {
   private ArrayOfComponentIdentifier selectList;
   private ArrayOfComponent searchList;

   public GetSavedSearchResponse() {
   }

   public GetSavedSearchResponse(ArrayOfComponentIdentifier selectList, ArrayOfComponent searchList) {
      this.selectList = selectList;
      this.searchList = searchList;
   }

   public ArrayOfComponentIdentifier getSelectList() {
      return this.selectList;
   }

   public void setSelectList(ArrayOfComponentIdentifier selectList) {
      this.selectList = selectList;
   }

   public ArrayOfComponent getSearchList() {
      return this.searchList;
   }

   public void setSearchList(ArrayOfComponent searchList) {
      this.searchList = searchList;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetSavedSearchResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
