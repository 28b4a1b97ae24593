/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Holds one file-update operation as plain properties. Unlike the binding's Axis beans, this stub
 * does not override equals or hashCode, so equality is object identity.
 */
public class UpdateFileOperation implements java.io.Serializable {
   private File setAttributes;
   private ArrayOfPermission setPermissions;
   private ArrayOfPermission grantPermissions;

   public UpdateFileOperation() {
   }

   public UpdateFileOperation(File setAttributes, ArrayOfPermission setPermissions, ArrayOfPermission grantPermissions) {
      this.setAttributes = setAttributes;
      this.setPermissions = setPermissions;
      this.grantPermissions = grantPermissions;
   }

   public File getSetAttributes() {
      return this.setAttributes;
   }

   public void setSetAttributes(File setAttributes) {
      this.setAttributes = setAttributes;
   }

   public ArrayOfPermission getSetPermissions() {
      return this.setPermissions;
   }

   public void setSetPermissions(ArrayOfPermission setPermissions) {
      this.setPermissions = setPermissions;
   }

   public ArrayOfPermission getGrantPermissions() {
      return this.grantPermissions;
   }

   public void setGrantPermissions(ArrayOfPermission grantPermissions) {
      this.grantPermissions = grantPermissions;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(UpdateFileOperation.class, "http://schemas.obvivio.com/actuate11");
   }
}
