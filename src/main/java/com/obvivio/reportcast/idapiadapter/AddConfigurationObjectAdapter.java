/*
 * Sends an add-configuration-object request through the internal proxy, built from the domain,
 * parent, new object and attributes set beforehand. The setters only store references. execute in
 * the base class then acquires the proxies, sets the headers and calls invokeService, whose return
 * value is the raw service response.
 */
package com.obvivio.reportcast.idapiadapter;

import com.obvivio.schemas.internal.AddConfigurationObject;
import com.obvivio.schemas.internal.ArrayOfAttributeNameValuePair;
import com.obvivio.schemas.internal.AttributeNameValuePair;
import com.obvivio.schemas.internal.ObjectReference;

import java.rmi.RemoteException;

public class AddConfigurationObjectAdapter extends BaseSystemAdapter {
	private ObjectReference domain = null;
	private ObjectReference parentObject = null;
	private ObjectReference newObject = null;
	private AttributeNameValuePair[] attributes = null;

	public void setDomain(ObjectReference domain) {
		this.domain = domain;
	}

	public void setParentObject(ObjectReference parentObject) {
		this.parentObject = parentObject;
	}

	public void setNewObject(ObjectReference newObject) {
		this.newObject = newObject;
	}

	public void setAttributes(AttributeNameValuePair[] attributes) {
		this.attributes = attributes;
	}

	protected Object invokeService() throws RemoteException {
		AddConfigurationObject addConfigurationObjectReq = new AddConfigurationObject();
		addConfigurationObjectReq.setDomain(domain);
		addConfigurationObjectReq.setParentObject(parentObject);
		addConfigurationObjectReq.setNewObject(newObject);
		// The attribute array is wrapped in the ArrayOfAttributeNameValuePair holder that the
		// request type takes; a null array still produces a holder.
		ArrayOfAttributeNameValuePair availAttrs = new ArrayOfAttributeNameValuePair();
		availAttrs.setAttributeNameValuePair(attributes);
		addConfigurationObjectReq.setAttributes(availAttrs);
		return internalProxy.getProxyPort().addConfigurationObject(
				addConfigurationObjectReq);
	}
}
