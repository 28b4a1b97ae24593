/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class JobScheduleSearch implements java.io.Serializable {
   private ArrayOfJobScheduleCondition conditionArray;

   public JobScheduleSearch() {
   }

   public JobScheduleSearch(ArrayOfJobScheduleCondition conditionArray) {
      this.conditionArray = conditionArray;
   }

   public ArrayOfJobScheduleCondition getConditionArray() {
      return this.conditionArray;
   }

   public void setConditionArray(ArrayOfJobScheduleCondition conditionArray) {
      this.conditionArray = conditionArray;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(JobScheduleSearch.class, "http://schemas.obvivio.com/actuate11");
   }
}
