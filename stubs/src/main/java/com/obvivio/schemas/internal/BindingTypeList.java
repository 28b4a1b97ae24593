/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas.internal;

public final class BindingTypeList {
   public static final Class[] BEANS = {
      ObjectReference.class,
      AttributeNameValuePair.class,
      AddConfigurationObject.class,
      AddConfigurationObjectResponse.class,
      GetConfigurationAttributes.class,
      GetConfigurationAttributesResponse.class,
      ConfigAttribute.class,
      GetConfigurationList.class,
      GetConfigurationListResponse.class,
      ConfigList.class,
      GetConfigurationObject.class,
      GetConfigurationObjectResponse.class,
      ConfigFilterParams.class,
      ConfigObject.class,
      GetTemplateList.class,
      GetTemplateListResponse.class,
      Template.class,
      RemoveConfigurationAttributes.class,
      RemoveConfigurationAttributesResponse.class,
      RemoveConfigurationObject.class,
      RemoveConfigurationObjectResponse.class,
      SetConfigurationAttributes.class,
      SetConfigurationAttributesResponse.class,
      SetConfigurationList.class,
      SetConfigurationListResponse.class,
      ArrayOfString.class,
      ArrayOfAttributeNameValuePair.class,
      ArrayOfConfigAttribute.class,
      ArrayOfTemplate.class,
   };
   public static final Class[] ENUMS = {
   };
   public static final String[] OPERATIONS = {
      "AddConfigurationObject",
      "GetConfigurationAttributes",
      "GetConfigurationList",
      "GetConfigurationObject",
      "GetTemplateList",
      "RemoveConfigurationAttributes",
      "RemoveConfigurationObject",
      "SetConfigurationAttributes",
      "SetConfigurationList",
   };
   public static final Class[] REQUESTS = {
      AddConfigurationObject.class,
      GetConfigurationAttributes.class,
      GetConfigurationList.class,
      GetConfigurationObject.class,
      GetTemplateList.class,
      RemoveConfigurationAttributes.class,
      RemoveConfigurationObject.class,
      SetConfigurationAttributes.class,
      SetConfigurationList.class,
   };
   public static final Class[] RESPONSES = {
      AddConfigurationObjectResponse.class,
      GetConfigurationAttributesResponse.class,
      GetConfigurationListResponse.class,
      GetConfigurationObjectResponse.class,
      GetTemplateListResponse.class,
      RemoveConfigurationAttributesResponse.class,
      RemoveConfigurationObjectResponse.class,
      SetConfigurationAttributesResponse.class,
      SetConfigurationListResponse.class,
   };
}
