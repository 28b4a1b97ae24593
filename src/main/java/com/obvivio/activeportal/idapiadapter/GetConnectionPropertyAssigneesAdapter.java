package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.GetConnectionPropertyAssignees;
import com.obvivio.schemas.GetConnectionPropertyAssigneesResponse;

import java.rmi.RemoteException;

public class GetConnectionPropertyAssigneesAdapter extends AcBaseAdapter {
	/**
	 * Both fields are transient, so Java serialization skips them. getResponse returns null until
	 * invokeService has returned.
	 */
	private transient GetConnectionPropertyAssignees request = null;
	private transient GetConnectionPropertyAssigneesResponse response = null;

	@Override
	protected Object invokeService() throws RemoteException {
		// Only getRequest creates the request, so null is sent if it was never called before
		// invoking.
		response = proxy.getProxyPort().getConnectionPropertyAssignees(request);
		return response;
	}

	/**
	 * Get GetConnectionPropertyAssignees object. If the request is null, then
	 * a default object is created and returned.
	 * 
	 * @return GetConnectionPropertyAssignees object
	 */
	public final GetConnectionPropertyAssignees getRequest() {
		if (request == null) {
			request = new GetConnectionPropertyAssignees();
		}
		return request;
	}

	/**
	 * Get GetConnectionPropertyAssigneesResponse object.
	 * 
	 * @return GetConnectionPropertyAssigneesResponse object
	 */
	public final GetConnectionPropertyAssigneesResponse getResponse() {
		return response;
	}
}
