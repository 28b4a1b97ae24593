package com.obvivio.reportcast.utils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * This class is a wrapper around the Java timezone class.
 */
public final class AcTimeZone extends TimeZone implements Serializable
{
    private String sDisplayName = null;
    /**
     * All offset and daylight queries are delegated to this zone, not to the superclass state.
     */
    private TimeZone tz = null;

    /**
     * @param offset The time offset, if any, for a timezone object
     * @param regionName Olson region name
     * @param timeZoneName Timezone name
     */
    AcTimeZone(int offset, String regionName, String timeZoneName)
    {
        // TimeZone.getTimeZone returns GMT for an unknown region ID.
        tz = TimeZone.getTimeZone(regionName);
        setID(regionName);
        // This is the overridden setter, which writes into tz. It must come after tz is assigned.
        setRawOffset(offset);
        // Passes back the current default, so the JVM-wide default stays as it was.
        setDefault(TimeZone.getDefault());
        sDisplayName = timeZoneName;
    }

    /**
     * Returns the name of this time zone
     * @return String The name of the timezone
     */
    public final String getName()
    {
        // With no display name given, falls back to TimeZone's display name for the default
        // locale.
        return (sDisplayName == null ? 
            super.getDisplayName() : sDisplayName);
    }

    private int getCalendarDayOfWeek(int nJDay)
    {
        int[] icaJavaDays = {
            Calendar.SUNDAY,    Calendar.MONDAY,    Calendar.TUESDAY,
            Calendar.WEDNESDAY, Calendar.THURSDAY,  Calendar.FRIDAY,
            Calendar.SATURDAY
           };
        // Index 0 to 6 maps to Sunday through Saturday. Any other index throws
        // ArrayIndexOutOfBoundsException.
        return icaJavaDays[nJDay];
    }

    /**
     * Gets the UTC offset for the given date
     * @param era
     * @param year
     * @param month
     * @param day
     * @param dayOfWeek
     * @param milliseconds
     * @return int The offset from UTC
     */
    public int getOffset(int era, int year, int month, int day, int dayOfWeek, int milliseconds)
    {
        return tz.getOffset(era, year, month, day, dayOfWeek, milliseconds);
    }

    /**
     * Gets the raw offset from UTC
     * @return int The offset from UTC
     */
    public int getRawOffset()
    {
        return tz.getRawOffset();
    }

    /**
     * Is this day in daylight time?
     * @param date The date to be tested
     */
    public boolean inDaylightTime(Date date)
    {
        return tz.inDaylightTime(date);
    }

    /**
     * Sets the raw offset from the GMT.
     * @param offset The offset from GMT 
     */
    public void setRawOffset(int offset)
    {
        tz.setRawOffset(offset);
    }

    /**
     * Does this timezone follow daylight savings?
     * @return  True of false if the time zone follows daylight savings rules
     */
    public boolean useDaylightTime()
    {
        return tz.useDaylightTime();
    }

}// End AcTimeZone
