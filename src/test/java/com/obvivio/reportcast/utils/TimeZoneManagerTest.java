/*
 * Checks how TimeZoneManager builds its zone list from WEB-INF/TimeZones.xml under WebApp.root(),
 * given as a path or as a URL. It also checks which zone becomes the default when the configured
 * ID is not in the file. Each test changes the JVM default zone. JUnit 4 builds a new instance for
 * every test, so jvmDefault is read before that test's change, and restore puts it back
 * afterwards.
 */
package com.obvivio.reportcast.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obvivio.WebApp;

import java.io.File;
import java.nio.file.Files;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

public class TimeZoneManagerTest {
	private final TimeZone jvmDefault = TimeZone.getDefault();

	@After
	public void restore() {
		TimeZone.setDefault(jvmDefault);
	}

	@Test
	public void fromThePathWithSortedAndDisplayedLists() {
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
		// The ID is not in the file, so the default is expected to come from the JVM zone set just
		// above, Tokyo, with its display name.
		TimeZoneManager tzm = TimeZoneManager.initialize(WebApp.root().getPath(), "No/Such_Zone");
		assertEquals("Asia/Tokyo", tzm.getDefaultTimeZone().getID());
		assertEquals("(GMT+09:00) Tokyo", tzm.getDefaultTimeZone().getName());
		// Lookup is expected to ignore the surrounding spaces and the letter case of the ID.
		assertEquals("(GMT+01:00) Paris", tzm.getTimeZone(" europe/paris ").getName());
		String[] sorted = tzm.getSortedTimeZones();
		// The sorted IDs are expected to start at a raw offset of -8 hours (-8 × 3,600,000 =
		// -28,800,000 ms) and to end with Tokyo.
		assertEquals(-8 * 3600000, tzm.getTimeZone(sorted[0]).getRawOffset());
		assertEquals("Asia/Tokyo", sorted[sorted.length - 1]);
		AcTimeZone[] displayed = tzm.getDisplayedTimeZones();
		// Exactly one loaded zone is expected to be left out of the displayed list.
		assertEquals(tzm.getTimeZones().length - 1, displayed.length);
		assertEquals("(GMT+09:00) Tokyo", displayed[displayed.length - 1].getName());
	}

	@Test
	public void fromAUrlTheDefaultKeepsTheFileName() throws Exception {
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
		File xml = new File(WebApp.root(), "WEB-INF/TimeZones.xml");
		TimeZoneManager tzm = TimeZoneManager.initialize(xml.toURI().toURL(), "No/Other_Zone");
		assertEquals("(GMT+09:00) Tokyo", tzm.getDefaultTimeZone().getName());
		// After initDefaultTimeZone, the default must be the same object as the displayed entry
		// found by its lower-case display name.
		tzm.initDefaultTimeZone();
		assertSame(tzm.getDisplayedTimeZone("(gmt+09:00) tokyo"), tzm.getDefaultTimeZone());

		File own = File.createTempFile("zones", ".xml");
		Files.write(own.toPath(), ("<SYSTEMTIMEZONES><TIMEZONE><ID>Etc/GMT-3</ID><DISPLAYNAME>(GMT+03:00) Three"
				+ "</DISPLAYNAME><TIMEOFFSETINMINUTES>180</TIMEOFFSETINMINUTES></TIMEZONE></SYSTEMTIMEZONES>").getBytes("UTF-8"));
		// This file holds one zone, and the configured ID is that zone, so the file's display name
		// is used.
		tzm = TimeZoneManager.initialize(own.toURI().toURL(), "Etc/GMT-3");
		assertEquals("(GMT+03:00) Three", tzm.getDefaultTimeZone().getName());
		// The zone was cached under its ID, and the check is expected to ignore case.
		assertTrue(tzm.isTimeZoneCached("ETC/GMT-3"));
		// Initializes again from the shipped file, so tests that run later do not start from the
		// one-zone list.
		TimeZoneManager.initialize(WebApp.root().getPath(), "No/Such_Zone");
	}
}
