/*
 * Stores a named list of string items on a configuration object in a domain through the internal
 * proxy port. The four setters fill in domain, object, list name and items. invokeService copies
 * them into the request, wrapping the items in an ArrayOfString, and returns the reply without
 * caching any of it.
 */
package com.obvivio.reportcast.idapiadapter;

import com.obvivio.schemas.internal.ArrayOfString;
import com.obvivio.schemas.internal.ObjectReference;
import com.obvivio.schemas.internal.SetConfigurationList;

import java.rmi.RemoteException;

public class SetConfigurationListAdapter extends BaseSystemAdapter 
{
	private ObjectReference domain = null;
	private ObjectReference object = null;
	private String listName = null;
	private String[] listItems = null;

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

	/**
	 * @param listItems the listItems to set
	 */
	public void setListItems(String[] listItems)
	{
		this.listItems = listItems;
	}
	
	@Override
	protected Object invokeService() throws RemoteException 
	{
		SetConfigurationList parms = new SetConfigurationList();
		parms.setDomain(domain);
		parms.setObject(object);
		parms.setListName(listName);
		// A fresh wrapper is made on each call; if setListItems was never called, it wraps null.
		ArrayOfString arrayOfListItems = new ArrayOfString();
		arrayOfListItems.setString(listItems);
		parms.setListItems(arrayOfListItems);
		return this.internalProxy.getProxyPort().setConfigurationList(parms);
	}

}
