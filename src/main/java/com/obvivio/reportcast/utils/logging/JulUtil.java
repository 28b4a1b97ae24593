package com.obvivio.reportcast.utils.logging;

import com.obvivio.reportcast.utils.StaticFuncs;

import java.util.logging.Level;
import java.util.logging.Logger;

public class JulUtil
{
	/**
	 * Output a JUL message along with stack trace sufficient for supporting
	 * tracing back to the source.
	 * 
	 * @param loggerThisModule logger to use; the JulUtil logger if null
	 * @param t exception whose stack trace is appended to the message
	 * @param severity the level to log at
	 * @param msg the string to output
	 */
	public static void logMsg( Logger loggerThisModule, Throwable t,
			java.util.logging.Level severity, String msg )
	{
		if ( msg == null )
		{
			msg = "";
		}
		Logger myLogger = loggerThisModule;
		if ( loggerThisModule == null )
		{
			myLogger = Logger.getLogger( JulUtil.class.getName( ) );
		}
		final var lnsep = System.getProperty( "line.separator" );

		// The two separators leave a blank line between the message and the stack trace.
		final var msgPayload = new StringBuilder( msg ).append( lnsep )
				.append( lnsep )
				.append( StaticFuncs.getStackTrace( t ) )
				.toString( );
		// The payload is built before the level check, so it is built even when the level is
		// disabled.
		if ( myLogger.isLoggable( severity ) )
		{
			myLogger.log( severity, msgPayload );
		}
	}

	/**
	 * @param msg a prefix message for traceback
	 */
	public static void dumpStack( Logger myLogger, String msg )
	{
		try
		{
			// Throwing and catching a fresh exception captures the current call stack, so the
			// WARNING record shows where dumpStack was called from.
			throw new Exception( "trace dump" );
		}
		catch ( Throwable t )
		{
			logMsg( myLogger, t, Level.WARNING, msg );
		}
	}

}
