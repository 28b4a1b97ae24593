/*
 * Turns a LogEvent into one text line: a timestamp from the event's calendar, the level name in
 * brackets, then the message, the exception's message and the properties when each is present. The
 * line ends with the platform line separator.
 */
package com.obvivio.reportcast.utils.logging;

import java.util.GregorianCalendar;

public class DefaultFormatter implements LogFormatter
{
	public String format( LogEvent event )
	{
		StringBuffer strbufLogLine = new StringBuffer( "" );

		// Calendar MONTH is zero-based, hence the +1 below. No field is zero-padded, so a
		// millisecond of 45 prints as ",45".
		GregorianCalendar gc = event.getDate( );

		//Log this day and time stamp
		strbufLogLine.append( gc.get( GregorianCalendar.YEAR ) )
			.append( '-' )
			.append( gc.get( GregorianCalendar.MONTH ) + 1 )
			.append( '-' )
			.append( gc.get( GregorianCalendar.DAY_OF_MONTH ) );
		strbufLogLine.append( ' ' )
			.append( gc.get( GregorianCalendar.HOUR_OF_DAY ) )
			.append( ':' )
			.append( gc.get( GregorianCalendar.MINUTE ) )
			.append( ':' )
			.append( gc.get( GregorianCalendar.SECOND ) );
		strbufLogLine.append( ',' ).append( gc.get( GregorianCalendar.MILLISECOND ) )
			.append( ' ' );

		// A level outside 0..4 prints as DONT_LOG or INVALID_LEVEL instead of failing.
		strbufLogLine.append( "[ " )
			.append( LogCategory.getLevelString( event.getLogLevel( ) ) )
			.append( " ] " );

		if ( event.getMessage( ) != null )
			strbufLogLine.append( event.getMessage( ) ).append( ' ' );

		if ( event.getException( ) != null )
			strbufLogLine.append( event.getException( ).getMessage( ) )
				.append( ' ' );

		if ( event.getProperties( ) != null )
			strbufLogLine.append( event.getProperties( ).toString( ) );

		strbufLogLine.append( System.getProperty( "line.separator" ) );

		return strbufLogLine.toString( );
	}
}
