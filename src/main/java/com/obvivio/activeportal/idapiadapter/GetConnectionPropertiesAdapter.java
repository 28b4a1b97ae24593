package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.GetConnectionProperties;
import com.obvivio.schemas.GetConnectionPropertiesResponse;

import java.rmi.RemoteException;

public class GetConnectionPropertiesAdapter extends AcBaseAdapter {
	/**
	 * Both fields are transient, so Java serialization skips them. getResponse returns null until
	 * invokeService has returned.
	 */
	private transient GetConnectionProperties request = null;
	private transient GetConnectionPropertiesResponse response = null;

	@Override
	protected Object invokeService() throws RemoteException {
		// Only getRequest creates the request, so null is sent if it was never called.
		response = proxy.getProxyPort().getConnectionProperties(request);
		return response;
	}

	/**
	 * Get GetConnectionProperties object. If the request is null, then a
	 * default object is created and returned.
	 * 
	 * @return GetConnectionProperties object
	 */
	public final GetConnectionProperties getRequest() {
		if (request == null) {
			request = new GetConnectionProperties();
		}
		return request;
	}

	/**
	 * Get GetConnectionPropertiesResponse object.
	 * 
	 * @return GetConnectionPropertiesResponse object
	 */
	public final GetConnectionPropertiesResponse getResponse() {
		return response;
	}
}
