/*
 * Fetches a named configuration list for a domain and object through the internal proxy port.
 * Callers set domain, object and list name first. invokeService then builds and sends the request.
 * Afterward, getResponseList returns the list taken from the latest non-null reply.
 */
package com.obvivio.reportcast.idapiadapter;

import com.obvivio.schemas.internal.ConfigList;
import com.obvivio.schemas.internal.GetConfigurationList;
import com.obvivio.schemas.internal.GetConfigurationListResponse;
import com.obvivio.schemas.internal.ObjectReference;

import java.rmi.RemoteException;

public class GetConfigurationListAdapter extends BaseSystemAdapter 
{
	private ObjectReference domain = null;
	private ObjectReference object = null;
	private String listName = null;
	private ConfigList responseList = null;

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

	/**
	 * @param listName the listName to set
	 */
	public void setListName(String listName)
	{
		this.listName = listName;
	}

	@Override
	protected Object invokeService() throws RemoteException 
	{
		GetConfigurationList parms = new GetConfigurationList();
		parms.setDomain(domain);
		parms.setObject(object);
		parms.setListName(listName);
		// Any field whose setter was never called is still null here and goes into the request as
		// null.
		GetConfigurationListResponse resp = this.internalProxy.getProxyPort().getConfigurationList(parms);
		// On a null reply, responseList keeps whatever an earlier call on this adapter stored, or
		// null if there was none.
		if(resp!=null)
		{
			responseList = resp.getConfigList();
		}
		return resp;
	}

	public ConfigList getResponseList() 
	{
		return responseList;
	}
	

}
