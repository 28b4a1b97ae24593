/*
 * Fetches named attributes of a configuration object within a domain through the internal proxy.
 * The setters store the request inputs, and execute in the base class calls invokeService.
 * invokeService returns the whole response and also keeps its attribute array for getAttributes.
 */
package com.obvivio.reportcast.idapiadapter;

import com.obvivio.schemas.internal.ArrayOfString;
import com.obvivio.schemas.internal.ConfigAttribute;
import com.obvivio.schemas.internal.GetConfigurationAttributes;
import com.obvivio.schemas.internal.GetConfigurationAttributesResponse;
import com.obvivio.schemas.internal.ObjectReference;

import java.rmi.RemoteException;

public class GetConfigurationAttributesAdapter extends BaseSystemAdapter {
	private ObjectReference domain = null;
	private ObjectReference object = null;
	private String[] attributeNames = null;
	/**
	 * Not reset at the start of invokeService, so it keeps the last successful result even after a
	 * later call fails; before any successful call it is null.
	 */
	private ConfigAttribute[] responseAttributes = null;

	public void setDomain(ObjectReference domain) {
		this.domain = domain;
	}

	public void setObject(ObjectReference object) {
		this.object = object;
	}

	public void setAttributeNames(String[] attributeNames) {
		this.attributeNames = attributeNames;
	}

	public ConfigAttribute[] getAttributes() {
		return responseAttributes;
	}

	protected Object invokeService() throws RemoteException {
		GetConfigurationAttributes getConfigurationAttributesReq = new GetConfigurationAttributes();

		getConfigurationAttributesReq.setDomain(domain);
		getConfigurationAttributesReq.setObject(object);
		// The names travel in an ArrayOfString holder, the form the request type takes.
		ArrayOfString reqAttrNameList = new ArrayOfString();
		reqAttrNameList.setString(attributeNames);
		getConfigurationAttributesReq.setAttributeNames(reqAttrNameList);
		GetConfigurationAttributesResponse getConfigurationAttributesResp = internalProxy
				.getProxyPort().getConfigurationAttributes(
						getConfigurationAttributesReq);
		// A null response leaves the stored attributes unchanged and is still returned as the
		// result.
		if (getConfigurationAttributesResp != null) {
			responseAttributes = getConfigurationAttributesResp
					.getAttributes().getConfigAttribute();
		}

		return getConfigurationAttributesResp;
	}
}
