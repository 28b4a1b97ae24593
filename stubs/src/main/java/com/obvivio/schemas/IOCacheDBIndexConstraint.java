/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class IOCacheDBIndexConstraint implements java.io.Serializable {
   private String columnName;
   private Boolean isUnique;

   public IOCacheDBIndexConstraint() {
   }

   public IOCacheDBIndexConstraint(String columnName, Boolean isUnique) {
      this.columnName = columnName;
      this.isUnique = isUnique;
   }

   public String getColumnName() {
      return this.columnName;
   }

   public void setColumnName(String columnName) {
      this.columnName = columnName;
   }

   public Boolean getIsUnique() {
      return this.isUnique;
   }

   public void setIsUnique(Boolean isUnique) {
      this.isUnique = isUnique;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(IOCacheDBIndexConstraint.class, "http://schemas.obvivio.com/actuate11");
   }
}
