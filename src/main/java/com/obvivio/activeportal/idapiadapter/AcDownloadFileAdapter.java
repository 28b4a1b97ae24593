package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.DownloadFile;

import java.rmi.RemoteException;

/**
 * 
 * <code>AcDownloadFileAdapter</code> class downloads a file.
 */
public class AcDownloadFileAdapter extends AcBaseAdapter {

	// The DownloadFile request object
	DownloadFile downloadFileRequest = new DownloadFile();

	/**
	 * Constructor for AcDownloadFileAdapter.
	 * @param bEmbedded 
	 */
	public AcDownloadFileAdapter(boolean bEmbedded) {
		super();
		// DownloadEmbedded is set only when the flag is true; otherwise it is left unset rather
		// than set to false.
		if (true == bEmbedded) {
			downloadFileRequest.setDownloadEmbedded(Boolean.TRUE);
		}
	}

	/**
	 * The file ID and file name go straight into the request; if both are set, both are sent.
	 */
	public void setFileId(String fileId) {
		downloadFileRequest.setFileId(fileId);
	}

	public void setFileName(String filename) {
		downloadFileRequest.setFileName(filename);
	}

	/*
	 * @see AcBaseAdapter#invokeService()
	 */
	protected Object invokeService() throws RemoteException {
		return proxy.getProxyPort().downloadFile(this.downloadFileRequest);
	}

}
