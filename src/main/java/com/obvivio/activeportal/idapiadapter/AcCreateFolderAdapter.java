package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.AdminOperation;
import com.obvivio.schemas.Administrate;
import com.obvivio.schemas.CreateFolder;

import java.rmi.RemoteException;

/**
 * Builds one CreateFolder operation from this adapter's properties and sends it inside an
 * Administrate request.
 */
public class AcCreateFolderAdapter extends AcBaseAdapter {

	/** Folder Name, Working Folder Name, Description, Working Folder ID properties. */
	private String name = null;
	private String workingFolderName = null;
	private String description = null;
	private String workingFolderId = null;

	/**
	 * The same CreateFolder instance is reused on every invokeService call, so a value set on an
	 * earlier call stays on it unless it is set again.
	 */
	private CreateFolder createFolderOperation = new CreateFolder();

	/**
	 * Invokes the Administrate service operation.
	 * 
	 * @return The response object.
	 * @throws RemoteException
	 *             If an error occurs during the service request.
	 */
	protected Object invokeService() throws RemoteException {

		// Set the folder name
		createFolderOperation.setFolderName(name);

		// Set the description, if supplied
		if (description != null) {
			// Only a null description is skipped; an empty string is still sent.
			createFolderOperation.setDescription(description);
		}

		// Define the working folder, if supplied
		if (workingFolderName == null || workingFolderName.length() == 0){
			// The working folder name wins when both are given; the ID is used only when the name
			// is null or empty, and neither is sent when both are null or empty.
			if ( workingFolderId != null && workingFolderId.length() != 0)
			{
				createFolderOperation.setWorkingFolderId(workingFolderId);
			}
		}
		else
		{
			createFolderOperation.setWorkingFolderName(workingFolderName);
		}

		// Create Administrate object
		AdminOperation[] operations = new AdminOperation[1];
		// The request always carries exactly one admin operation.
		operations[0] = new AdminOperation();
		operations[0].setCreateFolder(createFolderOperation);

		Administrate request = new Administrate();
		request.setAdminOperation(operations);

		// Make the request
		return proxy.getProxyPort().administrate(request);
	}

	/**
	 * Returns the Description property value.
	 * <p/>
	 * Description specifies the optional description of the new folder.
	 * 
	 * @return The Description property value.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Returns the folder name specified to this action.
	 * <p/>
	 * Name specifies the name of the folder to create.
	 * 
	 * @return folder name specified to this action
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the working folder name specified to this action.
	 * <p/>
	 * Name specifies the name of the working folder.
	 * 
	 * @return working folder name specified to this action
	 */
	public String getWorkingFolderName() {
		return workingFolderName;
	}

	/**
	 * Sets the Description property value.
	 * <p/>
	 * Description specifies the optional description of the new folder.
	 * 
	 * @param description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Sets the name.
	 * <p/>
	 * Name specifies the name of the folder to create.
	 * 
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Sets the workingFolderName.
	 * <p/>
	 * Name specifies the name of the working folder.
	 * 
	 * @param workingFolderName
	 */
	public void setWorkingFolderName(String workingFolderName) {
		this.workingFolderName = workingFolderName;
	}
	public String getWorkingFolderId() {
		return workingFolderId;
	}

	/**
	 * @param workingFolderId the workingFolderId to set
	 */
	public void setWorkingFolderId(String workingFolderId) {
		this.workingFolderId = workingFolderId;
	}
}
