/*
 * Asks which parameters a database connection type takes: setType fills the held request,
 * invokeService sends it and keeps the reply, and getParameterDefinition unwraps the reply's list
 * into an array.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.GetDatabaseConnectionParameters;
import com.obvivio.schemas.GetDatabaseConnectionParametersResponse;
import com.obvivio.schemas.ParameterDefinition;

import java.rmi.RemoteException;

/**
 * The adapter for the Get Database Connection Parameters IDAPI service.
 */
public class AcGetDatabaseConnectionParametersAdapter extends AcBaseAdapter {
	GetDatabaseConnectionParameters request = new GetDatabaseConnectionParameters();
	GetDatabaseConnectionParametersResponse response = null;

	@Override
	protected Object invokeService() throws RemoteException {
		response = proxy.getProxyPort().getDatabaseConnectionParameters(request);
		return response;
	}

	public void setType(String type) {
		request.setType(type);
	}

	/**
	 * Returns null both before any reply is stored and when the reply carries no list, so callers
	 * handle one null case for no definitions.
	 */
	public ParameterDefinition[] getParameterDefinition() {
		if (response != null && response.getList() != null) {
			return response.getList().getParameterDefinition();
		} else {
			return null;
		}
	}

	/**
	 * @return Returns the request.
	 */
	public GetDatabaseConnectionParameters getRequest() {
		return request;
	}

	/**
	 * @return Returns the response.
	 */
	public GetDatabaseConnectionParametersResponse getResponse() {
		return response;
	}
}
