/*
 * Tests the FileTypeManager singleton against the volume StandIn serves. Lookups go by type and by
 * extension and cover icons, descriptions and executable lists. Further tests cover a forced
 * refresh, a volume that cannot load, built-in flags, and the lock a refresh takes on the type
 * list. The class setup runs once and fills the locale, URL and volume name that every lookup
 * passes, always with the same auth ID.
 */
package com.obvivio.reportcast.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obvivio.StandIn;
import com.obvivio.WebApp;
import com.obvivio.common.util.AcLocale;
import com.obvivio.common.util.LocaleManager;

import org.junit.BeforeClass;
import org.junit.Test;

public class FileTypeManagerTest {
	private static final FileTypeManager M = FileTypeManager.instance();
	private static final String AUTH = "test-auth";
	private static AcLocale lo;
	private static String url, vol;

	@BeforeClass
	public static void webApp() {
		WebApp.root();
		lo = LocaleManager.instance().getDefaultLocale();
		url = StandIn.url();
		vol = StandIn.server().getVolume().name;
	}

	@Test
	public void typesFromTheServer() {
		// Upper-case RPTDESIGN and PDF are expected to find the lower-case types, so lookups
		// ignore case.
		FileTypes fts = M.getFileTypesObject(StandIn.handler().getRequest(), lo, url, vol, AUTH, false);
		assertTrue(fts.getFileType("RPTDESIGN").isExecutable());
		assertEquals("rptdocument", M.getOutputExtensionForFileType(lo, url, vol, AUTH, "rptdesign"));
		assertEquals("pdf", M.getFileTypesForExtension(lo, url, vol, AUTH, false, "PDF").getFirst().getName());
		assertEquals("/images/filetypes/rov16x16.png", M.getFileTypeSmallIconURL(lo, url, vol, "rov", AUTH));
		assertEquals("Report design file", M.getFileTypeDescription(lo, url, vol, "rptdesign", AUTH, false));
		assertEquals("Data object", M.getFileTypeDescription(lo, url, vol, "data", AUTH, false));
		// An unknown type with the flag true is expected to use its own name, upper-cased, as the
		// description.
		assertEquals("XYZ", M.getFileTypeDescription(lo, url, vol, "xyz", AUTH, true));
		// Executable type names come as one comma-joined string in the order shown.
		assertEquals("rptdesign,rov,dov", M.getExecutableTypeNames(lo, url, vol, AUTH));
		assertTrue(M.getNonNativeDocTypeNameList(lo, url, vol, AUTH).contains("PDF (pdf)"));
	}

	@Test
	public void reloadStampsTheRefreshTime() throws Exception {
		// The same FileTypes object is read before and after forceRefresh, so the refresh must
		// update it in place. The short sleep lets the clock move so the new stamp is larger.
		FileTypes fts = M.getFileTypesObject(lo, url, vol, AUTH, false);
		long before = fts.getLastRefreshTime();
		Thread.sleep(5);
		M.forceRefresh(lo, url, vol, AUTH);
		assertTrue(fts.getLastRefreshTime() > before);
	}

	@Test
	public void defaultIcons() {
		assertEquals("/images/filetypes/data32x32.png", M.getFileTypeLargeIconURL(lo, url, vol, "data", AUTH));
		FileTypes fts = M.getFileTypesObject(lo, url, vol, AUTH, false);
		// getFileTypeNotNull gives an object for an unknown type, carrying the default small and
		// large icons.
		assertEquals("default16x16.gif", fts.getFileTypeNotNull("zzz").getSmallIconURL());
		assertEquals("default32x32.gif", fts.getFileTypeNotNull("zzz").getLargeIconURL());
	}

	@Test
	public void setThatCannotLoadGivesNull() {
		// With a volume that cannot load and no auth ID, each list method returns null rather than
		// an empty result.
		assertNull(M.getExecutableTypeNames(lo, url, "No Volume", null));
		assertNull(M.getExecutableTypeNamesList(lo, url, "No Volume", null));
		assertNull(M.getNonNativeDocTypeNameList(lo, url, "No Volume", null));
	}

	@Test
	public void builtInTypesKeepTheirFlags() {
		// Built-in types are set up from the locale alone, without the server.
		FileTypes fts = new FileTypes("built-in");
		fts.initialise(lo);
		assertTrue(fts.getFileType("rptdesign").isActionable());
		assertFalse(fts.getFileType("rov").isActionable());
	}

	@Test(timeout = 20000)
	public void reloadWaitsForTheListLock() throws Exception {
		FileTypes fts = M.getFileTypesObject(lo, url, vol, AUTH, false);
		Thread t = new Thread(() -> M.forceRefresh(lo, url, vol, AUTH));
		// Holding the list's monitor makes the refresh thread block on it. The loop waits until it
		// is BLOCKED or has ended, and the assert fails if it finished without waiting. Leaving
		// the block releases it, and join waits for the refresh to end.
		synchronized (fts.getList()) {
			t.start();
			while (t.isAlive() && t.getState() != Thread.State.BLOCKED)
				Thread.sleep(5);
			assertTrue(t.isAlive());
		}
		t.join();
	}
}
