/*
 * Looks up one file by name or id, taken from the setters or else from HTTP request parameters,
 * and asks for only the ACL, ArchiveRules and AccessType fields; invokeService returns the raw
 * reply without keeping it.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.ArrayOfString;
import com.obvivio.schemas.GetFileDetails;

import java.rmi.RemoteException;

/**
 * The adapter for the Get File Details IDAPI service.
 */
public class AcGetFileDetailsAdapter extends AcBaseAdapter {
	
	protected String fileId = null;
	protected String fileName = null;

	protected Object invokeService() throws RemoteException {
		GetFileDetails getFileDetails = new GetFileDetails();
		// Fallback order: a blank name takes the "name" parameter (null if absent); a blank id
		// takes "objectid", then "id", both defaulting to empty. Found values are written back
		// into the fields, so a later call reuses them.
		if (fileName == null || "".equalsIgnoreCase(fileName)) {
			fileName = m_requestHandler.getParameterFromHttpRequest("name", null);
		}
		if (fileId == null || "".equalsIgnoreCase(fileId)) {
			fileId = m_requestHandler.getParameterFromHttpRequest("objectid", "");
		}
		if (fileId == null || "".equalsIgnoreCase(fileId)) {
			fileId = m_requestHandler.getParameterFromHttpRequest("id", "");
		}
		
		// A non-null name wins, so with both known only the name is sent; with no name and an
		// empty id, neither is set.
		if (fileName != null) {
			getFileDetails.setFileName(fileName);
		} else if (fileId != null && fileId.length() > 0) {
			getFileDetails.setFileId(fileId);
		}
		ArrayOfString resultDefs = new ArrayOfString();
		resultDefs.setString(new String[] {"ACL", "ArchiveRules", "AccessType"});
		getFileDetails.setResultDef(resultDefs);
		return proxy.getProxyPort().getFileDetails(getFileDetails);
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
