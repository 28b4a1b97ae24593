package com.obvivio.reportcast.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimeZoneManagerTest {

	@Test
	public void loadsShippedZonesWithPstDefaultAndSortedLists() {
		StaticFuncs.setWebAppPath("src/main/webapp");
		TimeZoneManager tzm = TimeZoneManager.initialize(StaticFuncs.getWebAppPath(), "PST");

		assertEquals("PST", tzm.getDefaultTimeZone().getID());
		assertEquals(-8 * 3600000, tzm.getDefaultTimeZone().getRawOffset());
		assertNotNull(tzm.getTimeZone(" america/los_angeles"));

		String[] ids = tzm.getSortedTimeZones();
		assertEquals(10, ids.length);
		for (int i = 1; i < ids.length; i++)
			assertTrue(tzm.getTimeZone(ids[i - 1]).getRawOffset() <= tzm.getTimeZone(ids[i]).getRawOffset());
		assertEquals("Asia/Tokyo", ids[9]);

		AcTimeZone[] zones = tzm.getTimeZones();
		for (int i = 1; i < zones.length; i++) {
			int diff = zones[i - 1].getRawOffset() - zones[i].getRawOffset();
			assertTrue(diff < 0 || diff == 0 && zones[i - 1].getName().compareTo(zones[i].getName()) <= 0);
		}
		// PST and America/Los_Angeles share one display name.
		assertEquals(9, tzm.getDisplayedTimeZones().length);
	}
}
