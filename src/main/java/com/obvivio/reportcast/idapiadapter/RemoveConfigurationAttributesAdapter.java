/*
 * Removes the named attributes from a configuration object in a domain through the internal proxy
 * port. Callers set the domain, the object and the attribute names first. invokeService wraps the
 * names in an ArrayOfString and returns the server reply without keeping any of it.
 */
package com.obvivio.reportcast.idapiadapter;

import com.obvivio.schemas.internal.ArrayOfString;
import com.obvivio.schemas.internal.ObjectReference;
import com.obvivio.schemas.internal.RemoveConfigurationAttributes;

import java.rmi.RemoteException;

public class RemoveConfigurationAttributesAdapter extends BaseSystemAdapter 
{
	private ObjectReference domain = null;
	private ObjectReference object = null;
	private String[] attributes = null;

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
	public void setAttributes(String[] attributes)
	{
		this.attributes = attributes;
	}

	
	@Override
	protected Object invokeService() throws RemoteException 
	{
		RemoveConfigurationAttributes parms = new RemoveConfigurationAttributes();
		parms.setDomain(domain);
		parms.setObject(object);
		// A new wrapper is made on every call, so parms always gets a non-null ArrayOfString,
		// holding null if setAttributes was never called.
		ArrayOfString arrayOfAttr = new ArrayOfString();
		arrayOfAttr.setString(attributes);
		parms.setAttributes(arrayOfAttr);
		return this.internalProxy.getProxyPort().removeConfigurationAttributes(parms);
	}


}
