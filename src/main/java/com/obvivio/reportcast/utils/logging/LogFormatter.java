/*
 * Converts a LogEvent into the text line a LogWriter writes.
 */
package com.obvivio.reportcast.utils.logging;

public interface LogFormatter
{
	public String format( LogEvent event );
}
