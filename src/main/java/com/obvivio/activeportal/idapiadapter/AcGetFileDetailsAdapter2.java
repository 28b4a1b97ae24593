package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.ArrayOfString;
import com.obvivio.schemas.File;
import com.obvivio.schemas.FileAccess;
import com.obvivio.schemas.GetFileDetails;
import com.obvivio.schemas.GetFileDetailsResponse;

import java.rmi.RemoteException;

public class AcGetFileDetailsAdapter2 extends AcBaseAdapter {

	public final static String ACCESS_TYPE = "AccessType";
	public final static String ARCHIVE_RULES = "ArchiveRules";
	public final static String ACL = "ACL";
	/**
	 * By default only ACL and AccessType are requested; ArchiveRules can be added through
	 * setResultDef.
	 */
	private String[] resultDef = {ACL, ACCESS_TYPE};

	GetFileDetails request;
	GetFileDetailsResponse response;

	protected String fileName;
	protected String fileId;
	protected File file;
	protected FileAccess fileAccess;
	protected String accessType = null;

	/**
	 * Name and id are each sent only when set, so a request can carry both.
	 */
	protected void createRequest() {
		request = new GetFileDetails();
		if (fileName != null) {
			request.setFileName(fileName);
		}
		if (fileId != null) {
			request.setFileId(fileId);
		}

		// only the fields named in the result definition are returned
		ArrayOfString resultDefs = new ArrayOfString();
		resultDefs.setString(getResultDef());
		request.setResultDef(resultDefs);

	}

	/**
	 * fileId and fileName are overwritten with the server's values, so afterwards the getters
	 * report what the server returned rather than what was set. fileType changes only when the
	 * server sends a non-empty one.
	 */
	protected void processResponse() {
		if (null != response) {
			file = response.getFile();
			if (null != file) {
				fileId = file.getId();
				fileName = file.getName();
				String aFileType = file.getFileType();
				if (aFileType != null && aFileType.length() > 0) {
					this.fileType = aFileType;
				}
				fileAccess = file.getAccessType();
				// accessType is null when the file carries no access type.
				accessType = fileAccess != null ? fileAccess.getValue() : null;
			}
		}
	}

	@Override
	protected Object invokeService() throws RemoteException {
		// The request is rebuilt from the current fields on every call, and the response fields
		// are copied only after the call returns.
		createRequest();
		response = proxy.getProxyPort().getFileDetails(request);
		processResponse();
		return response;
	}

	/**
	 * @return Returns the fileId.
	 */
	public String getFileId() {
		return fileId;
	}

	/**
	 * @return Returns the fileType.
	 */
	public String getFileType() {
		return fileType;
	}

	/**
	 * @return Returns the fileName.
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * @param fileId
	 *            The fileId to set.
	 */
	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	/**
	 * @param fileName
	 *            The fileName to set.
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * @return Returns the file.
	 */
	public File getFile() {
		return file;
	}

	/**
	 * @param file
	 *            The file to set.
	 */
	public void setFile(File file) {
		this.file = file;
	}

	/**
	 * @return the fileAccess
	 */
	public FileAccess getFileAccess() {
		return fileAccess;
	}

	/**
	 * @return Returns the accessType.
	 */
	public String getAccessType() {
		return accessType;
	}

	/**
	 * Sets the result definition for this adapter
	 */
	public void setResultDef(String[] resultDef) {
		// Read at the next createRequest; the array is used as given, not copied.
		this.resultDef = resultDef;
	}

	/**
	 * Gets the current result definition for this adapter
	 */
	public String[] getResultDef() {
		return resultDef;
	}
}
