package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.ArrayOfComponent;
import com.obvivio.schemas.ArrayOfComponentIdentifier;
import com.obvivio.schemas.NewFile;
import com.obvivio.schemas.ObjectIdentifier;
import com.obvivio.schemas.SaveSearch;
import com.obvivio.schemas.SaveSearchResponse;

import java.rmi.RemoteException;

/**
 * Saves a search. The request is rebuilt from the fields on each invocation, so changes made
 * between runs are picked up.
 */
public class AcSaveSearchAdapter extends AcBaseAdapter {
	SaveSearch request;
	SaveSearchResponse response;

	protected ObjectIdentifier basedOnFile = null;
	protected NewFile searchFile = null;
	protected ArrayOfComponentIdentifier selectList = null;
	protected ArrayOfComponent searchList = null;

	/**
	 * Only fields that were set are copied onto the request. Null ones are left off rather than
	 * sent empty.
	 */
	protected void createRequest() {
		request = new SaveSearch();
		if (basedOnFile != null)
			request.setBasedOnFile(basedOnFile);
		if (searchFile != null)
			request.setSearchFile(searchFile);
		if (selectList != null)
			request.setSelectList(selectList);
		if (searchList != null)
			request.setSearchList(searchList);
	}

	@Override
	protected Object invokeService() throws RemoteException {
		createRequest();
		response = proxy.getProxyPort().saveSearch(request);
		return response;
	}

	/**
	 * Null until invokeService has run, and replaced on each run.
	 */
	public SaveSearchResponse getResponse() {
		return response;
	}

	/**
	 * Sets the value of the basedOnFile property.
	 * 
	 * @param basedOnFile
	 *            allowed object is {@link ObjectIdentifier }
	 * 
	 */
	public void setBasedOnFile(ObjectIdentifier basedOnFile) {
		this.basedOnFile = basedOnFile;
	}

	/**
	 * Sets the value of the searchFile property.
	 * 
	 * @param searchFile
	 *            allowed object is {@link NewFile }
	 * 
	 */
	public void setSearchFile(NewFile searchFile) {
		this.searchFile = searchFile;
	}

	/**
	 * Sets the value of the searchList property.
	 * 
	 * @param searchList
	 *            of the searchList to set
	 */
	public void setSearchList(ArrayOfComponent searchList) {
		this.searchList = searchList;
	}

	/**
	 * Sets the value of the selectList property.
	 * 
	 * @param selectList
	 *            allowed object is {@link ArrayOfComponentIdentifier }
	 * 
	 */
	public void setSelectList(ArrayOfComponentIdentifier selectList) {
		this.selectList = selectList;
	}

}
