package com.obvivio.common.util;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out one AcLocale per locale id. The default is the JVM's default locale.
 */
public final class LocaleManager {
	private static final LocaleManager INSTANCE = new LocaleManager();
	private final AcLocale defaultLocale = new AcLocale(Locale.getDefault());
	private final Map<String, AcLocale> locales = new ConcurrentHashMap<>();

	private LocaleManager() {
	}

	public static LocaleManager instance() {
		return INSTANCE;
	}

	public AcLocale getDefaultLocale() {
		return defaultLocale;
	}

	/**
	 * Takes ids such as "en_US" or "en-US". A null or unreadable id gives the default, never null.
	 */
	public AcLocale getLocale(String id) {
		Locale l = id == null ? Locale.ROOT : Locale.forLanguageTag(id.trim().replace('_', '-'));
		if (l.getLanguage().isEmpty())
			return defaultLocale;
		return locales.computeIfAbsent(l.toString(), k -> new AcLocale(l));
	}
}
