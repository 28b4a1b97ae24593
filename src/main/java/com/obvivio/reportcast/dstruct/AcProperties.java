/*
 * Property map whose keys ignore case: setProperty, getProperty and doesPropertyExist all
 * lower-case the key with Locale.US, so "Name" and "name" reach the same entry. Each instance also
 * carries a locale and time zone. Both are filled from the default managers when the object is
 * built, and again after deserialization because the fields are transient.
 */
package com.obvivio.reportcast.dstruct;

import com.obvivio.common.util.AcLocale;
import com.obvivio.common.util.LocaleManager;
import com.obvivio.reportcast.utils.AcTimeZone;
import com.obvivio.reportcast.utils.StaticFuncs;
import com.obvivio.reportcast.utils.TimeZoneManager;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Locale;
import java.util.Properties;

public class AcProperties extends Properties {

	private transient AcLocale aclo = null;
	private transient AcTimeZone tz = null;

	public AcProperties() {
		super();
		init();
	}

	public final void setLocale(AcLocale aclo) {
		this.aclo = aclo;
	}

	public final AcLocale getLocale() {
		return aclo;
	}

	public final void setTimeZone(AcTimeZone tz) {
		this.tz = tz;
	}

	public final AcTimeZone getTimeZone() {
		return tz;
	}

	/**
	 * A null key or value is logged and dropped: the call returns null and the map is unchanged.
	 */
	public final Object setProperty(String key, String value) {
		if (value == null || key == null) {
			StaticFuncs
					.dbgln(getClass().getName() + "Ignoring NULL value passed for property=" + key + "; value=" + value);
			return null;
		}

		return super.setProperty(key.toLowerCase(Locale.US), value);
	}

	/**
	 * Never returns null: a null key or a missing entry yields "".
	 */
	public String getProperty(String key) {
		if (key == null) {
			return ("");
		}
		String ret = super.getProperty(key.toLowerCase(Locale.US));
		if (ret == null) {
			return ("");
		}
		return ret;
	}

	/**
	 * Falls back to the default only when the key is absent, so a stored empty string comes back
	 * as "".
	 */
	public String getProperty(String key, String defaultValue) {
		return doesPropertyExist(key) ? getProperty(key) : defaultValue;
	}

	public final boolean getBooleanProperty(String key) {
		return Boolean.valueOf(getProperty(key)).booleanValue();
	}

	public final boolean doesPropertyExist(String key) {
		if (key == null) {
			return false;
		}
		return this.containsKey(key.toLowerCase(Locale.US));
	}

	private void init() {
		this.aclo = LocaleManager.instance().getDefaultLocale();
		this.tz = TimeZoneManager.instance().getDefaultTimeZone();
	}

	/**
	 * Transient fields come back null from defaultReadObject, so init restores the default locale
	 * and time zone.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		init();
	}

}
