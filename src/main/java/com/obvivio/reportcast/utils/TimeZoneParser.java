/*
 * Reads time zone definitions from a file or URL and registers each one with a TimeZoneManager.
 * The constructor opens the input stream. parse then hands the stream to TimeZones, turns every ID
 * it can resolve into an AcTimeZone with its raw offset and display name, and closes the stream,
 * so each parser instance can be parsed only once.
 */
package com.obvivio.reportcast.utils;

import com.obvivio.common.exceptions.DummyException;
import com.obvivio.common.timezones.TimeZones;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ListIterator;
import java.util.TimeZone;

import org.xml.sax.SAXException;

public final class TimeZoneParser {
	private static final String KEY_TIMEZONES = "SYSTEMTIMEZONES";
	private static final String KEY_TIMEZONE = "TIMEZONE";
	private static final String KEY_ID = "ID";
	private static final String KEY_DISPLAYNAME = "DISPLAYNAME";
	private static final String KEY_TIMEOFFSETINMINUTES = "TIMEOFFSETINMINUTES";
	private static final String KEY_DSTOFFSETINMINUTES = "DSTOFFSETINMINUTES";
	private static final String KEY_DSTRULE = "DSTRULE";

	public static void main(String[] args) throws Exception{
		TimeZoneParser psr = new TimeZoneParser( null,"D:\\actuate\\docs\\timezonemap.xml");
	    psr.parse();
	}	
	
	private transient InputStream is = null;
	private transient TimeZoneManager tzm = null;
	private transient int tzCount = 0;

	/**
	 * Opens the file immediately, so a missing file surfaces here as an IOException before parse
	 * is reached.
	 */
	TimeZoneParser(TimeZoneManager tzm, String sFullPath)
			throws IOException {
		super();
		this.tzm = tzm;
		is = new FileInputStream(sFullPath);
	}
	
	TimeZoneParser(TimeZoneManager tzm, URL timeZoneUrl)
	throws IOException
	{
		super();
		this.tzm = tzm;
		is = timeZoneUrl.openStream();
	 
	}

	final void parse() 
		throws SAXException, IOException {

		try {
			// A DummyException from TimeZones is logged and swallowed, so parse then returns
			// normally with no zones added.
			createTimeZones(TimeZones.getTimeZones( is ));
		} catch(DummyException ex) {
			StaticFuncs.dbgln("\nTimeZoneParser : Failed to parse timezone ...");
		} finally {
			if (is != null)
				is.close();
		}
	}
	
	private final void createTimeZones( TimeZones timeZones )
	{
		ListIterator timeZoneIds = timeZones.getTimeZoneIds().listIterator();
		
		while(timeZoneIds.hasNext())
		{
			String timeZoneId = null;
			// Any exception for one entry, including a failed cast of the ID, is logged with that
			// ID, and the loop moves on to the next entry.
			try
			{
				timeZoneId = (String)timeZoneIds.next();
				TimeZone timeZone = timeZones.getTimeZone( timeZoneId );
				
				// IDs that TimeZones cannot resolve are skipped without a log entry.
				if( timeZone != null )
				{
					int rawOffset = timeZone.getRawOffset();
					String displayName = timeZones.getDisplayName( timeZoneId );
					
					AcTimeZone tZone = new AcTimeZone(rawOffset, timeZoneId, displayName);
					tzCount++;
					tzm.addTimeZone(tZone.getID(), tZone);
				}
			}	
			catch(Exception ex)
			{
				StaticFuncs.dbgln("\nTimeZoneParser : Failed to parse timezone ...");
				StaticFuncs.dbgln("\t timezeID = "+ timeZoneId);
	
			}
		}
	}
}
