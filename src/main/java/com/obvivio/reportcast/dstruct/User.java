/*
 * Reads a user account's settings from string properties in the AcProperties base and converts
 * them on each call. Booleans are true only for "true" in any case, numeric limits and expirations
 * are parsed with no fallback, and the home folder is normalized to start with a slash.
 */
package com.obvivio.reportcast.dstruct;

public class User extends AcProperties {

	public final String getID() {
		return getProperty("id");
	}

	public final String getName() {
		return getProperty("name");
	}

	public final String getPassword() {
		return getProperty("password");
	}

	public final String getDescription() {
		return getProperty("description");
	}

	/**
	 * A missing or unrecognized value reads as false, since Boolean.valueOf returns true only for
	 * "true", ignoring case.
	 */
	public final boolean getDisable() {
		return Boolean.valueOf(getProperty("islogindisabled"))
				.booleanValue();
	}

	public final String getEmail() {
		return getProperty("emailaddress");
	}

	/**
	 * Prepends a slash when it is absent, so "reports" becomes "/reports". An empty value comes
	 * back empty, and the property must be non-null because length is called on it.
	 */
	public final String getHomeFolder() {
		String homeFolder = getProperty("homefolder");
		if (homeFolder.length() > 0 && homeFolder.charAt(0) != '/') {
			homeFolder = '/' + homeFolder;
		}
		return homeFolder;
	}

	public final String getFirstVisibleFolder() {
		return getProperty("firstvisiblefolder");
	}

	public final String getViewPref() {
		return getProperty("viewpreference");
	}

	/**
	 * No default: a missing or non-numeric value throws NumberFormatException, and the same holds
	 * for the other numeric getters below.
	 */
	public final int getJobPriority() {
		return Integer.parseInt(getProperty("maxjobpriority"));
	}

	public final int getMaxNotice() {
		return Integer.parseInt(getProperty("maxnotice"));
	}

	public final long getSuccNoticeExpiration() {
		return Long.parseLong(getProperty("successnoticeexpiration"));
	}

	public final long getFailNoticeExpiration() {
		return Long.parseLong(getProperty("failurenoticeexpiration"));
	}

	public final boolean getSuccEmailPref() {
		return Boolean.valueOf(getProperty("sendemailforsuccess"))
				.booleanValue();
	}

	public final boolean getSuccEmailAttach() {
		return Boolean.valueOf(getProperty("attachreportinemail"))
				.booleanValue();
	}

	public final boolean getSuccNotificationPref() {
		return Boolean.valueOf(getProperty("sendnoticeforsuccess"))
				.booleanValue();
	}

	public final boolean getFailureEmailPref() {
		return Boolean.valueOf(getProperty("sendemailforfailure"))
				.booleanValue();
	}

	public final boolean getFailureNotificationPref() {
		return Boolean.valueOf(getProperty("sendnoticeforfailure"))
				.booleanValue();
	}

	/** User default printer name */
	public final String getDefaultPrinterName() {
		return getProperty("defaultprintername");
	}
}
