package com.obvivio.web.proxy.idapi;

import com.obvivio.activeportal.idapiadapter.ActuateAPIEx;
import com.obvivio.activeportal.idapiadapter.ActuateAPILocatorEx;
import com.obvivio.schemas.ActuateSoapPort;
import com.obvivio.web.proxy.IPoolItem;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.rpc.ServiceException;

/**
 * The base proxy for access to the iServer.
 */
public class IdapiProxy implements IPoolItem {

	private String m_actuateServerURL = "http://localhost:8000/actuate11";

	private ActuateAPIEx actuateAPI;
	private ActuateSoapPort proxyPort;

	/**
	 * Creates a proxy with the Actuate server URL.
	 * 
	 * @param serverUrl
	 *            The Actuate server URL associated with the proxy.
	 */
	public IdapiProxy(String serverUrl) {
		actuateAPI = new ActuateAPILocatorEx();
		if (serverUrl != null)
			m_actuateServerURL = serverUrl;

		try {
			// If the URL is malformed or the port lookup fails, the cause is thrown on, so the
			// pool never hands out a proxy without a port.
			proxyPort = actuateAPI.getActuateSoapPort(new URL(
					m_actuateServerURL));
		} catch (MalformedURLException mue) {
			throw new IllegalArgumentException(mue);
		} catch (ServiceException se) {
			throw new IllegalStateException(se);
		}
	}

	/**
	 * @return the actuateAPI
	 */
	public ActuateAPIEx getActuateAPI() {
		return actuateAPI;
	}

	/**
	 * @return the proxyPort
	 */
	public ActuateSoapPort getProxyPort() {
		return proxyPort;
	}

	/**
	 * Returns the Actuate server URL of the proxy.
	 * 
	 * @return m_actuateServerURL	The Actuate Server URL
	 */
	public String getServerURL() {
		return m_actuateServerURL;
	}

	/**
	 * Reset the proxy object
	 */
	public void resetProxy() {
		// This clears the per-session settings (auth id, connection handle, locale, target volume,
		// file type) before the proxy returns to the pool.
		actuateAPI.setAuthId("");	
		actuateAPI.setConnectionHandle("");
		actuateAPI.setDelayFlush(true);
		actuateAPI.setLocale("");
		actuateAPI.setTargetVolume("");
		actuateAPI.setFileType(null);
	}
	/**
	 *  Timeout
	 */
	private int timeOut = 0;
	/**
	 * Get the Soap Timeout
	 * 
	 * @return The Soap Timeout
	 */
	public int getTimeOut() {
		return timeOut;
	}
	/**
	 * Set Soap Timeout
	 * 
	 * @param timeOut
	 *            Soap Timeout
	 */
	public void setTimeOut(int timeOut) {
		this.timeOut = timeOut;
		actuateAPI.setSoapTimeout(timeOut);
	}

}
