/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas.internal;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ActuateSoapPort extends Remote {
   AddConfigurationObjectResponse addConfigurationObject(AddConfigurationObject addConfigurationObject) throws RemoteException;

   GetConfigurationAttributesResponse getConfigurationAttributes(GetConfigurationAttributes getConfigurationAttributes) throws RemoteException;

   GetConfigurationListResponse getConfigurationList(GetConfigurationList getConfigurationList) throws RemoteException;

   GetConfigurationObjectResponse getConfigurationObject(GetConfigurationObject getConfigurationObject) throws RemoteException;

   GetTemplateListResponse getTemplateList(GetTemplateList getTemplateList) throws RemoteException;

   RemoveConfigurationAttributesResponse removeConfigurationAttributes(RemoveConfigurationAttributes removeConfigurationAttributes) throws RemoteException;

   RemoveConfigurationObjectResponse removeConfigurationObject(RemoveConfigurationObject removeConfigurationObject) throws RemoteException;

   SetConfigurationAttributesResponse setConfigurationAttributes(SetConfigurationAttributes setConfigurationAttributes) throws RemoteException;

   SetConfigurationListResponse setConfigurationList(SetConfigurationList setConfigurationList) throws RemoteException;
}
