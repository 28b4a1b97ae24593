package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.GetSavedSearch;
import com.obvivio.schemas.GetSavedSearchResponse;
import com.obvivio.schemas.ObjectIdentifier;

import java.rmi.RemoteException;

/**
 * Fetches a saved search. The request is rebuilt from the current field values on every
 * invocation, so setters called after a run take effect on the next one.
 */
public class AcGetSavedSearchAdapter extends AcBaseAdapter {
	GetSavedSearch request;
	GetSavedSearchResponse response;

	protected ObjectIdentifier basedOnObject = null;
	protected ObjectIdentifier searchObject = null;

	/**
	 * Identifiers that were never set are left off the request rather than sent as null.
	 */
	protected void createRequest() {
		request = new GetSavedSearch();
		if (basedOnObject != null)
			request.setBasedOnObject(basedOnObject);
		if (searchObject != null)
			request.setSearchObject(searchObject);
	}

	@Override
	protected Object invokeService() throws RemoteException {
		createRequest();
		response = proxy.getProxyPort().getSavedSearch(request);
		return response;
	}

	/**
	 * Gets the value of the basedOnObject property.
	 * 
	 * @return possible object is {@link ObjectIdentifier }
	 * 
	 */
	public ObjectIdentifier getBasedOnObject() {
		return basedOnObject;
	}

	/**
	 * Null until invokeService has run, and replaced on each run.
	 */
	public GetSavedSearchResponse getResponse() {
		return response;
	}

	/**
	 * Gets the value of the searchObject property.
	 * 
	 * @return possible object is {@link ObjectIdentifier }
	 * 
	 */
	public ObjectIdentifier getSearchObject() {
		return searchObject;
	}

	/**
	 * Sets the value of the basedOnObject property.
	 * 
	 * @param value
	 *            allowed object is {@link ObjectIdentifier }
	 * 
	 */
	public void setBasedOnObject(ObjectIdentifier value) {
		this.basedOnObject = value;
	}

	/**
	 * Sets the value of the searchObject property.
	 * 
	 * @param value
	 *            allowed object is {@link ObjectIdentifier }
	 * 
	 */
	public void setSearchObject(ObjectIdentifier value) {
		this.searchObject = value;
	}
}
