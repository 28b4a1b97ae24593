/*
 * Cancels a report: invokeService takes the id parameter from the request info and sends it as the
 * object id of a CancelReport call, returning the server response.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.CancelReport;

import java.rmi.RemoteException;

public class AcCancelReportAdapter extends AcBaseAdapter{

	@Override
	protected Object invokeService() throws RemoteException {
    
		//get the report id
	    String objectId = m_requestHandler.getGenericParameterFromRequestInfo("id", null);	    	
	   	CancelReport cancelIn = new CancelReport();
	   	
	   	cancelIn.setObjectId(objectId);
	   	
	   	return proxy.getProxyPort().cancelReport(cancelIn);
    
	}

}
