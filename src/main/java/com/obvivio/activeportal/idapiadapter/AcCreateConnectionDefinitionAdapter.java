/*
 * Creates a database connection definition on the server. A caller passes the definition to
 * setDatabaseConnection before execute, and afterwards reads the response or the new connection
 * file id.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.CreateDatabaseConnection;
import com.obvivio.schemas.CreateDatabaseConnectionResponse;
import com.obvivio.schemas.DatabaseConnectionDefinition;

import java.rmi.RemoteException;

public class AcCreateConnectionDefinitionAdapter extends AcBaseAdapter {

	CreateDatabaseConnection request = null;
	CreateDatabaseConnectionResponse response = null; 
	
	public AcCreateConnectionDefinitionAdapter() {
		request = new CreateDatabaseConnection(); 
	}

	@Override
	protected Object invokeService() throws RemoteException {
		response = proxy.getProxyPort().
			createDatabaseConnection(request);
		return response; 
	}
	
	public void setDatabaseConnection(DatabaseConnectionDefinition connDef){
		request.setDatabaseConnection(connDef); 
	}
	
	public CreateDatabaseConnection getRequest(){
		return request; 
	}
	
	public CreateDatabaseConnectionResponse getResponse(){
		return response; 
	}
	
	/**
	 * Returns null until invokeService has returned a non-null response.
	 */
	public String getConnectionFileId(){
		if (response != null)
			return response.getFileId();
		return null; 
	}
}
