/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas.internal;

public class GetTemplateListResponse implements java.io.Serializable {
   private ArrayOfTemplate templateList;

   public GetTemplateListResponse() {
   }

   public GetTemplateListResponse(ArrayOfTemplate templateList) {
      this.templateList = templateList;
   }

   public ArrayOfTemplate getTemplateList() {
      return this.templateList;
   }

   public void setTemplateList(ArrayOfTemplate templateList) {
      this.templateList = templateList;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(GetTemplateListResponse.class, "http://schemas.obvivio.com/actuate11/internal");
   }
}
