/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Holds a file-selection reply as plain properties. Unlike the binding's Axis beans, which compare
 * field values, this stub does not override equals or hashCode, so equality is object identity.
 */
public class SelectFilesResponse implements java.io.Serializable {
   private Long totalCount;
   private ArrayOfFileContent contentItemList;
   private ArrayOfFile itemList;

   public SelectFilesResponse() {
   }

   public SelectFilesResponse(Long totalCount, ArrayOfFileContent contentItemList, ArrayOfFile itemList) {
      this.totalCount = totalCount;
      this.contentItemList = contentItemList;
      this.itemList = itemList;
   }

   public Long getTotalCount() {
      return this.totalCount;
   }

   public void setTotalCount(Long totalCount) {
      this.totalCount = totalCount;
   }

   public ArrayOfFileContent getContentItemList() {
      return this.contentItemList;
   }

   public void setContentItemList(ArrayOfFileContent contentItemList) {
      this.contentItemList = contentItemList;
   }

   public ArrayOfFile getItemList() {
      return this.itemList;
   }

   public void setItemList(ArrayOfFile itemList) {
      this.itemList = itemList;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(SelectFilesResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
