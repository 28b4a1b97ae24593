/*
 * Waits on a report execution whose object id is read from the request's "id" parameter each time
 * invokeService runs, so each call uses the current request's value.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.WaitForExecuteReport;

import java.rmi.RemoteException;

public class AcWaitForExecuteReportAdapter extends AcBaseAdapter
{
	protected Object invokeService() throws RemoteException
	{
		String reportID = m_requestHandler.getGenericParameterFromRequestInfo( "id", null );
		WaitForExecuteReport waitForExecuteReport = new WaitForExecuteReport( );
		waitForExecuteReport.setObjectId( reportID );
		
		return proxy.getProxyPort( ).waitForExecuteReport( waitForExecuteReport );
	}
}
