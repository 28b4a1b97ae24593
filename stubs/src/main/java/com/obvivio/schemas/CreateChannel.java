/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class CreateChannel implements java.io.Serializable {
   private Channel channel;

   public CreateChannel() {
   }

   public CreateChannel(Channel channel) {
      this.channel = channel;
   }

   public Channel getChannel() {
      return this.channel;
   }

   public void setChannel(Channel channel) {
      this.channel = channel;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(CreateChannel.class, "http://schemas.obvivio.com/actuate11");
   }
}
