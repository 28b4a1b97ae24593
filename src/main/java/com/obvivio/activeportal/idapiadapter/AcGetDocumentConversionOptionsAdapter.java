/*
 * Requests conversion options for the file type and output format set on the held request;
 * invokeService sends it, keeps the reply in response and returns it.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.GetDocumentConversionOptions;
import com.obvivio.schemas.GetDocumentConversionOptionsResponse;

import java.rmi.RemoteException;

public class AcGetDocumentConversionOptionsAdapter extends AcBaseAdapter {
	GetDocumentConversionOptions request = new GetDocumentConversionOptions();
	GetDocumentConversionOptionsResponse response = null;

	@Override
	protected Object invokeService() throws RemoteException {
		// An unset file type falls back to "rptdocument" only on the proxy's API object; the
		// request itself still goes out with a null file type.
		String fileType = request.getFileType();
		if (fileType == null) {
			fileType = "rptdocument";
		}
		proxy.getActuateAPI().setFileType(fileType);
		response = proxy.getProxyPort().getDocumentConversionOptions(request);
		return response;
	}

	@Override
	public void setFileType(String fileType) {
		request.setFileType(fileType);
	}

	public void setOutputFormat(String outputFormat) {
		request.setOutputFormat(outputFormat);
	}
}
