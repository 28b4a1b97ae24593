/*
 * Asks the server to check the resources of a report file. The constructor builds one request
 * around the fileObject identifier, so setFileName fills in the name later and each invokeService
 * call sends that same request.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.CheckReportResources;
import com.obvivio.schemas.CheckReportResourcesResponse;
import com.obvivio.schemas.ObjectIdentifier;

import java.rmi.RemoteException;

public class AcCheckReportResourcesAdapter extends AcBaseAdapter {
	
	private CheckReportResources request = null; 
	private CheckReportResourcesResponse response = null; 
	private ObjectIdentifier fileObject = null; 
	
	public AcCheckReportResourcesAdapter(){
		
		request = new CheckReportResources(); 	
		fileObject = new ObjectIdentifier(); 
		request.setObject(fileObject);		
		
	} 
	
	//Full file name contains the folder name
	public void setFileName(String fullFileName){
		fileObject.setName(fullFileName); 
	}

	@Override
	protected Object invokeService() throws RemoteException {
		return proxy.getProxyPort().checkReportResources(request); 
	}

}
