/*
 * Asks the system proxy for its server list using an empty request. It caches the server
 * information array from the reply for getServerInformationList.
 */
package com.obvivio.reportcast.idapiadapter;

import com.obvivio.schemas.GetSystemServerList;
import com.obvivio.schemas.GetSystemServerListResponse;
import com.obvivio.schemas.ServerInformation;

import java.rmi.RemoteException;

public class GetSystemServerListAdapter extends BaseSystemAdapter 
{
	private ServerInformation[] serverInfoArray = null;
	
	@Override
	protected Object invokeService() throws RemoteException 
	{
		GetSystemServerList getSystemServerList = new GetSystemServerList();
		
		// Goes through proxy, not the internalProxy that the configuration adapters here use.
		GetSystemServerListResponse response = this.proxy.getProxyPort().getSystemServerList(getSystemServerList);
		if(response!=null)
		{
			this.serverInfoArray = response.getServerList().getServerInformation();
		}
		return response;
	}
	
	/**
	 * Returns null until invokeService has received a non-null reply.
	 */
	public ServerInformation[] getServerInformationList()
	{
		return this.serverInfoArray;
	}
}
