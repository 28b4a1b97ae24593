/*
 * Sends an UpdateDatabaseConnection request carrying the definition passed to
 * setDatabaseConnection, and keeps the response so its file id can be read afterwards.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.DatabaseConnectionDefinition;
import com.obvivio.schemas.UpdateDatabaseConnection;
import com.obvivio.schemas.UpdateDatabaseConnectionResponse;

import java.rmi.RemoteException;

public class AcUpdateConnectionDefinitionAdapter extends AcBaseAdapter {

    UpdateDatabaseConnection request = new UpdateDatabaseConnection();
    UpdateDatabaseConnectionResponse response = null;
    
    protected Object invokeService() throws RemoteException 
    {        
        // Kept so getConnectionFileId can read the result later.
        response = proxy.getProxyPort().updateDatabaseConnection(request);
        return response;
    }
    
    public void setDatabaseConnection(DatabaseConnectionDefinition dataConn)
    {
        request.setDatabaseConnection(dataConn);
    }
    
    public UpdateDatabaseConnection getRequest()
    {
        return request;
    }
    
    public UpdateDatabaseConnectionResponse getResponse()
    {
        return response;
    }
    
    public String getConnectionFileId()
    {
        // Null until invokeService has returned a response.
        if (response != null)
        {
           return response.getFileId();
        }
        return null;
    }
    
 
}
