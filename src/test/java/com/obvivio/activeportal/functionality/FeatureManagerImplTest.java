/*
 * Tests FeatureManagerImpl against the functionality-level.config in the shared web app copy.
 * Lookups by role are checked for file order and no repeats. A refresh test edits that shared file
 * on disk and restores it afterward.
 */
package com.obvivio.activeportal.functionality;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obvivio.WebApp;
import com.obvivio.activeportal.functionality.config.Feature;
import com.obvivio.web.extension.DefaultFeatureManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class FeatureManagerImplTest {
	private static FeatureManagerImpl manager() throws Exception {
		// The context has to exist first, because it hands FileUtility the servlet config that
		// init reads the configuration through.
		WebApp.context();
		FeatureManagerImpl.init();
		return FeatureManagerImpl.getInstance();
	}

	private static String ids(Feature[] features) {
		StringBuilder sb = new StringBuilder();
		for (Feature f : features)
			sb.append(f.getID()).append(' ');
		// Joins feature IDs with single spaces and trims the trailing one, so a list compares as
		// one string.
		return sb.toString().trim();
	}

	@Test
	public void lookupsByRoleFollowFileOrderWithoutRepeats() throws Exception {
		FeatureManagerImpl fm = manager();
		// The unknown role contributes nothing; features shared by both known roles appear once.
		String[] roles = { "all", "Active Portal Intermediate", "unknown role" };
		assertEquals("Documents Search Jobs", ids(fm.getFeatures(roles)));
		assertEquals(Arrays.asList("CreateFolder", "AddFile", "DownloadFile", "JobPriority", "InteractiveViewing"),
				fm.getSubfeatures(roles));
		assertEquals(Arrays.asList("Basic", "Intermediate"), fm.getAnalyticsExpLevels(roles));
		// Role names come back lower-cased, in file order.
		assertArrayEquals(new String[] { "all", "active portal intermediate", "active portal advanced",
				"active portal administrator" }, fm.getRoleNames());
		assertEquals("/customize.do", new DefaultFeatureManager().getFeatureByID("Customization").getLink());
		assertNull(fm.getFeatureByID("NoSuchFeature"));
	}

	@Test
	public void refreshReloadsAChangedFile() throws Exception {
		FeatureManagerImpl fm = manager();
		File file = new File(WebApp.root(), "WEB-INF/functionality-level.config");
		String original = new String(Files.readAllBytes(file.toPath()), "UTF-8");
		try {
			// Drops the Search feature reference from the file, so only Documents remains for the
			// All role.
			Files.write(file.toPath(), original.replace("<FeatureID>Search</FeatureID>", "").getBytes("UTF-8"));
			// The modification time is set 5 seconds past the recorded one, so
			// refreshConfiguration sees the file as changed.
			file.setLastModified(fm.getLastModified() + 5000);
			fm.refreshConfiguration();
			assertEquals("Documents", ids(fm.getFeatures(new String[] { "All" })));
		} finally {
			Files.write(file.toPath(), original.getBytes("UTF-8"));
			file.setLastModified(fm.getLastModified() + 5000);
			fm.refreshConfiguration();
		}
		assertEquals("Documents Search", ids(fm.getFeatures(new String[] { "All" })));
	}
}
