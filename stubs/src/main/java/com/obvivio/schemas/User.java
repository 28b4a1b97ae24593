/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Serializable bean of seventeen fields, each set by the long constructor or its setter and
 * returned unchanged by its getter. Flags and counts use Boolean and Integer, so any field may be
 * null, as after the no-argument constructor; unboxing such a null into boolean or int throws
 * NullPointerException. The constructor assigns by position and neighbouring parameters share
 * types, such as sendEmailForSuccess, sendEmailForFailure and attachReportInEmail, three Booleans
 * in a row, so swapped arguments still compile. The subscription list is kept by reference.
 */
public class User implements java.io.Serializable {
   private String name;
   private String id;
   private String description;
   private Boolean isLoginDisabled;
   private String emailAddress;
   private String homeFolder;
   private String viewPreference;
   private Integer maxJobPriority;
   private Boolean sendNoticeForSuccess;
   private Boolean sendNoticeForFailure;
   private Integer successNoticeExpiration;
   private Integer failureNoticeExpiration;
   private Boolean sendEmailForSuccess;
   private Boolean sendEmailForFailure;
   private Boolean attachReportInEmail;
   private String defaultPrinterName;
   private ArrayOfString channelSubscriptionList;

   public User() {
   }

   public User(String name, String id, String description, Boolean isLoginDisabled, String emailAddress, String homeFolder, String viewPreference, Integer maxJobPriority, Boolean sendNoticeForSuccess, Boolean sendNoticeForFailure, Integer successNoticeExpiration, Integer failureNoticeExpiration, Boolean sendEmailForSuccess, Boolean sendEmailForFailure, Boolean attachReportInEmail, String defaultPrinterName, ArrayOfString channelSubscriptionList) {
      this.name = name;
      this.id = id;
      this.description = description;
      this.isLoginDisabled = isLoginDisabled;
      this.emailAddress = emailAddress;
      this.homeFolder = homeFolder;
      this.viewPreference = viewPreference;
      this.maxJobPriority = maxJobPriority;
      this.sendNoticeForSuccess = sendNoticeForSuccess;
      this.sendNoticeForFailure = sendNoticeForFailure;
      this.successNoticeExpiration = successNoticeExpiration;
      this.failureNoticeExpiration = failureNoticeExpiration;
      this.sendEmailForSuccess = sendEmailForSuccess;
      this.sendEmailForFailure = sendEmailForFailure;
      this.attachReportInEmail = attachReportInEmail;
      this.defaultPrinterName = defaultPrinterName;
      this.channelSubscriptionList = channelSubscriptionList;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public String getId() {
      return this.id;
   }

   public void setId(String id) {
      this.id = id;
   }

   public String getDescription() {
      return this.description;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public Boolean getIsLoginDisabled() {
      return this.isLoginDisabled;
   }

   public void setIsLoginDisabled(Boolean isLoginDisabled) {
      this.isLoginDisabled = isLoginDisabled;
   }

   public String getEmailAddress() {
      return this.emailAddress;
   }

   public void setEmailAddress(String emailAddress) {
      this.emailAddress = emailAddress;
   }

   public String getHomeFolder() {
      return this.homeFolder;
   }

   public void setHomeFolder(String homeFolder) {
      this.homeFolder = homeFolder;
   }

   public String getViewPreference() {
      return this.viewPreference;
   }

   public void setViewPreference(String viewPreference) {
      this.viewPreference = viewPreference;
   }

   public Integer getMaxJobPriority() {
      return this.maxJobPriority;
   }

   public void setMaxJobPriority(Integer maxJobPriority) {
      this.maxJobPriority = maxJobPriority;
   }

   public Boolean getSendNoticeForSuccess() {
      return this.sendNoticeForSuccess;
   }

   public void setSendNoticeForSuccess(Boolean sendNoticeForSuccess) {
      this.sendNoticeForSuccess = sendNoticeForSuccess;
   }

   public Boolean getSendNoticeForFailure() {
      return this.sendNoticeForFailure;
   }

   public void setSendNoticeForFailure(Boolean sendNoticeForFailure) {
      this.sendNoticeForFailure = sendNoticeForFailure;
   }

   public Integer getSuccessNoticeExpiration() {
      return this.successNoticeExpiration;
   }

   public void setSuccessNoticeExpiration(Integer successNoticeExpiration) {
      this.successNoticeExpiration = successNoticeExpiration;
   }

   public Integer getFailureNoticeExpiration() {
      return this.failureNoticeExpiration;
   }

   public void setFailureNoticeExpiration(Integer failureNoticeExpiration) {
      this.failureNoticeExpiration = failureNoticeExpiration;
   }

   public Boolean getSendEmailForSuccess() {
      return this.sendEmailForSuccess;
   }

   public void setSendEmailForSuccess(Boolean sendEmailForSuccess) {
      this.sendEmailForSuccess = sendEmailForSuccess;
   }

   public Boolean getSendEmailForFailure() {
      return this.sendEmailForFailure;
   }

   public void setSendEmailForFailure(Boolean sendEmailForFailure) {
      this.sendEmailForFailure = sendEmailForFailure;
   }

   public Boolean getAttachReportInEmail() {
      return this.attachReportInEmail;
   }

   public void setAttachReportInEmail(Boolean attachReportInEmail) {
      this.attachReportInEmail = attachReportInEmail;
   }

   public String getDefaultPrinterName() {
      return this.defaultPrinterName;
   }

   public void setDefaultPrinterName(String defaultPrinterName) {
      this.defaultPrinterName = defaultPrinterName;
   }

   public ArrayOfString getChannelSubscriptionList() {
      return this.channelSubscriptionList;
   }

   public void setChannelSubscriptionList(ArrayOfString channelSubscriptionList) {
      this.channelSubscriptionList = channelSubscriptionList;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(User.class, "http://schemas.obvivio.com/actuate11");
   }
}
