/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Channel fields travel through the descriptor BindingTypes builds. Unlike a WSDL2Java bean, this
 * class keeps Object's identity equals and hashCode, so two channels with equal fields are not
 * equal.
 */
public class Channel implements java.io.Serializable {
   private String name;
   private String description;
   private String largeImageURL;
   private String smallImageURL;
   private Long expiration;
   private Long pollingInterval;

   public Channel() {
   }

   public Channel(String name, String description, String largeImageURL, String smallImageURL, Long expiration, Long pollingInterval) {
      this.name = name;
      this.description = description;
      this.largeImageURL = largeImageURL;
      this.smallImageURL = smallImageURL;
      this.expiration = expiration;
      this.pollingInterval = pollingInterval;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public String getDescription() {
      return this.description;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public String getLargeImageURL() {
      return this.largeImageURL;
   }

   public void setLargeImageURL(String largeImageURL) {
      this.largeImageURL = largeImageURL;
   }

   public String getSmallImageURL() {
      return this.smallImageURL;
   }

   public void setSmallImageURL(String smallImageURL) {
      this.smallImageURL = smallImageURL;
   }

   public Long getExpiration() {
      return this.expiration;
   }

   public void setExpiration(Long expiration) {
      this.expiration = expiration;
   }

   public Long getPollingInterval() {
      return this.pollingInterval;
   }

   public void setPollingInterval(Long pollingInterval) {
      this.pollingInterval = pollingInterval;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(Channel.class, "http://schemas.obvivio.com/actuate11");
   }
}
