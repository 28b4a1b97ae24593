package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.DeleteIOCache;
import com.obvivio.schemas.DeleteIOCacheResponse;

import java.rmi.RemoteException;

/**
 * Deletes an I/O (input/output) cache.
 */
public class AcDeleteCacheAdapter extends AcBaseAdapter {
	
	//==========================================================================
	// Data members.
	//==========================================================================

	private String fileId = null;

	/** The DeleteIOCache request object. */
	DeleteIOCache request = new DeleteIOCache();
	/** The response object */
	DeleteIOCacheResponse response = null;

	/*
	 * @see AcBaseAdapter#invokeService()
	 */
	protected Object invokeService() throws RemoteException {
		// Sends the request as built by setFileName and removeDDL; the response is kept for
		// getResponse.
		response = proxy.getProxyPort().deleteIOCache(request);
		return response;
	}
	
    /**
     * Sets the data value of the FileName property.
     * 
     * @param fileName
     */
	public void setFileName(final String fileName) {
		request.setFileName(fileName);
	}

    /**
     * Sets the data value of the RemoveDDL property .
     * 
     * @param doRemove
     */
	public void removeDDL(final boolean doRemove) {
		request.setRemoveDDL(doRemove);
	}
	
    /**
     * Returns the request, of the DeleteIOCache object
     * 
     * @return the request
     */
	public DeleteIOCache  getRequest() {
		// Returns the live request object, so changes made by the caller apply to the next
		// invokeService.
		return request;
	}
	
    /**
     * Returns the response of the DeleteIOCache request
     * 
     * @return the response
     */
	public DeleteIOCacheResponse getResponse() {
		return response;
	}

	/**
     * @param fileId
     */
	public void setFileId(final String fileId) {
		// fileId is stored only on this adapter and is not copied into the DeleteIOCache request.
		this.fileId = fileId;
	}

	/**
     *  @return fileId
     */
	public String getFileId() {
		return fileId;
	}
}
