/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Has no equals or hashCode, so equality is identity, unlike Axis WSDL2Java beans, which compare
 * every field.
 */
public class FileSearch implements java.io.Serializable {
   private Boolean fetchDirection;
   private Integer fetchSize;
   private ArrayOfFileCondition conditionArray;
   private FileCondition condition;

   public FileSearch() {
   }

   public FileSearch(Boolean fetchDirection, Integer fetchSize, ArrayOfFileCondition conditionArray, FileCondition condition) {
      this.fetchDirection = fetchDirection;
      this.fetchSize = fetchSize;
      this.conditionArray = conditionArray;
      this.condition = condition;
   }

   public Boolean getFetchDirection() {
      return this.fetchDirection;
   }

   public void setFetchDirection(Boolean fetchDirection) {
      this.fetchDirection = fetchDirection;
   }

   public Integer getFetchSize() {
      return this.fetchSize;
   }

   public void setFetchSize(Integer fetchSize) {
      this.fetchSize = fetchSize;
   }

   public ArrayOfFileCondition getConditionArray() {
      return this.conditionArray;
   }

   public void setConditionArray(ArrayOfFileCondition conditionArray) {
      this.conditionArray = conditionArray;
   }

   public FileCondition getCondition() {
      return this.condition;
   }

   public void setCondition(FileCondition condition) {
      this.condition = condition;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(FileSearch.class, "http://schemas.obvivio.com/actuate11");
   }
}
