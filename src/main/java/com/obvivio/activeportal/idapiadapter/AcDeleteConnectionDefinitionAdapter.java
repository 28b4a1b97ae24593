package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.DeleteDatabaseConnection;
import com.obvivio.schemas.DeleteDatabaseConnectionResponse;

import java.rmi.RemoteException;

/**
 * Deletes a database connection definition using the request that callers fill through getRequest.
 */
public class AcDeleteConnectionDefinitionAdapter extends AcBaseAdapter {

	/** The request object */
	private transient DeleteDatabaseConnection request = null;

	/** The response object */
	private transient DeleteDatabaseConnectionResponse response = null;

	/*
	 * @see AcBaseAdapter#invokeService()
	 */
	protected Object invokeService() throws RemoteException {

		// Sends the object created on the first getRequest call, so callers fill it through
		// getRequest before execution.
		response = proxy.getProxyPort().deleteDatabaseConnection(request);

		return response;
	}

	/**
	 * Gets the request object.
	 * 
	 * @return Returns the request.
	 */
	final public DeleteDatabaseConnection getRequest() {
		// Does our request object exist?
		if (request == null) {
			// Create the request object.
			request = new DeleteDatabaseConnection();
		}

		return request;
	}

	/**
	 * Gets the response object.
	 * 
	 * @return Returns the response.
	 */
	final public DeleteDatabaseConnectionResponse getResponse() {
		return response;
	}
}
