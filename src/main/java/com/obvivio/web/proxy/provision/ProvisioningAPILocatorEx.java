package com.obvivio.web.proxy.provision;

import com.obvivio.schemas.provisioning.ProvisioningAPILocator;

import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Call;
import org.apache.axis.message.SOAPHeaderElement;

public class ProvisioningAPILocatorEx extends ProvisioningAPILocator 
		implements ProvisioningAPIEx {

	private static final long serialVersionUID = 1L;
	private Boolean delayFlush;
	private String requestID;
	private int timeout = 0;
	private String authId;

	Call call = null;

	/**
	 * Each new call picks up the current timeout and headers. A setter affects only calls created
	 * after it runs.
	 */
	@Override
	public javax.xml.rpc.Call createCall() throws ServiceException {

		call = (Call) super.createCall();

		if (timeout > 0) {
			// Axis takes milliseconds, so 30 seconds becomes 30000.
			call.setTimeout(timeout * 1000);
		}

		// A header is sent only when its value is non-null; otherwise it is left off.
		if (null != requestID){
			call.addHeader(new SOAPHeaderElement(null, "RequestID",
					requestID));
		}

		if (null != authId) {
			call.addHeader(new SOAPHeaderElement(null, "AuthId",
					authId));
		}

		return call;
	}

	/**
	 * Use this method to obtain the Axis Call object for finer calls.
	 * 
	 * @return the underlying Axis Call object.
	 */
	public Call getCall() {
		// The call is created only once here, so later setter changes do not reach it unless
		// createCall runs again. If creation fails, this returns null.
		if (null == call)
			try {
				createCall();
			} catch (ServiceException se) {
			}

		return call;

	}

	@Override
	public Boolean getDelayFlush() {
		return delayFlush;
	}

	/**
	 * @param delayFlush
	 *            the delayFlush to set
	 */
	public void setDelayFlush(Boolean delayFlush) {
		this.delayFlush = delayFlush;
	}

	/**
	 * @param requestID
	 *            the requestID to set
	 */
	public void setRequestID(String requestID) {
		this.requestID = requestID;
	}

	/**
	 * @return the requestID
	 */
	public String getRequestID() {
		return requestID;
	}

	/*
	 * @param timeout the SOAP timeout in seconds
	 */
	public void setSoapTimeout(int timeout) {
		this.timeout = timeout;
		
	}

	public String getAuthId() {
		return authId;
	}

	public void setAuthId(String authId) {
		this.authId = authId;
	}
	
	
}
