/*
 * Holds one log call's level, message, optional exception and properties, stamped with the current
 * local time when it is built. LogCategory creates it and formatters read it through the getters.
 */
package com.obvivio.reportcast.utils.logging;

import java.util.GregorianCalendar;
import java.util.Properties;

public class LogEvent
{
	private transient GregorianCalendar gcLogDate = null;
	private transient int iLogLevel = -1;
	private transient String sMessage = null;
	private transient Properties props = null;
	private transient Throwable exception = null;

	/**
	 * Package-private, so only classes in this package create events. The exception and props may
	 * be null.
	 */
	LogEvent(
			int iLogLevel,
			String sMessage,
			Throwable exception,
			Properties props )
	{
		this.gcLogDate = new GregorianCalendar( );
		this.iLogLevel = iLogLevel;
		this.sMessage = sMessage;
		this.exception = exception;
		this.props = props;
	}

	public final GregorianCalendar getDate( )
	{
		return gcLogDate;
	}

	public final int getLogLevel( )
	{
		return iLogLevel;
	}

	public final String getMessage( )
	{
		return sMessage;
	}

	public final Throwable getException( )
	{
		return exception;
	}

	public final Properties getProperties( )
	{
		return props;
	}
}
