/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class JobSearch implements java.io.Serializable {
   private ArrayOfJobCondition conditionArray;

   public JobSearch() {
   }

   public JobSearch(ArrayOfJobCondition conditionArray) {
      this.conditionArray = conditionArray;
   }

   public ArrayOfJobCondition getConditionArray() {
      return this.conditionArray;
   }

   public void setConditionArray(ArrayOfJobCondition conditionArray) {
      this.conditionArray = conditionArray;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(JobSearch.class, "http://schemas.obvivio.com/actuate11");
   }
}
