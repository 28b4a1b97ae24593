/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Holds one user-update operation as plain properties. Unlike the binding's Axis beans, whose
 * equals and hashCode compare every field value, this stub overrides neither, so two operations
 * with the same attributes and channel lists are equal only if they are the same object.
 */
public class UpdateUserOperation implements java.io.Serializable {
   private User setAttributes;
   private ArrayOfString setChannelSubscriptionById;
   private ArrayOfString setChannelSubscriptionByName;
   private ArrayOfString subscribeToChannelsById;
   private ArrayOfString subscribeToChannelsByName;
   private ArrayOfString unsubscribeFromChannelsByName;
   private ArrayOfString unsubscribeFromChannelsbyId;

   public UpdateUserOperation() {
   }

   public UpdateUserOperation(User setAttributes, ArrayOfString setChannelSubscriptionById, ArrayOfString setChannelSubscriptionByName, ArrayOfString subscribeToChannelsById, ArrayOfString subscribeToChannelsByName, ArrayOfString unsubscribeFromChannelsByName, ArrayOfString unsubscribeFromChannelsbyId) {
      this.setAttributes = setAttributes;
      this.setChannelSubscriptionById = setChannelSubscriptionById;
      this.setChannelSubscriptionByName = setChannelSubscriptionByName;
      this.subscribeToChannelsById = subscribeToChannelsById;
      this.subscribeToChannelsByName = subscribeToChannelsByName;
      this.unsubscribeFromChannelsByName = unsubscribeFromChannelsByName;
      this.unsubscribeFromChannelsbyId = unsubscribeFromChannelsbyId;
   }

   public User getSetAttributes() {
      return this.setAttributes;
   }

   public void setSetAttributes(User setAttributes) {
      this.setAttributes = setAttributes;
   }

   public ArrayOfString getSetChannelSubscriptionById() {
      return this.setChannelSubscriptionById;
   }

   public void setSetChannelSubscriptionById(ArrayOfString setChannelSubscriptionById) {
      this.setChannelSubscriptionById = setChannelSubscriptionById;
   }

   public ArrayOfString getSetChannelSubscriptionByName() {
      return this.setChannelSubscriptionByName;
   }

   public void setSetChannelSubscriptionByName(ArrayOfString setChannelSubscriptionByName) {
      this.setChannelSubscriptionByName = setChannelSubscriptionByName;
   }

   public ArrayOfString getSubscribeToChannelsById() {
      return this.subscribeToChannelsById;
   }

   public void setSubscribeToChannelsById(ArrayOfString subscribeToChannelsById) {
      this.subscribeToChannelsById = subscribeToChannelsById;
   }

   public ArrayOfString getSubscribeToChannelsByName() {
      return this.subscribeToChannelsByName;
   }

   public void setSubscribeToChannelsByName(ArrayOfString subscribeToChannelsByName) {
      this.subscribeToChannelsByName = subscribeToChannelsByName;
   }

   public ArrayOfString getUnsubscribeFromChannelsByName() {
      return this.unsubscribeFromChannelsByName;
   }

   public void setUnsubscribeFromChannelsByName(ArrayOfString unsubscribeFromChannelsByName) {
      this.unsubscribeFromChannelsByName = unsubscribeFromChannelsByName;
   }

   public ArrayOfString getUnsubscribeFromChannelsbyId() {
      return this.unsubscribeFromChannelsbyId;
   }

   public void setUnsubscribeFromChannelsbyId(ArrayOfString unsubscribeFromChannelsbyId) {
      this.unsubscribeFromChannelsbyId = unsubscribeFromChannelsbyId;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(UpdateUserOperation.class, "http://schemas.obvivio.com/actuate11");
   }
}
