package com.obvivio.activeportal.idapiadapter;

import com.obvivio.reportcast.utils.BaseRequestHandlerBean;
import com.obvivio.reportcast.utils.StaticFuncs;
import com.obvivio.schemas.ArrayOfPermission;
import com.obvivio.schemas.GetFileACL;
import com.obvivio.schemas.GetFileACLResponse;

import java.rmi.RemoteException;

public class AcGetFileACLAdapter extends AcBaseAdapter {
	GetFileACL request = new GetFileACL();
	GetFileACLResponse response = null;

	public void setFetchSize(int fetchSize) {
		request.setFetchSize(fetchSize);
	}

	public void setCountLimit(int countLimit) {
		request.setCountLimit(countLimit);
	}

	public void setFileId(String fileId) {
		request.setFileId(fileId);
	}

	public void setFetchDirection(Boolean fetchDirection) {
		request.setFetchDirection(fetchDirection);
	}

	public void setFetchHandle(String fetchHandle) {
		request.setFetchHandle(fetchHandle);
	}

	public void setFileName(String fileName) {
		request.setFileName(fileName);
	}

	/**
	 * These three getters read the stored response, so they can be used only after invokeService
	 * has run.
	 */
	public ArrayOfPermission getACL() {
		return response.getACL();
	}

	public String getFetchHandle() {
		return response.getFetchHandle();
	}

	public Integer getTotalCount() {
		return response.getTotalCount();
	}

	/**
	 * @return Returns the response.
	 */
	public GetFileACLResponse getResponse() {
		return response;
	}

	@Override
	protected Object invokeService() throws RemoteException {
		response = proxy.getProxyPort().getFileACL(request);
		return response;
	}

	/**
	 * Get the user's privileges for a particular file
	 * 
	 * @param versionedName
	 *            the file name with version
	 * @param folderName
	 *            the folder name
	 * @param fileType
	 *            the file type
	 * @param type
	 *            "template", "folder" or "latest"
	 * @param bean
	 *            the request handler used to run the request
	 * @return returns all privileges for a user to access the specified file,
	 *         or null for a template. If one permission's value is "true", it
	 *         means the user has such a privilege.
	 */
	public static AcGetFileACLAdapter getOutputFilePrivilege(
			String versionedName, String folderName, String fileType,
			String type, BaseRequestHandlerBean bean) {
		String fileNameWOVersion; // file name without version
		String fileName = null;
		AcGetFileACLAdapter acl = null;
		// A template gets no service call and the method returns null; every other type builds a
		// file name and runs the request.
		if (!"template".equalsIgnoreCase(type)) {
			// Any type other than folder or latest leaves fileName null, and the request is still
			// sent.
			if ("folder".equalsIgnoreCase(type))
				fileName = folderName;
			else if ("latest".equalsIgnoreCase(type)) {
				fileNameWOVersion = StaticFuncs
						.stripVersionNumber(versionedName);
				// With a file type, the stripped name gets a new extension derived from it,
				// ignoring case: ExcelData or ExcelDisplay gives xls, RTFFullyEditable gives rtf,
				// PPTFullyEditable gives ppt, and any other type is appended as given. For
				// example, ExcelData gives the stripped name plus ".xls".
				if (fileType != null && fileType.length() > 0) {
					fileName = StaticFuncs
							.stripFileExtension(fileNameWOVersion);
					if ("ExcelData".equalsIgnoreCase(fileType)
							|| "ExcelDisplay"
									.equalsIgnoreCase(fileType)) {
						fileType = "xls";
					} else if ("RTFFullyEditable"
							.equalsIgnoreCase(fileType)) {
						fileType = "rtf";
					} else if ("PPTFullyEditable"
							.equalsIgnoreCase(fileType)) {
						fileType = "ppt";
					}
					fileName += "." + fileType;
				} else
					fileName = fileNameWOVersion;
			}
			// The handler supplies both the parameters and the HTTP request. The adapter is
			// returned after execute so that callers can read its results.
			acl = new AcGetFileACLAdapter();
			acl.setParameterHandler(bean);
			acl.setHttpRequest(bean.getRequest());
			acl.setFileName(fileName);
			acl.execute();
		}
		return acl;
	}
}
