/*
 * Fetches the available database connection type names: the request is sent with no fields set
 * here, invokeService keeps the reply, and getList unwraps it to a string array.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.GetDatabaseConnectionTypes;
import com.obvivio.schemas.GetDatabaseConnectionTypesResponse;

import java.rmi.RemoteException;

/**
 * The adapter for the Get Database Connection Types IDAPI service.
 */
public class AcGetDatabaseConnectionTypesAdapter extends AcBaseAdapter {
	GetDatabaseConnectionTypes request = new GetDatabaseConnectionTypes();
	GetDatabaseConnectionTypesResponse response = null;

	protected Object invokeService() throws RemoteException {
		response = proxy.getProxyPort().getDatabaseConnectionTypes(request);
		return response;
	}

	/**
	 * Null when no reply is stored yet or the reply has no list; otherwise the array of type
	 * names.
	 */
	public String[] getList() {
		if (response != null && response.getList() != null) {
			return response.getList().getString();
		} else {
			return null;
		}
	}

	/**
	 * @return Returns the request.
	 */
	public GetDatabaseConnectionTypes getRequest() {
		return request;
	}

	/**
	 * @return Returns the response.
	 */
	public GetDatabaseConnectionTypesResponse getResponse() {
		return response;
	}
}
