/*
 * Fetches metadata for one file whose name may carry a version and an extension. invokeService
 * builds an ObjectIdentifier from fileName and fileType, attaches any component name-value pairs,
 * sets the file type on the proxy's API object, then sends the request and keeps the reply.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.reportcast.utils.StaticFuncs;
import com.obvivio.schemas.ArrayOfNameValuePair;
import com.obvivio.schemas.GetMetaData;
import com.obvivio.schemas.GetMetaDataResponse;
import com.obvivio.schemas.NameValuePair;
import com.obvivio.schemas.ObjectIdentifier;

import java.rmi.RemoteException;

/**
 * The adapter for the Get Meta Data info IDAPI service.
 */
public class AcGetMetaDataAdapter extends AcBaseAdapter {
	
	private GetMetaData request = new GetMetaData();

	private GetMetaDataResponse response = null;

	private String fileType = null;

	private String fileName = null;

	private ArrayOfNameValuePair nvp = null;

	@Override
	protected Object invokeService() throws RemoteException {
		request.setObject(getObjectIdentifier());

		if (nvp != null)
			request.setComponent(nvp);
		// Runs after getObjectIdentifier, which may have filled fileType from the name's
		// extension, so the API object gets that derived type.
		proxy.getActuateAPI().setFileType(fileType);

		response = proxy.getProxyPort().getMetaData(request);

		return response;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setNameValuePair(ArrayOfNameValuePair nvp) {
		this.nvp = nvp;
	}

	/**
	 * Replaces any earlier pairs with this single pair.
	 */
	public void setNameValuePair(String name, String value) {
		ArrayOfNameValuePair nvp = new ArrayOfNameValuePair();
		NameValuePair[] nameValuePair = new NameValuePair[1];
		nameValuePair[0] = new NameValuePair();
		nameValuePair[0].setName(name);
		nameValuePair[0].setValue(value);
		nvp.setNameValuePair(nameValuePair);
		this.nvp = nvp;
	}

	private ObjectIdentifier getObjectIdentifier() {
		ObjectIdentifier oid = new ObjectIdentifier();
		// A null or blank type is taken from the name's extension and stored back in fileType, so
		// later calls keep it. Non-empty version text must parse as an integer, or parseInt throws
		// NumberFormatException.
		if (fileType == null || fileType.trim().length() <= 0) {
			fileType = StaticFuncs.getFileExtension(fileName);
		}
		String version = StaticFuncs.getVersionFromFilename(fileName);
		String filename = StaticFuncs.stripVersionNumber(fileName);
		if (fileType != null)
			oid.setType(fileType);
		if (version != null && version.length() > 0)
			oid.setVersion(Integer.parseInt(version));
		oid.setName(filename);
		return oid;
	}

}
