/*
 * Logs in to the system with a password. When encryptPassword is set, the password is sent
 * Blowfish-encrypted and Base64-encoded; otherwise it is sent as given. setPassword must be called
 * before invokeService, and the level sent with it is always HASH_ENCRYPTION_LEVEL.
 */
package com.obvivio.reportcast.idapiadapter;

import com.obvivio.reportcast.utils.Base64Encode;
import com.obvivio.reportcast.utils.blowfish.BlowfishECB;
import com.obvivio.schemas.SystemLogin;

import java.io.IOException;
import java.rmi.RemoteException;

public class SystemLoginAdapter extends BaseSystemAdapter 
{
	private String password = "";
	
	public static final long HASH_ENCRYPTION_LEVEL = 1; 
	
	@Override
	protected Object invokeService() throws RemoteException 
	{
		SystemLogin parameter = new SystemLogin();
		
		String encryptedPassword = null;
		if( null!=this.password && encryptPassword )
		{
			// getBytes() with no argument uses the platform default charset, so the encrypted
			// bytes depend on it.
			byte[] encrypted = BlowfishECB.instance().encryptAnyString(this.password.getBytes());
			
			try {
				encryptedPassword = Base64Encode.encode(encrypted);
			} catch (IOException e) {
			}
		}
		// If the password was null or Base64 encoding threw an IOException, encryptedPassword is
		// still null and the password field is sent as set.
		if( null!=encryptedPassword )
		{
			parameter.setSystemPassword(encryptedPassword);
		}
		else
		{
			parameter.setSystemPassword(password);
		}
		parameter.setSystemPasswordEncryptLevel(HASH_ENCRYPTION_LEVEL);
		return this.proxy.getProxyPort().systemLogin(parameter);
	}	

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @param password the password to set
	 */
	public void setPassword(String password) {
		this.password = password;
	}
	
	/**
	 * Static, so it applies to every instance; nothing shown changes it from true.
	 */
	private static boolean encryptPassword = true;
}
