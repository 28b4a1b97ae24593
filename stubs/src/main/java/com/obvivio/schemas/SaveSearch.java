/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Serializable bean of four fields, set by constructor or setters with no null checks; getTypeDesc
 * asks BindingTypes for Axis type metadata by class and namespace.
 */
public class SaveSearch implements java.io.Serializable {
   private ObjectIdentifier basedOnFile;
   private NewFile searchFile;
   private ArrayOfComponentIdentifier selectList;
   private ArrayOfComponent searchList;

   public SaveSearch() {
   }

   public SaveSearch(ObjectIdentifier basedOnFile, NewFile searchFile, ArrayOfComponentIdentifier selectList, ArrayOfComponent searchList) {
      this.basedOnFile = basedOnFile;
      this.searchFile = searchFile;
      this.selectList = selectList;
      this.searchList = searchList;
   }

   public ObjectIdentifier getBasedOnFile() {
      return this.basedOnFile;
   }

   public void setBasedOnFile(ObjectIdentifier basedOnFile) {
      this.basedOnFile = basedOnFile;
   }

   public NewFile getSearchFile() {
      return this.searchFile;
   }

   public void setSearchFile(NewFile searchFile) {
      this.searchFile = searchFile;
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
      return com.obvivio.schemas.BindingTypes.typeDesc(SaveSearch.class, "http://schemas.obvivio.com/actuate11");
   }
}
