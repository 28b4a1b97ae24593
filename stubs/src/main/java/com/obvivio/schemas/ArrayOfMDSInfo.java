/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class ArrayOfMDSInfo implements java.io.Serializable {
   private MDSInfo[] MDSInfo;

   public ArrayOfMDSInfo() {
   }

   public ArrayOfMDSInfo(MDSInfo[] MDSInfo) {
      this.MDSInfo = MDSInfo;
   }

   public MDSInfo[] getMDSInfo() {
      return this.MDSInfo;
   }

   public void setMDSInfo(MDSInfo[] MDSInfo) {
      this.MDSInfo = MDSInfo;
   }

   public MDSInfo getMDSInfo(int i) {
      return this.MDSInfo[i];
   }

   public void setMDSInfo(int i, MDSInfo value) {
      this.MDSInfo[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ArrayOfMDSInfo.class, "http://schemas.obvivio.com/actuate11");
   }
}
