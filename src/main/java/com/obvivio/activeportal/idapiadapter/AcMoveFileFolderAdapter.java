package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.AdminOperation;
import com.obvivio.schemas.Administrate;
import com.obvivio.schemas.CopyFile;
import com.obvivio.schemas.MoveFile;

import java.rmi.RemoteException;
import java.util.logging.Logger;

/**
 * 
 * This class create a idapi request to move file from one folder to another.
 * 
 */
public class AcMoveFileFolderAdapter extends AcBaseAdapter {
	private static Logger logger = Logger
			.getLogger(AcMoveFileFolderAdapter.class.getName());
	
	private MoveFile moveFile = null;
	private CopyFile copyFile = null;
	
	/**
	 * This constructor creates the object with a given {@link MoveFile} object, which
	 * include the source file name and desitination folder name.
	 * 
	 * @param moveFile
	 */
	public AcMoveFileFolderAdapter( MoveFile moveFile, CopyFile copyFile )
	{
		// Either argument may be null.
		this.moveFile = moveFile;	
		this.copyFile = copyFile;
	}
	
	/**
	 * Initialize idapi request to move file and call idapi.
	 * 
	 * @return the administrate response
	 */
	@Override
	protected Object invokeService() throws RemoteException {
		// Both operations, when given, go into one AdminOperation sent in a single Administrate
		// call. With both null, an empty operation is sent.
		Administrate req = new Administrate();
		AdminOperation op = new AdminOperation();
		if( moveFile != null )
			op.setMoveFile(moveFile);
		if( copyFile != null )
			op.setCopyFile(copyFile);
		
		AdminOperation[] ops = {op};
		req.setAdminOperation(ops);
		
		return proxy.getProxyPort().administrate(req);
	}
}
