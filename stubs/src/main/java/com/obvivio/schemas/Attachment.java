/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class Attachment implements java.io.Serializable {
   private String contentId;
   private byte[] contentData;
   private String locale;
   private String contentType;

   public Attachment() {
   }

   public Attachment(String contentId, byte[] contentData, String locale, String contentType) {
      this.contentId = contentId;
      this.contentData = contentData;
      this.locale = locale;
      this.contentType = contentType;
   }

   public String getContentId() {
      return this.contentId;
   }

   public void setContentId(String contentId) {
      this.contentId = contentId;
   }

   public byte[] getContentData() {
      return this.contentData;
   }

   public void setContentData(byte[] contentData) {
      this.contentData = contentData;
   }

   public String getLocale() {
      return this.locale;
   }

   public void setLocale(String locale) {
      this.locale = locale;
   }

   public String getContentType() {
      return this.contentType;
   }

   public void setContentType(String contentType) {
      this.contentType = contentType;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(Attachment.class, "http://schemas.obvivio.com/actuate11");
   }
}
