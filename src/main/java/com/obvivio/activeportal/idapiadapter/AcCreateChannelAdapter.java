/*
 * Creates a channel through an Administrate call. invokeService reads the channel fields from HTTP
 * parameters, turns the expiration in days into seconds, parses the polling interval, and sends
 * one CreateChannel wrapped as the only admin operation.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.AdminOperation;
import com.obvivio.schemas.Administrate;
import com.obvivio.schemas.Channel;
import com.obvivio.schemas.CreateChannel;

import java.rmi.RemoteException;

public class AcCreateChannelAdapter extends AcBaseAdapter {

	@Override
	protected Object invokeService() throws RemoteException {
	    
	    //using the specified channel name to create 
	    CreateChannel createChannel = new CreateChannel(); 
		String name = m_requestHandler.getParameterFromHttpRequest("name", ""); 
		String description = m_requestHandler.getParameterFromHttpRequest("description", ""); 
		String largeIcon = m_requestHandler.getParameterFromHttpRequest("largeiconurl", ""); 
		String smallIcon = m_requestHandler.getParameterFromHttpRequest("smalliconurl", ""); 
		// refreshsecond is preferred; refreshafter is read only when it is absent, and
		// expirationdays and deleteafter work the same way.
		String refreshAfter = m_requestHandler.getParameterFromHttpRequest("refreshsecond", null); 
		if (refreshAfter == null)
			refreshAfter = m_requestHandler.getParameterFromHttpRequest("refreshafter", ""); 
		//deleteafter parameter recv. is day only 
		//channel attr in second 
		String deleteAfter = m_requestHandler.getParameterFromHttpRequest("expirationdays", null);
		if (deleteAfter == null)
			deleteAfter = m_requestHandler.getParameterFromHttpRequest("deleteafter", ""); 
	    
	    Channel channel = new Channel(); 
	    channel.setName(name); 
	    channel.setDescription(description); 
	    channel.setLargeImageURL(largeIcon); 
	    channel.setSmallImageURL(smallIcon);
	    
	    // Days become seconds: 7 gives 7 * 24 * 3600 = 604800. An empty or non-numeric value falls
	    // back to 0.
	    long lDeleteAfter = 0; 
	    try {
	    	lDeleteAfter = Long.valueOf(deleteAfter).longValue(); 
	    }
	    catch (Exception e){
	    	lDeleteAfter = 0; 
	    }
	    Long expiration = Long.valueOf(String.valueOf(lDeleteAfter * 24 * 3600)); 	    
	    channel.setExpiration(expiration); 
	    
	    // Stays 0 when refreshAfter is empty or not a number.
	    Long pollingInterval = Long.valueOf(0); 
	    try {
	    	pollingInterval = Long.valueOf(refreshAfter); 
	    }
	    catch (Exception e){
	    }
	    channel.setPollingInterval(pollingInterval); 
	    createChannel.setChannel(channel);
	    
	    // A one-element array, since Administrate takes a list of operations and only a channel
	    // creation is sent.
	    AdminOperation[] adminList = new AdminOperation[1]; 
	    adminList[0] = new AdminOperation(); 
		adminList[0].setCreateChannel(createChannel);
		
		Administrate request = new Administrate(); 
		request.setAdminOperation(adminList);
		return proxy.getProxyPort().administrate(request); 

		
	}

}
