package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.AdminOperation;
import com.obvivio.schemas.Administrate;
import com.obvivio.schemas.DeleteChannel;

import java.rmi.RemoteException;

/**
 * The <code>AcDeleteChannelAdapter</code> class deletes a channel.
 * 
 */
public class AcDeleteChannelAdapter extends AcBaseAdapter {

	/**
	 * Invokes the Administrate service operation.
	 * 
	 * @return The response object.
	 * @throws RemoteException
	 *             If an error occurs during the service request.
	 */
	protected Object invokeService() throws RemoteException {

		// The channel name comes from the HTTP "name" parameter, not from adapter properties.
		DeleteChannel deleteChannelObject = new DeleteChannel();
		// Set the channel name
		String channelName = m_requestHandler.getParameterFromHttpRequest(
				"name", null);
		// Without a "name" parameter, the DeleteChannel is sent with no name set.
		if (channelName != null) {
			deleteChannelObject.setName(channelName);
		}


		// Create Administrate object
		AdminOperation[] operations = new AdminOperation[1];
		// Exactly one admin operation goes into the Administrate request.
		operations[0] = new AdminOperation();
		operations[0].setDeleteChannel(deleteChannelObject);
		
		Administrate request = new Administrate();
		request.setAdminOperation(operations);
		
		// Make the request
		return proxy.getProxyPort().administrate(request);
	}
}
