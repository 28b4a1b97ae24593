/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Holds a user-update request as plain properties. Unlike the binding's Axis beans, this stub does
 * not override equals or hashCode, so equality is identity.
 */
public class UpdateUser implements java.io.Serializable {
   private UpdateUserOperationGroup updateUserOperationGroup;
   private String name;
   private ArrayOfString nameList;

   public UpdateUser() {
   }

   public UpdateUser(UpdateUserOperationGroup updateUserOperationGroup, String name, ArrayOfString nameList) {
      this.updateUserOperationGroup = updateUserOperationGroup;
      this.name = name;
      this.nameList = nameList;
   }

   public UpdateUserOperationGroup getUpdateUserOperationGroup() {
      return this.updateUserOperationGroup;
   }

   public void setUpdateUserOperationGroup(UpdateUserOperationGroup updateUserOperationGroup) {
      this.updateUserOperationGroup = updateUserOperationGroup;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public ArrayOfString getNameList() {
      return this.nameList;
   }

   public void setNameList(ArrayOfString nameList) {
      this.nameList = nameList;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(UpdateUser.class, "http://schemas.obvivio.com/actuate11");
   }
}
