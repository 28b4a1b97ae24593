/*
 * Exposes a schedule's settings, stored as string properties in the AcProperties base, through
 * typed getters. The getters parse integers, XML dates and times, and a time zone on every call
 * rather than caching them. Missing or blank numeric values fall back to 0 or -1, depending on the
 * getter. A separate in-memory list of excluded dates lives outside the properties and is
 * transient, so the constructor and deserialization both create it empty, and entries added before
 * serialization do not survive it.
 */
package com.obvivio.reportcast.dstruct;

import com.obvivio.reportcast.utils.StaticFuncs;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;
import java.util.LinkedList;
import java.util.TimeZone;

public class ScheduleDetail extends AcProperties {

	/**
	 * Never null once constructed or deserialized, because both paths call init.
	 */
	private transient LinkedList llExcludedDates = null;

	public ScheduleDetail() {
		super();
		init();
	}

	/**
	 * Appends rather than replaces: each call adds one more entry, and the same date added twice
	 * is kept twice.
	 */
	public final void setExcludedDates(String excludeDate) {
		llExcludedDates.add(excludeDate);
	}

	/**
	 * -1 signals a null or blank property. Any other text must be a plain integer, since it is
	 * parsed untrimmed and a non-numeric value throws NumberFormatException.
	 */
	public final int getScheduleID() {
		String sId = getProperty("scheduleid");
		if (sId != null && sId.trim().length() != 0)
			return Integer.parseInt(sId);
		return -1;

	}

	/**
	 * Returns the stored text as is, while getStartDate parses the same property into a Date.
	 */
	public final String getScheduleStartDateUTC() {
		return getProperty("schedulestartdate");
	}

	public final String getScheduleEndDateUTC() {
		return getProperty("scheduleenddate");
	}

	public final Date getStartDate() {
		return StaticFuncs.getDateFromXml(getProperty("schedulestartdate"));
	}

	public final Date getEndDate() {
		return StaticFuncs.getDateFromXml(getProperty("scheduleenddate"));
	}

	/**
	 * Time-of-day properties go through getTimeFromXml rather than getDateFromXml.
	 */
	public final Date getStartTime() {
		return StaticFuncs.getTimeFromXml(getProperty("starttime"));
	}

	public final Date getOnceADay() {
		return StaticFuncs.getTimeFromXml(getProperty("onceaday"));
	}

	public final Date getEndTime() {
		return StaticFuncs.getTimeFromXml(getProperty("endtime"));
	}

	/**
	 * 0 when the property is null or blank.
	 */
	public final int getInterval() {
		String sInterval = getProperty("intervalinseconds");
		if (sInterval != null && sInterval.trim().length() != 0)
			return Integer.parseInt(sInterval);
		return 0;

	}

	public final String getScheduleType() {
		return getProperty("scheduletype");
	}

	/**
	 * Takes the first of the day, week and month frequencies that is non-null and non-empty, in
	 * that order; for example, an empty frequencyindays with a frequencyinweeks of "2" yields 2.
	 * The fallback test does not trim, so a value of only spaces stops the search and the method
	 * then returns 0.
	 */
	public final int getFrequency() {
		String sFrequency = getProperty("frequencyindays");
		if (sFrequency == null || sFrequency.length() == 0)
			sFrequency = getProperty("frequencyinweeks");
		if (sFrequency == null || sFrequency.length() == 0)
			sFrequency = getProperty("frequencyinmonths");
		if (sFrequency != null && sFrequency.trim().length() != 0)
			return Integer.parseInt(sFrequency);
		return 0;
	}

	/**
	 * Weekly and absolutedate schedules read runon, monthly reads weekday, and any other type
	 * yields an empty string. scheduletype must be present, since equalsIgnoreCase is called on it
	 * directly.
	 */
	public final String getRunOn() {
		if (getProperty("scheduletype").equalsIgnoreCase("weekly"))
			return getProperty("runon");
		if (getProperty("scheduletype").equalsIgnoreCase("monthly"))
			return getProperty("weekday");
		if (getProperty("scheduletype").equalsIgnoreCase("absolutedate"))
			return getProperty("runon");
		else
			return "";
	}

	/**
	 * Trims before parsing, so " 3 " gives 3; an absent or blank value gives -1.
	 */
	public final int getOnDay() {
		String sTmp = getProperty("onday");
		if (sTmp != null && !sTmp.trim().equals(""))
			return Integer.parseInt(sTmp.trim());
		return -1;
	}

	public final int getOnWeekDay() {
		String sTmp = getProperty("onweekday");
		if (sTmp != null && !sTmp.trim().equals(""))
			return Integer.parseInt(sTmp);
		return -1;

	}

	/**
	 * Returns an empty string rather than null when the property is unset or blank.
	 */
	public final String getWeekDay() {
		String sTmp = getProperty("weekday");
		if (sTmp != null && !sTmp.trim().equals(""))
			return sTmp;
		return "";
	}

	public final String getOccurance() {
		return getProperty("occurrence");
	}

	/**
	 * TimeZone.getTimeZone falls back to GMT for an ID it does not recognize.
	 */
	public final TimeZone getSchTimeZone() {
		return TimeZone.getTimeZone(getProperty("timezone"));
	}

	/**
	 * Hands out the internal list itself, so additions made by the caller change this schedule's
	 * exclusions.
	 */
	public final LinkedList getExcludedDates() {
		return llExcludedDates;
	}

	/**
	 * Unlike getScheduleID, an unparsable value is swallowed and reported as 0.
	 */
	public final int getGracePeriod() {
		String sGracePeriodInSeconds = getProperty("graceperiodinseconds");
		if (sGracePeriodInSeconds != null
				&& sGracePeriodInSeconds.trim().length() != 0)
			try {
				return Integer.parseInt(sGracePeriodInSeconds);
			} catch (Exception e) {
			}
		return 0;
	}

	public final int getDuration() {
		String sDurationInSeconds = getProperty("durationinseconds");
		if (sDurationInSeconds != null
				&& sDurationInSeconds.trim().length() != 0)
			try {
				return Integer.parseInt(sDurationInSeconds);
			} catch (Exception e) {
			}
		return 0;
	}

	private void init() {
		llExcludedDates = new LinkedList();
	}

	/**
	 * defaultReadObject restores the serialized properties first; init then rebuilds the skipped
	 * list, empty.
	 */
	private void readObject(ObjectInputStream s) throws IOException,
			ClassNotFoundException {
		s.defaultReadObject();
		init();
	}
}
