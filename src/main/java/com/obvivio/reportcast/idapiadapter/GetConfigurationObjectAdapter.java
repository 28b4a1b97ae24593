/*
 * Requests one configuration object from the internal proxy port for a given domain and object,
 * together with a new-object flag and filter parameters. The four setters fill the request fields,
 * and invokeService builds and sends the request. getResponseObject then returns the object pulled
 * from the latest non-null reply.
 */
package com.obvivio.reportcast.idapiadapter;

import com.obvivio.schemas.internal.ConfigFilterParams;
import com.obvivio.schemas.internal.ConfigObject;
import com.obvivio.schemas.internal.GetConfigurationObject;
import com.obvivio.schemas.internal.GetConfigurationObjectResponse;
import com.obvivio.schemas.internal.ObjectReference;

import java.rmi.RemoteException;

public class GetConfigurationObjectAdapter extends BaseSystemAdapter 
{
	private ObjectReference domain;
	private ObjectReference object;
	/**
	 * Sent as false unless setIsNewObject(true) was called before invokeService.
	 */
	private boolean isNewObject = false;
	private ConfigFilterParams filterParams;
	private ConfigObject responseObject = null;
	
	public void setDomain(ObjectReference domain) {
		this.domain = domain;
	}
	public void setObject(ObjectReference object) {
		this.object = object;
	}
	public void setIsNewObject(boolean isNewObject) {
		this.isNewObject = isNewObject;
	}
	public void setFilterParams(ConfigFilterParams filterParams) {
		this.filterParams = filterParams;
	}

	@Override
	protected Object invokeService() throws RemoteException 
	{
		GetConfigurationObject parms = new GetConfigurationObject();
		parms.setDomain(domain);
		parms.setObject(object);
		parms.setIsNewObject(isNewObject);
		parms.setFilterParams(filterParams);
		GetConfigurationObjectResponse resp = internalProxy.getProxyPort().getConfigurationObject(parms);
		// A null reply leaves responseObject unchanged, so it may still hold the result of a
		// previous call on the same adapter.
		if(resp!= null)
		{
			this.responseObject = resp.getConfigObject();
		}
		return resp;
	}
	/**
	 * Null until a call gets a non-null reply; after that it is whatever getConfigObject returned
	 * from that reply.
	 */
	public ConfigObject getResponseObject() {
		return responseObject;
	}
}
