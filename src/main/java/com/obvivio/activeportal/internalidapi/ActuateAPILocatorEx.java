/*
 * Keeps the header values and a timeout for the internal port, and puts them on every Axis call
 * this locator creates. A setter only records its value, so it reaches the next call created, not
 * one already made. Each createCall replaces the shared call field. getCall makes a call first
 * when none exists. No request-id header is sent from here.
 */
package com.obvivio.activeportal.internalidapi;

import com.obvivio.schemas.internal.ActuateAPILocator;

import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Call;
import org.apache.axis.message.SOAPHeaderElement;

/**
 * The internal port's locator: every call it creates carries the header values and the timeout
 * set on it.
 */
public class ActuateAPILocatorEx extends ActuateAPILocator implements ActuateAPIEx
{
	private static final long serialVersionUID = 1L;
	private String authId;
	private String locale;
	private String targetVolume;
	private String connectionHandle;
	private Boolean delayFlush;
	private String fileType;
	/**
	 * Seconds; a value of 0 or below keeps the call's default timeout.
	 */
	private int timeout = 0;

	/**
	 * The call made most recently by createCall, or null before any.
	 */
	Call call = null;

	/**
	 * Each new call picks up the current timeout and headers; a header is sent only when its
	 * value is non-null.
	 */
	@Override
	public javax.xml.rpc.Call createCall() throws ServiceException
	{
		call = (Call) super.createCall();
		// Seconds are turned into milliseconds, e.g. 45 gives 45000.
		if (timeout > 0)
			call.setTimeout(timeout * 1000);
		addHeader("AuthId", authId);
		addHeader("Locale", locale);
		addHeader("TargetVolume", targetVolume);
		addHeader("ConnectionHandle", connectionHandle);
		addHeader("DelayFlush", delayFlush);
		addHeader("FileType", fileType);
		return call;
	}

	private void addHeader(String name, Object value)
	{
		if (null != value)
			call.addHeader(new SOAPHeaderElement(null, name, value));
	}

	public Call getCall()
	{
		// A failed createCall is swallowed, so this returns null.
		if (null == call)
			try {
				createCall();
			} catch (ServiceException se) {
			}
		return call;
	}

	public void setAuthId(String authId)
	{
		this.authId = authId;
	}

	public void setLocale(String locale)
	{
		this.locale = locale;
	}

	public void setTargetVolume(String targetVolume)
	{
		this.targetVolume = targetVolume;
	}

	public void setConnectionHandle(String connectionHandle)
	{
		this.connectionHandle = connectionHandle;
	}

	public void setDelayFlush(Boolean useCaching)
	{
		this.delayFlush = useCaching;
	}

	public void setFileType(String fileType)
	{
		this.fileType = fileType;
	}

	public String getAuthId()
	{
		return authId;
	}

	public String getLocale()
	{
		return locale;
	}

	public String getTargetVolume()
	{
		return targetVolume;
	}

	public String getConnectionHandle()
	{
		return connectionHandle;
	}

	public Boolean getDelayFlush()
	{
		return delayFlush;
	}

	public String getFileType()
	{
		return fileType;
	}

	public void setSoapTimeout(int I_seconds)
	{
		this.timeout = I_seconds;
	}
}
