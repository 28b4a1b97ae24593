/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class GetFolderItemsResponse implements java.io.Serializable {
   private ArrayOfFile itemList;

   public GetFolderItemsResponse() {
   }

   public GetFolderItemsResponse(ArrayOfFile itemList) {
      this.itemList = itemList;
   }

   public ArrayOfFile getItemList() {
      return this.itemList;
   }

   public void setItemList(ArrayOfFile itemList) {
      this.itemList = itemList;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetFolderItemsResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
