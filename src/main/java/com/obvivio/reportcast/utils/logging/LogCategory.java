package com.obvivio.reportcast.utils.logging;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Named log category. Instances are shared by lowercase name, and each has its own level and its
 * own list of writers.
 */
public class LogCategory
{

	/**
	 * A lower value logs more. A message at level L is written only when the category level is
	 * between 0 and L. Any negative level, such as DONT_LOG, suppresses everything.
	 */
	public static final int DONT_LOG = -1;
	public static final int DEBUG = 0;
	public static final int INFO = 1;
	public static final int WARNING = 2;
	public static final int ERROR = 3;
	public static final int FATAL = 4;

	private static Hashtable htCategories = new Hashtable( );

	private transient String sName = null;
	/**
	 * New categories start at DONT_LOG, so nothing is written until setLevel is called.
	 */
	private transient int iLogLevel = DONT_LOG;
	private transient ArrayList alWriters = new ArrayList( );

	/** Creates new LogCategory */
	private LogCategory( String sName )
	{
		setsName( sName );
	}

	public static LogCategory getInstance( String sName )
	{
		// Names are lowercased, so "Report" and "report" return the same instance. A null name
		// throws NullPointerException.
		String sLogCategoryName = sName.toLowerCase( );

		LogCategory lcObj = (LogCategory) htCategories.get( sLogCategoryName );
		if ( lcObj != null )
			return lcObj;

		lcObj = new LogCategory( sLogCategoryName );

		synchronized ( htCategories )
		{
			htCategories.put( sLogCategoryName, lcObj );
		}
		return lcObj;
	}

	public final void setLevel( int iLogLevel )
	{
		this.iLogLevel = iLogLevel;
	}

	public final int getLevel( )
	{
		return iLogLevel;
	}

	public void addWriter( LogWriter writerObj )
	{
		// Writers that are already equal to one in the list are ignored, so a writer added twice
		// still receives each event once.
		if ( alWriters.contains( writerObj ) == false )
			alWriters.add( writerObj );
	}

	/**
	 * <b>debug</b> puts the given String message in the logs as a DEBUG
	 * message.
	 * if the current logging is set at level greater than DEBUG, no logging
	 * occurs
	 */
	public void debug( String sMessage ) throws IOException
	{
		// An equality test has the same effect as the range tests in the other methods, because
		// DEBUG is the lowest non-negative level.
		if ( iLogLevel != DEBUG )
			return;
		createEvent( DEBUG, sMessage );
	}

	/**
	 * <b>debug</b> puts the given String message in the logs as a DEBUG
	 * message.
	 * if the current logging is set at level greater than DEBUG, no logging
	 * occurs
	 */
	public void debug( String sMessage, Throwable exception ) throws IOException
	{
		if ( iLogLevel != DEBUG )
			return;
		createEvent( DEBUG, sMessage, exception );
	}

	/**
	 * <b>debug</b> puts the given String message in the logs as a DEBUG
	 * message.
	 * if the current logging is set at level greater than DEBUG, no logging
	 * occurs
	 */
	public void debug( String sMessage, Throwable exception, Properties props )
			throws IOException
	{
		if ( iLogLevel != DEBUG )
			return;
		createEvent( DEBUG, sMessage, exception, props );
	}

	/**
	 * <b>info</b> puts the given String message in the logs as an INFO
	 * message. This call will log the message only if the current logging
	 * level is at INFO or DEBUG.
	 */
	public void info( String sMessage ) throws IOException
	{
		// The lower bound excludes DONT_LOG. With the level at WARNING (2), 2 <= 1 fails, so INFO
		// messages are dropped.
		if ( iLogLevel <= INFO && iLogLevel >= 0 )
			createEvent( INFO, sMessage );
	}

	/**
	 * <b>info</b> puts the given String message in the logs as an INFO
	 * message. This call will log the message only if the current logging
	 * level is at INFO or DEBUG.
	 */
	public void info( String sMessage, Throwable exception ) throws IOException
	{
		if ( iLogLevel <= INFO && iLogLevel >= 0 )
			createEvent( INFO, sMessage, exception );
	}

	/**
	 * <b>info</b> puts the given String message in the logs as an INFO
	 * message. This call will log the message only if the current logging
	 * level is at INFO or DEBUG.
	 */
	public void info( String sMessage, Throwable exception, Properties props )
			throws IOException
	{
		if ( iLogLevel <= INFO && iLogLevel >= 0 )
			createEvent( INFO, sMessage, exception, props );
	}

	/**
	 * <b>warn</b> puts the given String message in the logs as a WARNING
	 * message. This call will log the message only if the current logging
	 * level is at WARNING, INFO, or DEBUG.
	 */
	public void warn( String sMessage ) throws IOException
	{
		if ( iLogLevel <= WARNING && iLogLevel >= 0 )
			createEvent( WARNING, sMessage );
	}

	/**
	 * <b>warn</b> puts the given String message in the logs as a WARNING
	 * message. This call will log the message only if the current logging
	 * level is at WARNING, INFO, or DEBUG.
	 */
	public void warn( String sMessage, Throwable exception ) throws IOException
	{
		if ( iLogLevel <= WARNING && iLogLevel >= 0 )
			createEvent( WARNING, sMessage, exception );
	}

	/**
	 * <b>warn</b> puts the given String message in the logs as a WARNING
	 * message. This call will log the message only if the current logging
	 * level is at WARNING, INFO, or DEBUG.
	 */
	public void warn( String sMessage, Throwable exception, Properties props )
			throws IOException
	{
		if ( iLogLevel <= WARNING && iLogLevel >= 0 )
			createEvent( WARNING, sMessage, exception, props );
	}

	/**
	 * <b>error</b> puts the given String message in the logs as an ERROR
	 * message. This call will log the message only if the current logging
	 * level is at ERROR, WARNING, INFO, or DEBUG.
	 */
	public void error( String sMessage ) throws IOException
	{
		if ( iLogLevel <= ERROR && iLogLevel >= 0 )
			createEvent( ERROR, sMessage );
	}

	/**
	 * <b>error</b> puts the given String message in the logs as an ERROR
	 * message. This call will log the message only if the current logging
	 * level is at ERROR, WARNING, INFO, or DEBUG.
	 */
	public void error( String sMessage, Throwable exception )
			throws IOException
	{
		if ( iLogLevel <= ERROR && iLogLevel >= 0 )
			createEvent( ERROR, sMessage, exception );
	}

	/**
	 * <b>error</b> puts the given String message in the logs as an ERROR
	 * message. This call will log the message only if the current logging
	 * level is at ERROR, WARNING, INFO, or DEBUG.
	 */
	public void error( String sMessage, Throwable exception, Properties props )
			throws IOException
	{
		if ( iLogLevel <= ERROR && iLogLevel >= 0 )
			createEvent( ERROR, sMessage, exception, props );
	}

	/**
	 * <b>fatal</b> puts the given String message in the logs as a FATAL error
	 * message. This call will log the message only if the current logging
	 * level is at FATAL, ERROR, WARNING, INFO, or DEBUG.
	 */
	public void fatal( String sMessage ) throws IOException
	{
		// A level above FATAL, such as 5, suppresses even FATAL messages.
		if ( iLogLevel <= FATAL && iLogLevel >= 0 )
			createEvent( FATAL, sMessage );
	}

	/**
	 * <b>fatal</b> puts the given String message in the logs as a FATAL error
	 * message. This call will log the message only if the current logging
	 * level is at FATAL, ERROR, WARNING, INFO, or DEBUG.
	 */
	public void fatal( String sMessage, Throwable exception ) throws IOException
	{
		if ( iLogLevel <= FATAL && iLogLevel >= 0 )
			createEvent( FATAL, sMessage, exception );
	}

	/**
	 * <b>fatal</b> puts the given String message in the logs as a FATAL error
	 * message. This call will log the message only if the current logging
	 * level is at FATAL, ERROR, WARNING, INFO, or DEBUG.
	 */
	public void fatal( String sMessage, Throwable exception, Properties props )
			throws IOException
	{
		if ( iLogLevel <= FATAL && iLogLevel >= 0 )
			createEvent( FATAL, sMessage, exception, props );
	}

	private void createEvent( int iLogLevel, String sMessage )
			throws IOException
	{
		writeToLogs( new LogEvent( iLogLevel, sMessage, null, null ) );
	}

	private void createEvent( int iLogLevel, String sMessage,
			Throwable exception ) throws IOException
	{
		writeToLogs( new LogEvent( iLogLevel, sMessage, exception, null ) );
	}

	private void createEvent( int iLogLevel, String sMessage,
			Throwable exception, Properties props ) throws IOException
	{
		writeToLogs( new LogEvent( iLogLevel, sMessage, exception, props ) );
	}

	/**
	 * Writers are called in the order they were added. An IOException from one writer stops the
	 * loop, so later writers miss the event, and the exception reaches the caller of the log
	 * method.
	 */
	private void writeToLogs( LogEvent loggingEvent ) throws IOException
	{
		int size = alWriters.size( );
		for ( int i = 0; i < size; i++ )
			( (LogWriter) alWriters.get( i ) ).write( loggingEvent );
	}

	/**
	 * The array index equals the constant value (DEBUG=0 through FATAL=4), so renumbering the
	 * constants requires reordering the array. For example, 2 gives "WARNING", -1 gives "DONT_LOG"
	 * and 5 gives "INVALID_LEVEL".
	 */
	public static String getLevelString( int iLevel )
	{
		String[] LevelStrings = new String[]{
				"DEBUG",
				"INFO",
				"WARNING",
				"ERROR",
				"FATAL"
		};
		if ( iLevel < 0 )
			return "DONT_LOG";
		if ( iLevel > FATAL )
			return "INVALID_LEVEL";
		return LevelStrings[iLevel];
	}

	/**
	 * Renaming does not change the key under which getInstance stored this category.
	 */
	public void setsName( String sName )
	{
		this.sName = sName;
	}

	public String getsName( )
	{
		return sName;
	}
}
