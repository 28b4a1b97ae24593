/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * With no equals or hashCode, responses compare by identity, unlike Axis-generated beans, which
 * compare field by field.
 */
public class GetFileACLResponse implements java.io.Serializable {
   private ArrayOfPermission ACL;
   private String fetchHandle;
   private Integer totalCount;

   public GetFileACLResponse() {
   }

   public GetFileACLResponse(ArrayOfPermission ACL, String fetchHandle, Integer totalCount) {
      this.ACL = ACL;
      this.fetchHandle = fetchHandle;
      this.totalCount = totalCount;
   }

   public ArrayOfPermission getACL() {
      return this.ACL;
   }

   public void setACL(ArrayOfPermission ACL) {
      this.ACL = ACL;
   }

   public String getFetchHandle() {
      return this.fetchHandle;
   }

   public void setFetchHandle(String fetchHandle) {
      this.fetchHandle = fetchHandle;
   }

   public Integer getTotalCount() {
      return this.totalCount;
   }

   public void setTotalCount(Integer totalCount) {
      this.totalCount = totalCount;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetFileACLResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
