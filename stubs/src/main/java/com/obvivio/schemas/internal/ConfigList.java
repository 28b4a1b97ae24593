/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas.internal;

public class ConfigList implements java.io.Serializable {
   private String listName;
   private ArrayOfString listItems;

   public ConfigList() {
   }

   public ConfigList(String listName, ArrayOfString listItems) {
      this.listName = listName;
      this.listItems = listItems;
   }

   public String getListName() {
      return this.listName;
   }

   public void setListName(String listName) {
      this.listName = listName;
   }

   public ArrayOfString getListItems() {
      return this.listItems;
   }

   public void setListItems(ArrayOfString listItems) {
      this.listItems = listItems;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ConfigList.class, "http://schemas.obvivio.com/actuate11/internal");
   }
}
