/*
 * Fetches a database connection definition by file name: setFileName fills the held request,
 * invokeService sends it through the proxy port and keeps the reply, and getDatabaseConnection
 * reads the definition out of that reply.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.DatabaseConnectionDefinition;
import com.obvivio.schemas.GetDatabaseConnectionDefinition;
import com.obvivio.schemas.GetDatabaseConnectionDefinitionResponse;

import java.rmi.RemoteException;

public class AcGetConnectionDefinitionAdapter extends AcBaseAdapter {
	GetDatabaseConnectionDefinition request = new GetDatabaseConnectionDefinition();
	GetDatabaseConnectionDefinitionResponse response = null;

	@Override
	protected Object invokeService() throws RemoteException {
		response = proxy.getProxyPort().getDatabaseConnectionDefinition(request);
		return response;
	}

	/**
	 * Returns null until invokeService has stored a reply, so it can be called before or after the
	 * service call without checking.
	 */
	public DatabaseConnectionDefinition getDatabaseConnection() {
		if (response != null) {
			return response.getDatabaseConnectionDefinition();
		} else {
			return null;
		}
	}

	public void setFileName(String fileName) {
		request.setFileName(fileName);
	}

	/**
	 * @return Returns the request.
	 */
	public GetDatabaseConnectionDefinition getRequest() {
		return request;
	}

	/**
	 * @return Returns the response.
	 */
	public GetDatabaseConnectionDefinitionResponse getResponse() {
		return response;
	}

}
