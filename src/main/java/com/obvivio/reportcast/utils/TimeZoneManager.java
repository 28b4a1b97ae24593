/*
 * Holds one process-wide registry of time zones loaded from an XML definition, and picks a default
 * zone from it. Either initialize overload creates a fresh manager and hands it to TimeZoneParser,
 * which calls addTimeZone for each zone it reads; the overload then resolves the default. instance
 * falls back to initialize when no manager exists yet. Zones are stored in a hashtable keyed by
 * trimmed, lowercased ID, while a parallel vector keeps one zone per display name for presentation
 * lists.
 */
package com.obvivio.reportcast.utils;

import java.io.IOException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TimeZone;
import java.util.Vector;

import org.xml.sax.SAXException;

public final class TimeZoneManager {
	/**
	 * Keyed by the trimmed, lowercased zone ID, so lookups ignore case and surrounding spaces:
	 * getTimeZone(" PST ") reads key "pst".
	 */
	private transient Hashtable htCachedTimeZones = null;
	private static transient TimeZoneManager lmSingleton = null;
	private transient AcTimeZone tzDefault = null;
	/**
	 * Sorted snapshot of every cached zone, filled on the first getCachedTimeZones call and
	 * returned unchanged afterwards.
	 */
	private AcTimeZone[] cachedTimeZones = null;
	private AcTimeZone[] displayedTimeZones = null;
	/**
	 * Holds one entry per distinct display name, in insertion order; the first zone added with a
	 * given name is the one kept.
	 */
	private Vector vDisplayedTimeZones = new Vector();

	private TimeZoneManager() {
		super();
		htCachedTimeZones = new Hashtable(395);
		if (lmSingleton != null) {
			StaticFuncs
					.dbgln("TimeZoneManager: lmSingleton is not null reintializing it to null");
			lmSingleton = null;
		}
	}

	/**
	 * Reuses the existing manager only when it has a default zone and already knows
	 * sDefaultTimeZoneId. In every other case a new manager is built and WEB-INF/TimeZones.xml
	 * under sWebAppPath is parsed into it.
	 */
	public static final synchronized TimeZoneManager initialize(
			String sWebAppPath, String sDefaultTimeZoneId) {
		if (lmSingleton != null) {
			TimeZoneManager mgr = instance();
			if (mgr != null && mgr.tzDefault != null) {
				StaticFuncs.dbgln("TimeZoneManager: default timezone name="
						+ mgr.tzDefault.getName());
				StaticFuncs.dbgln("TimeZoneManager: default timezone id="
						+ mgr.tzDefault.getID());
				if (mgr.getTimeZone(sDefaultTimeZoneId) == null) {
					StaticFuncs.dbgln("TimeZoneManager: timezoneid "
							+ sDefaultTimeZoneId + " is not found");
					StaticFuncs
							.dbgln("TimeZoneManager: default timezone is null");

				} else {
					return mgr;
				}
			} else {
				StaticFuncs
						.dbgln("TimeZoneManager: default timezone is null");
			}
		}
		// Assigned before parsing because the parser is handed this instance and fills it through
		// addTimeZone.
		lmSingleton = new TimeZoneManager();

		String sCompletePath;

		String sSeparator = System.getProperty("file.separator");

		sCompletePath = sWebAppPath + sSeparator + "WEB-INF" + sSeparator
				+ "TimeZones.xml";
		boolean bSuccessfullyParsed = false;
		StaticFuncs.dbgln("TIMEZONE file location \t" + sCompletePath);
		StaticFuncs.dbgln("TIMEZONE initializing default timezone to \t"
				+ sDefaultTimeZoneId);
		try {
			TimeZoneParser psr = new TimeZoneParser(lmSingleton,
					sCompletePath);
			psr.parse();
			bSuccessfullyParsed = true;
		} catch (IOException ex) {
			StaticFuncs.dbgln("TimeZoneManager : Failed to read "
					+ sCompletePath);
		} catch (SAXException ex1) {
			StaticFuncs.dbgln("TimeZoneManager : Failed to parse "
					+ sCompletePath);
		}

		// A read or parse failure is only logged; the new manager stays in place with whatever
		// zones were added before the failure, possibly none.
		if (!bSuccessfullyParsed)
			StaticFuncs
					.dbgln("TimeZoneManager : TODO - Adding internally hardcoded timezones?");

		// Default resolution order: the requested ID if cached, else the entry stored under
		// "DEFAULT_LOCALE", then the JVM default zone, then "America/Los_Angeles". If none of
		// these is cached, the default stays null.
		lmSingleton.tzDefault = lmSingleton
				.isTimeZoneCached(sDefaultTimeZoneId) 
				? lmSingleton
						.getTimeZone(sDefaultTimeZoneId) 
		        : lmSingleton.getTimeZone( "DEFAULT_LOCALE" );

		if (lmSingleton.tzDefault == null) {
			StaticFuncs.dbgln("Default timezone is null.");

			TimeZone sysDefaultTimeZone = TimeZone.getDefault();
			String sysDefaultName = sysDefaultTimeZone.getID();
			AcTimeZone timeZone = lmSingleton.getTimeZone(sysDefaultName);
			if (timeZone != null) {
				// Takes the offset and ID from the JVM zone, but the display name from the cached
				// entry with the same ID.
				lmSingleton.tzDefault = new AcTimeZone(sysDefaultTimeZone
						.getRawOffset(), sysDefaultTimeZone.getID(), timeZone
						.getName());
			} else {
				lmSingleton.tzDefault = lmSingleton
						.getTimeZone("America/Los_Angeles");
			}

			if (lmSingleton.tzDefault == null) {
				StaticFuncs.dbgln("Default timezone is still null.");
			}
		}

		return lmSingleton;
	}

	/**
	 * Same reuse check and default resolution as the path-based overload, but the definitions are
	 * read from the given URL.
	 */
	public static final synchronized TimeZoneManager initialize(
			URL timeZoneUrl, String sDefaultTimeZoneId) {
		if (lmSingleton != null) {
			TimeZoneManager mgr = instance();
			if (mgr != null && mgr.tzDefault != null) {
				StaticFuncs.dbgln("TimeZoneManager: default timezone name="
						+ mgr.tzDefault.getName());
				StaticFuncs.dbgln("TimeZoneManager: default timezone id="
						+ mgr.tzDefault.getID());
				if (mgr.getTimeZone(sDefaultTimeZoneId) == null) {
					StaticFuncs.dbgln("TimeZoneManager: timezoneid "
							+ sDefaultTimeZoneId + " is not found");
					StaticFuncs
							.dbgln("TimeZoneManager: default timezone is null");

				} else {
					return mgr;
				}
			} else {
				StaticFuncs
						.dbgln("TimeZoneManager: default timezone is null");
			}
		}
		lmSingleton = new TimeZoneManager();

		boolean bSuccessfullyParsed = false;

		try {
			TimeZoneParser psr = new TimeZoneParser( lmSingleton, timeZoneUrl);

			psr.parse();
			bSuccessfullyParsed = true;
		} catch (IOException ex) {
			StaticFuncs.dbgln("TimeZoneManager : Failed to read "
					+ timeZoneUrl.getPath());
		} catch (SAXException ex1) {
			StaticFuncs.dbgln("TimeZoneManager : Failed to parse "
					+ timeZoneUrl.getPath());
		}

		if (!bSuccessfullyParsed)
			StaticFuncs
					.dbgln("TimeZoneManager : TODO - Adding internally hardcoded timezones?");

		lmSingleton.tzDefault = lmSingleton
				.isTimeZoneCached(sDefaultTimeZoneId) ? lmSingleton
				.getTimeZone(sDefaultTimeZoneId) : lmSingleton
				.getTimeZone( "DEFAULT_LOCALE" );

		if (lmSingleton.tzDefault == null) {
			StaticFuncs.dbgln("Default timezone is null.");

			TimeZone sysDefaultTimeZone = TimeZone.getDefault();
			String sysDefaultName = sysDefaultTimeZone.getID();
			AcTimeZone timeZone = lmSingleton.getTimeZone(sysDefaultName);
			if (timeZone != null) {
				lmSingleton.tzDefault = new AcTimeZone(sysDefaultTimeZone
						.getRawOffset(), sysDefaultTimeZone.getID(), timeZone
						.getName());
			} else {
				lmSingleton.tzDefault = lmSingleton
						.getTimeZone("America/Los_Angeles");
			}

			if (lmSingleton.tzDefault == null) {
				StaticFuncs.dbgln("Default timezone is still null.");
			}
		}

		return lmSingleton;
	}

	/**
	 * Calling this before either initialize loads the definitions from the web app path with "PST"
	 * as the requested default. Both methods lock the class, so the nested call re-enters the same
	 * monitor.
	 */
	public static final synchronized TimeZoneManager instance() {
		if (null == lmSingleton) {

			StaticFuncs.dbgln("Warning: Initializing TimeZoneManager with PST");
			initialize(StaticFuncs.getWebAppPath(), "PST");
		}

		if (null != lmSingleton && lmSingleton.tzDefault == null)
			StaticFuncs.dbgln("Warning: TimeZoneManager tzDefault is null");
		return lmSingleton;
	}

	public final AcTimeZone getTimeZone(String sZoneId) {
		if (sZoneId == null)
			return null;
		sZoneId = sZoneId.trim().toLowerCase();
		return (AcTimeZone) htCachedTimeZones.get(sZoneId);
	}

	public final AcTimeZone getDefaultTimeZone() {
		return tzDefault;
	}

	public final boolean isTimeZoneCached(final String sZoneId) {
		if (sZoneId == null)
			return false;
		String tzId = sZoneId.trim().toLowerCase();
		return htCachedTimeZones.containsKey(tzId);
	}

	/**
	 * Called by TimeZoneParser for each zone. A later zone with an already-used ID replaces the
	 * earlier one in the table, but the displayed vector is matched by exact display name, not by
	 * ID.
	 */
	final void addTimeZone(String sZoneId, AcTimeZone tz) {
		if (sZoneId == null)
			return;
		String tzId = sZoneId.trim().toLowerCase();
		htCachedTimeZones.put(tzId, tz);
		boolean contains = false;

		for (int i = 0; i < vDisplayedTimeZones.size(); i++) {
			contains = ((AcTimeZone) vDisplayedTimeZones.elementAt(i))
					.getName().equals(tz.getName());
			if (contains)
				break;
		}

		if (!contains)
			vDisplayedTimeZones.add(tz);
	}

	/**
	 * Returns the IDs of all cached zones ordered by ascending raw offset. Zones with equal
	 * offsets have no defined relative order, because the table's enumeration order is
	 * unspecified.
	 */
	public String[] getSortedTimeZones() {
		String[] sIDs;
		synchronized (htCachedTimeZones) {
			Enumeration eKeys = htCachedTimeZones.keys();
			int nSize = htCachedTimeZones.size();

			AcTimeZone[] tzs = new AcTimeZone[nSize];
			sIDs = new String[nSize];
			for (int i = 0; i < nSize; i++) {
				tzs[i] = (AcTimeZone) htCachedTimeZones.get(eKeys
						.nextElement());
			}

			// Exchange sort: after pass i, tzs[i] holds the smallest remaining offset. For
			// example, offsets 3600000, -28800000, 0 end up as -28800000, 0, 3600000.
			for (int i = 0; i < tzs.length - 1; i++) {
				for (int j = i + 1; j < tzs.length; j++) {
					if (tzs[i].getRawOffset() > tzs[j].getRawOffset()) {
						AcTimeZone temp = tzs[i];
						tzs[i] = tzs[j];
						tzs[j] = temp;
					}
				}
			}
			for (int i = 0; i < nSize; i++) {
				sIDs[i] = tzs[i].getID();
			}
		}
		return sIDs;
	}

	/**
	 * Returns the table keys, which are the lowercased IDs rather than the IDs as read, sorted
	 * with String.compareTo.
	 */
	public final String[] getAvailableIDs() {
		String[] sIDs;
		synchronized (htCachedTimeZones) {
			int i = 0;
			int nSize = htCachedTimeZones.size();
			sIDs = new String[nSize];
			Enumeration eKeys = htCachedTimeZones.keys();

			while (eKeys.hasMoreElements()) {
				sIDs[i++] = (String) eKeys.nextElement();
			}

			String sTmp;
			for (int j = 0; j < sIDs.length - 1; j++) {
				for (int k = j + 1; k < sIDs.length; k++) {
					if (sIDs[j].compareTo(sIDs[k]) > 0) {
						sTmp = sIDs[j];
						sIDs[j] = sIDs[k];
						sIDs[k] = sTmp;
					}
				}
			}
		}
		return sIDs;
	}

	public final void debug() {
		StaticFuncs.dbg("Available custom timezones are ... ");
		Enumeration eKeys = htCachedTimeZones.keys();
		while (eKeys.hasMoreElements()) {
			StaticFuncs.dbg(eKeys.nextElement() + ", ");
		}
		StaticFuncs.dbgln("");
	}

	/**
	 * Sorted by raw offset, then name. The array is built once, so zones added after the first
	 * call do not appear in it.
	 */
	public AcTimeZone[] getCachedTimeZones() {
		if (null == cachedTimeZones) {
			synchronized (htCachedTimeZones) {
				Collection colTimeZones = htCachedTimeZones.values();
				cachedTimeZones = (AcTimeZone[]) colTimeZones
						.toArray(new AcTimeZone[0]);
				sortTimeZone(cachedTimeZones);
			}
		}
		return cachedTimeZones;
	}

	public AcTimeZone[] getTimeZones() {
		return getCachedTimeZones();
	}

	/**
	 * Same build-once behaviour as getCachedTimeZones, but over the name-deduplicated vector.
	 */
	public AcTimeZone[] getDisplayedTimeZones() {
		if (null == displayedTimeZones) {
			displayedTimeZones = (AcTimeZone[]) vDisplayedTimeZones
					.toArray(new AcTimeZone[vDisplayedTimeZones.size()]);
			sortTimeZone(displayedTimeZones);
		}
		return displayedTimeZones;
	}

	// Sorts by raw offset, then by name
	private void sortTimeZone(AcTimeZone[] timeZones) {
		// Returns the millisecond offset difference, so a zone at -28800000 sorts before one at
		// 3600000; equal offsets fall back to case-sensitive name order.
		Arrays.sort(timeZones, new Comparator() {
			public int compare(Object o1, Object o2) {
				AcTimeZone tz1 = (AcTimeZone) o1;
				AcTimeZone tz2 = (AcTimeZone) o2;

				int diff = tz1.getRawOffset() - tz2.getRawOffset();
				if (0 == diff) {
					return tz1.getName().compareTo(tz2.getName());
				}
				return diff;
			}
		});

	}

	/**
	 * Demonstration entry point that loads from a fixed development path and prints each displayed
	 * zone's name and ID.
	 */
	public static void main(String[] args) {
		TimeZoneManager tzm = TimeZoneManager.initialize(
				"\\development\\jsp\\struts", "en_US");
		AcTimeZone[] timeZones = tzm.getCachedTimeZones();

		timeZones = tzm.getDisplayedTimeZones();
		for (int i = 0; i < timeZones.length; i++) {
			System.out.println(timeZones[i].getName() + "\t"
					+ timeZones[i].getID());
		}
	}

	/**
	 * Matches the display name case-insensitively against the displayed list and returns the first
	 * match, or null if nothing matches.
	 */
	public AcTimeZone getDisplayedTimeZone(String tzName) {
		AcTimeZone tz = null;
		AcTimeZone[] timeZones = getDisplayedTimeZones();
		for (int i = 0; null == tz && i < timeZones.length; i++) {
			if (timeZones[i].getName().equalsIgnoreCase(tzName)) {
				tz = timeZones[i];
			}
		}
		return tz;
	}

	/**
	 * Requires a non-null default. Replaces it with the displayed zone of the same name, and
	 * becomes null when no displayed zone matches.
	 */
	public void initDefaultTimeZone() {
		tzDefault = getDisplayedTimeZone(tzDefault.getName());
	}
}
