package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.DownloadFile;
import com.obvivio.schemas.DownloadFileResponse;

import java.rmi.RemoteException;

import javax.xml.soap.AttachmentPart;

import org.apache.axis.client.Stub;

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
		DownloadFileResponse response = proxy.getProxyPort().downloadFile(this.downloadFileRequest);
		// Not embedded, the content comes as the answer's MIME part, which the stub keeps.
		Object[] parts = ((Stub) proxy.getProxyPort()).getAttachments();
		if (response != null && response.getContent() != null && response.getContent().getContentData() == null && parts.length > 0) {
			try {
				response.getContent().setContentData(((AttachmentPart) parts[0]).getDataHandler().getInputStream().readAllBytes());
			} catch (Exception e) {
				throw new RemoteException("The attached content cannot be read", e);
			}
		}
		return response;
	}

}
