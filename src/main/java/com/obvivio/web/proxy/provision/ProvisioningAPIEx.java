/*
 * Adds per-call SOAP settings to the provisioning API: flush delay, request ID, timeout, and
 * access to the Axis Call.
 */
package com.obvivio.web.proxy.provision;

import com.obvivio.schemas.provisioning.ProvisioningAPI;

import org.apache.axis.client.Call;

public interface ProvisioningAPIEx extends
		ProvisioningAPI {
	public void setDelayFlush(Boolean delayFlush);

	public void setRequestID(String requestId);
	
	public Boolean getDelayFlush();

	/**
	 * Given in seconds; the locator applies it to new calls only when it is positive.
	 */
	public void setSoapTimeout(int timeout);
	
	public Call getCall();

}
