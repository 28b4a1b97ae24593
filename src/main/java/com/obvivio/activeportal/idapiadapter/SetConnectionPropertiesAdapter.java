package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.SetConnectionProperties;
import com.obvivio.schemas.SetConnectionPropertiesResponse;

import java.rmi.RemoteException;

public class SetConnectionPropertiesAdapter extends AcBaseAdapter {

	/**
	 * Both fields are transient, so Java serialization skips them. getResponse returns null until
	 * invokeService has returned.
	 */
	private transient SetConnectionProperties request = null;
	private transient SetConnectionPropertiesResponse response = null;

	@Override
	protected Object invokeService() throws RemoteException {
		// Only getRequest creates the request, so null is sent if it was never called.
		response = proxy.getProxyPort().setConnectionProperties(request);
		return response;
	}

	/**
	 * Get SetConnectionProperties object. If the request is null, then a
	 * default object is created and returned.
	 * 
	 * @return SetConnectionProperties object
	 */
	public final SetConnectionProperties getRequest() {
		if (request == null) {
			request = new SetConnectionProperties();
		}
		return request;
	}

	/**
	 * Get SetConnectionPropertiesResponse object.
	 * 
	 * @return SetConnectionPropertiesResponse object
	 */
	public final SetConnectionPropertiesResponse getResponse() {
		return response;
	}
}
