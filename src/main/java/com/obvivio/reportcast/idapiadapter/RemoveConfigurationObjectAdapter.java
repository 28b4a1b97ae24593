/*
 * Deletes one configuration object, identified by a domain and an object reference, through the
 * internal proxy port. Both references are set beforehand. invokeService returns the raw reply and
 * stores nothing, so the adapter can be reused with new references.
 */
package com.obvivio.reportcast.idapiadapter;

import com.obvivio.schemas.internal.ObjectReference;
import com.obvivio.schemas.internal.RemoveConfigurationObject;

import java.rmi.RemoteException;

public class RemoveConfigurationObjectAdapter extends BaseSystemAdapter 
{
	private ObjectReference domain = null;
	private ObjectReference object = null;
	
	/**
	 * @param domain the domain to set
	 */
	public void setDomain(ObjectReference domain) 
	{
		this.domain = domain;
	}

	/**
	 * @param object the object to set
	 */
	public void setObject( ObjectReference object)
	{
		this.object = object;
	}
	
	@Override
	protected Object invokeService() throws RemoteException 
	{
		RemoveConfigurationObject parms = new RemoveConfigurationObject();
		parms.setDomain(domain);
		parms.setObject(object);
		return this.internalProxy.getProxyPort().removeConfigurationObject(parms);
	}
}
