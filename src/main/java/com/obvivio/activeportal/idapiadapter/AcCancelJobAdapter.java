/*
 * Cancels a job: invokeService reads the jobid HTTP parameter and sends it in a CancelJob request,
 * which goes without an id when the parameter is absent.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.CancelJob;

import java.rmi.RemoteException;

public class AcCancelJobAdapter extends AcBaseAdapter{
	@Override
	protected Object invokeService() throws RemoteException{

		CancelJob cancelIn = new CancelJob();
		String jobid = m_requestHandler.getParameterFromHttpRequest("jobid", null);
		if( jobid != null )
			cancelIn.setJobId(jobid);
    
			return proxy.getProxyPort().cancelJob( cancelIn );
			
	}

}
