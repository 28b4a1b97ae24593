/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class GetConnectionPropertyAssigneesResponse implements java.io.Serializable {
   private ArrayOfString assignees;

   public GetConnectionPropertyAssigneesResponse() {
   }

   public GetConnectionPropertyAssigneesResponse(ArrayOfString assignees) {
      this.assignees = assignees;
   }

   public ArrayOfString getAssignees() {
      return this.assignees;
   }

   public void setAssignees(ArrayOfString assignees) {
      this.assignees = assignees;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetConnectionPropertyAssigneesResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
