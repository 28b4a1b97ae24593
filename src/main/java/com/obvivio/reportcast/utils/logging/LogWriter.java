/*
 * Base class for log outputs. The package-level write(LogEvent) formats the event, prefixes the
 * current Date string and ": ", and passes the result to the subclass's write(String).
 */
package com.obvivio.reportcast.utils.logging;

import java.io.IOException;
import java.util.Date;

public abstract class LogWriter
{

	private transient LogFormatter formatter = new DefaultFormatter( );

	/* constructors */
	public LogWriter( )
	{						
	}
	
	public abstract void write( String sLogMessage ) throws IOException;

	public final void setFormatter( LogFormatter formatterObj )
	{
		this.formatter = formatterObj;
	}

	final void write( LogEvent loggingEvent ) throws IOException
	{
		final String sLogLine = formatter.format( loggingEvent );
		Date dateNow = new Date( System.currentTimeMillis( ) );
		write( dateNow.toString( ) + ": " + sLogLine );
	}
}
