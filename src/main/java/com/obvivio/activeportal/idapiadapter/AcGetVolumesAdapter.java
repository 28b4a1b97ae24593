/*
 * Sends a fresh, empty GetSystemInfo request through the proxy port on each invocation and returns
 * the raw response to the caller.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.GetSystemInfo;

import java.rmi.RemoteException;

public class AcGetVolumesAdapter extends AcBaseAdapter {
	private boolean onlineOnly = true;

	/**
	 * Sets the value of the onlineOnly property.
	 * 
	 */
	public void setOnlineOnly(boolean value) {
		this.onlineOnly = value;
	}

	@Override
	protected Object invokeService() throws RemoteException {
		return proxy.getProxyPort().getSystemInfo(new GetSystemInfo());
	}
}
