package com.obvivio.common.util;

import java.util.Locale;

/**
 * A locale as the server knows it; its id has the form "en_US". Obtained from LocaleManager.
 */
public final class AcLocale {
	private final Locale locale;

	AcLocale(Locale locale) {
		this.locale = locale;
	}

	public Locale getJavaLocale() {
		return locale;
	}

	public String getID() {
		return locale.toString();
	}

	@Override
	public String toString() {
		return getID();
	}
}
