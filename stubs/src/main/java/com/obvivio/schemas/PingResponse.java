/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class PingResponse implements java.io.Serializable {
   private String reply;

   public PingResponse() {
   }

   public PingResponse(String reply) {
      this.reply = reply;
   }

   public String getReply() {
      return this.reply;
   }

   public void setReply(String reply) {
      this.reply = reply;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(PingResponse.class, "http://schemas.obvivio.com/actuate11");
   }
}
