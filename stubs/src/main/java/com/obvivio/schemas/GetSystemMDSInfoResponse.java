/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class GetSystemMDSInfoResponse implements java.io.Serializable {
   private ArrayOfMDSInfo MDSInfoList;

   public GetSystemMDSInfoResponse() {
   }

   public GetSystemMDSInfoResponse(ArrayOfMDSInfo MDSInfoList) {
      this.MDSInfoList = MDSInfoList;
   }

   public ArrayOfMDSInfo getMDSInfoList() {
      return this.MDSInfoList;
   }

   public void setMDSInfoList(ArrayOfMDSInfo MDSInfoList) {
      this.MDSInfoList = MDSInfoList;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetSystemMDSInfoResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
