/*
 * Fetches a cache definition by file name: setFileName fills the held request, invokeService sends
 * it through the proxy port and keeps the reply in response, and getCacheDefinition reads the
 * definition from that reply.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.GetIOCacheDefinition;
import com.obvivio.schemas.GetIOCacheDefinitionResponse;
import com.obvivio.schemas.IOCacheDefinition;

import java.rmi.RemoteException;

/**
 * The adapter for the Get Cache Definition IDAPI service.
 */
public class AcGetCacheDefinitionAdapter extends AcBaseAdapter {
	GetIOCacheDefinition request = new GetIOCacheDefinition();
	GetIOCacheDefinitionResponse response = null;

	protected Object invokeService() throws RemoteException {
		response = proxy.getProxyPort().getIOCacheDefinition(request);
		return response;
	}

	public void setFileName(String fileName) {
		request.setFileName(fileName);
	}

	/**
	 * Reads straight from the stored reply, so invokeService must have run first; until then
	 * response is null.
	 */
	public IOCacheDefinition getCacheDefinition() {
		return response.getIOCacheDefinition();
	}

	/**
	 * @return Returns the request.
	 */
	public GetIOCacheDefinition getRequest() {
		return request;
	}

	/**
	 * @return Returns the response.
	 */
	public GetIOCacheDefinitionResponse getResponse() {
		return response;
	}

}
