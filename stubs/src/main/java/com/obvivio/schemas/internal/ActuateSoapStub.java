/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas.internal;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.rpc.Service;

import org.apache.axis.AxisFault;

import com.obvivio.schemas.BindingStub;

public class ActuateSoapStub extends BindingStub implements ActuateSoapPort {
   public ActuateSoapStub(URL endpointURL, Service service) throws AxisFault {
      super(endpointURL, service, "http://schemas.obvivio.com/actuate11/internal", BindingTypeList.BEANS, BindingTypeList.ENUMS, BindingTypeList.OPERATIONS,
            BindingTypeList.REQUESTS, BindingTypeList.RESPONSES);
   }

   public AddConfigurationObjectResponse addConfigurationObject(AddConfigurationObject addConfigurationObject) throws RemoteException {
      return (AddConfigurationObjectResponse)this.invoke(0, addConfigurationObject);
   }

   public GetConfigurationAttributesResponse getConfigurationAttributes(GetConfigurationAttributes getConfigurationAttributes) throws RemoteException {
      return (GetConfigurationAttributesResponse)this.invoke(1, getConfigurationAttributes);
   }

   public GetConfigurationListResponse getConfigurationList(GetConfigurationList getConfigurationList) throws RemoteException {
      return (GetConfigurationListResponse)this.invoke(2, getConfigurationList);
   }

   public GetConfigurationObjectResponse getConfigurationObject(GetConfigurationObject getConfigurationObject) throws RemoteException {
      return (GetConfigurationObjectResponse)this.invoke(3, getConfigurationObject);
   }

   public GetTemplateListResponse getTemplateList(GetTemplateList getTemplateList) throws RemoteException {
      return (GetTemplateListResponse)this.invoke(4, getTemplateList);
   }

   public RemoveConfigurationAttributesResponse removeConfigurationAttributes(RemoveConfigurationAttributes removeConfigurationAttributes) throws RemoteException {
      return (RemoveConfigurationAttributesResponse)this.invoke(5, removeConfigurationAttributes);
   }

   public RemoveConfigurationObjectResponse removeConfigurationObject(RemoveConfigurationObject removeConfigurationObject) throws RemoteException {
      return (RemoveConfigurationObjectResponse)this.invoke(6, removeConfigurationObject);
   }

   public SetConfigurationAttributesResponse setConfigurationAttributes(SetConfigurationAttributes setConfigurationAttributes) throws RemoteException {
      return (SetConfigurationAttributesResponse)this.invoke(7, setConfigurationAttributes);
   }

   public SetConfigurationListResponse setConfigurationList(SetConfigurationList setConfigurationList) throws RemoteException {
      return (SetConfigurationListResponse)this.invoke(8, setConfigurationList);
   }
}
