/*
 * Pooled item that wraps the internal API locator and the internal-schema SOAP port it opens for
 * one server URL. InternalIdapiProxyPool creates these items and ProxyPool lends them out. The
 * constructor opens the port right away. resetProxy wipes per-session settings before the item is
 * reused, and setTimeOut passes the timeout on to the locator.
 */
package com.obvivio.activeportal.utils;

import com.obvivio.activeportal.internalidapi.ActuateAPIEx;
import com.obvivio.activeportal.internalidapi.ActuateAPILocatorEx;
import com.obvivio.schemas.internal.ActuateSoapPort;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.rpc.ServiceException;

public class InternalIdapiProxy implements IPoolItem
{
	private String m_actuateServerURL = "http://localhost:8000";

	private ActuateAPIEx actuateAPI;

	private ActuateSoapPort proxyPort;

	/**
	 * Zero until setTimeOut runs; ProxyPool sets it only when its own pool timeout is positive.
	 */
	private int timeOut = 0;

	/** Creates a new instance of Idapi */
	public InternalIdapiProxy( final String actuateServerURL )
	{
		actuateAPI = new ActuateAPILocatorEx();
		m_actuateServerURL = actuateServerURL;

		if ( actuateServerURL != null )
		{
			m_actuateServerURL = actuateServerURL;
		}

		// A malformed URL or a service failure is thrown on with its cause, so the pool never hands
		// out a proxy without a port.
		try
		{
			URL soapUrl = new URL( m_actuateServerURL );
			proxyPort = actuateAPI.getActuateSoapPort( soapUrl );
		} catch ( final MalformedURLException ex )
		{
			throw new IllegalArgumentException( ex );
		} catch ( final ServiceException ex )
		{
			throw new IllegalStateException( ex );
		}
	}

	public ActuateAPIEx getActuateAPI()
	{
		return actuateAPI;
	}

	public ActuateSoapPort getProxyPort()
	{
		return proxyPort;
	}

	public String getServerURL()
	{
		return m_actuateServerURL;
	}

	/**
	 * Sets auth id, connection handle, locale and target volume to empty, sets file type to null
	 * and delay flush to TRUE. The next borrower therefore starts without the previous caller's
	 * session, and ProxyPool calls this on every release.
	 */
	public void resetProxy()
	{
		actuateAPI.setAuthId( "" );
		actuateAPI.setConnectionHandle( "" );
		actuateAPI.setDelayFlush( Boolean.TRUE );
		actuateAPI.setLocale( "" );
		actuateAPI.setTargetVolume( "" );
		actuateAPI.setFileType( null );
	}

	public int getTimeOut()
	{
		return timeOut;
	}

	/**
	 * The value is kept for getTimeOut and also pushed to the internal locator, which applies it
	 * to its SOAP calls.
	 */
	public void setTimeOut( final int theTimeOut )
	{
		timeOut = theTimeOut;
		actuateAPI.setSoapTimeout( theTimeOut );
	}

}
