/*
 * Builds one administrate request holding a single AdminOperation and sends it through the proxy
 * when the base class calls invokeService.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.AdminOperation;
import com.obvivio.schemas.Administrate;
import com.obvivio.schemas.DeleteFile;
import com.obvivio.schemas.UpdateFile;

import java.rmi.RemoteException;

public class AcAdministrateAdapter extends AcBaseAdapter
{	 
	Administrate administrate = null;
	AdminOperation adminOperation = null;
	
	public AcAdministrateAdapter()
	{
		super();

		administrate = new Administrate();	
		adminOperation = new AdminOperation();
	}
	
	public void setUpdateFile( UpdateFile updateFile )
	{
		this.adminOperation.setUpdateFile( updateFile );
		
		// Both setters fill the same AdminOperation, so calling both sends one operation carrying
		// an update and a delete.
		administrate.setAdminOperation( new AdminOperation[] { adminOperation });
	}
	
	public void setDeleteFile( DeleteFile deleteFile )
	{
		this.adminOperation.setDeleteFile( deleteFile );
		
		administrate.setAdminOperation( new AdminOperation[] { adminOperation });
	}
	
	@Override
	protected Object invokeService() throws RemoteException
	{
		return proxy.getProxyPort().administrate( administrate );
	}
}
