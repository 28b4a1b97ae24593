/*
 * Fetches a user preference using the request given to setUserPrefrenceRequest; if that setter was
 * never called, invokeService sends null.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.GetUserPreference;

import java.rmi.RemoteException;

public class GetUserPreferenceSSIAdapter extends AcBaseAdapter {
	private GetUserPreference preference = null;

	@Override
	protected Object invokeService() throws RemoteException {
		return proxy.getProxyPort().getUserPreference(preference);
	}

	public void setUserPrefrenceRequest(GetUserPreference request) {
		this.preference = request;
	}

}
