/*
 * Writes name-value attribute pairs onto a configuration object in a domain through the internal
 * proxy port. setDomain, setObject and setAttributes supply the request. invokeService wraps the
 * pairs in an ArrayOfAttributeNameValuePair, sends it and returns the reply unchanged.
 */
package com.obvivio.reportcast.idapiadapter;

import com.obvivio.schemas.internal.ArrayOfAttributeNameValuePair;
import com.obvivio.schemas.internal.AttributeNameValuePair;
import com.obvivio.schemas.internal.ObjectReference;
import com.obvivio.schemas.internal.SetConfigurationAttributes;

import java.rmi.RemoteException;

public class SetConfigurationAttributesAdapter extends BaseSystemAdapter 
{
	private ObjectReference domain = null;
	private ObjectReference object = null;
	/**
	 * Held by reference, so changes the caller makes to this array before invokeService are what
	 * gets sent.
	 */
	private AttributeNameValuePair[] attributes = null;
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
	 * @param attributes the attributes to set
	 */
	public void setAttributes(AttributeNameValuePair[] attributes)
	{
		this.attributes = attributes;
	}

	@Override
	protected Object invokeService() throws RemoteException 
	{
		SetConfigurationAttributes parms = new SetConfigurationAttributes();
		parms.setDomain(domain);
		parms.setObject(object);
		// Built on every call, even when no pairs were set, so the request gets a non-null
		// container whose content may be null.
		ArrayOfAttributeNameValuePair arrayOfPair = new ArrayOfAttributeNameValuePair();
		arrayOfPair.setAttributeNameValuePair(attributes);
		parms.setAttributes(arrayOfPair);
		return this.internalProxy.getProxyPort().setConfigurationAttributes(parms);
	}
}
