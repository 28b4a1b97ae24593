/*
 * Updates a user's attributes and then sets their preferences, using two remote calls in sequence.
 * The constructor only stores its inputs, and invokeService builds a new administrate request on
 * each call. When user is null, only the preference call is made. The preference result replaces
 * the administrate result, so the caller sees the last response that was received.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.AdminOperation;
import com.obvivio.schemas.Administrate;
import com.obvivio.schemas.ArrayOfString;
import com.obvivio.schemas.SetUserPreference;
import com.obvivio.schemas.TransactionOperation;
import com.obvivio.schemas.UpdateUser;
import com.obvivio.schemas.UpdateUserOperation;
import com.obvivio.schemas.UpdateUserOperationGroup;
import com.obvivio.schemas.User;

import java.rmi.RemoteException;
import java.util.logging.Logger;

public class AcUpdateUserPrefAdapter extends AcBaseAdapter {
	private static Logger logger = Logger.getLogger(AcUpdateUserPrefAdapter.class.getName());
	private User user;
	private SetUserPreference userPreference;
	private String userName;
	
	public AcUpdateUserPrefAdapter(User user, SetUserPreference userPref, String userName) {
		this.user = user;
		this.userPreference = userPref;
		this.userName = userName;
	}
	@Override
	protected Object invokeService() throws RemoteException {
		// A failed remote call is thrown on to execute, which returns null with the error object.
		// Any other exception is logged and kept as the error object.
		Object result = null;
		try {
			if(user != null) {		
				TransactionOperation transaction = new TransactionOperation();
				UpdateUser updateUser = new UpdateUser();
				ArrayOfString userNames = new ArrayOfString();
				userNames.setString(new String[] {userName});
				// The user is chosen through a one-entry name list built from userName.
				updateUser.setNameList(userNames);
				UpdateUserOperationGroup opGroup = new UpdateUserOperationGroup();
				UpdateUserOperation updateUserOperation = new UpdateUserOperation();
				updateUserOperation.setSetAttributes(this.user);
				opGroup.setUpdateUserOperation(new UpdateUserOperation[] {updateUserOperation});
				updateUser.setUpdateUserOperationGroup(opGroup);
				transaction.setUpdateUser(updateUser);		
				
				AdminOperation adminOperation = new AdminOperation();
				adminOperation.setUpdateUser(updateUser);
				Administrate adminRequest = new Administrate();
				adminRequest.setAdminOperation(new AdminOperation[] { adminOperation});
				
				// A null reply here blocks the preference call below, and invokeService returns
				// null.
				result = proxy.getProxyPort().administrate(adminRequest);  
			}
			
			// Preferences are set only when the user update succeeded or was not requested
			if(result != null || user == null) {
				// If this call throws an exception that is not a RemoteException, result still
				// holds the administrate response, and that response is returned alongside the
				// error object.
				result = proxy.getProxyPort().setUserPreference(userPreference);
			}
			
		} catch (Exception e) {
			// The check has to run first, because the catch clause matches every Exception,
			// including remote failures.
			if (e instanceof RemoteException)
				throw (RemoteException) e;
			e.printStackTrace();
			logger.warning("Unable to update the User and preferences");
			generateCommonErrorObj(e, "ERROR_UNKNOWNERROR_ADAPTER", null);
		}
		
		return result;
	}

}
