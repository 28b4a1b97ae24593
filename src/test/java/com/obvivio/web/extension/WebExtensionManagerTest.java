/*
 * Checks that WebExtensionManager, set up from the test application's config, hands out default
 * extensions. These cover web.xml, UI options, browser title, help links and feature manager.
 * manager() calls initialize every time, and the first test expects getManager to return what
 * initialize returned. Feature-manager setup needs FeatureManagerImpl.init before
 * setFeatureManagerExtension.
 */
package com.obvivio.web.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.obvivio.WebApp;
import com.obvivio.activeportal.functionality.FeatureManagerImpl;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

public class WebExtensionManagerTest {
	private static WebExtensionManager manager() {
		return WebExtensionManager.initialize(WebApp.config());
	}

	@Test
	public void initializeBuildsTheConfiguredDefaultExtensions() {
		WebExtensionManager m = manager();
		assertSame(m, WebExtensionManager.getManager());
		assertTrue(m.getWebXMLExtension() instanceof DefaultWebXML);
		// The default UI-options extension accepts a null request and shows the dashboard banner.
		assertTrue(m.getUIOptionsExtension().showUIOption(null, UIOptionConsts.SHOW_DASHBOARD_BANNER));
		// The default title extension returns the given key unchanged, even when every other
		// argument is null.
		assertEquals("page.title", m.getBrowserTitleExtension().getPageTitle(null, null, "page.title", null, null, null));
		assertTrue(m.getFeatureManagerExtension(null) instanceof DefaultFeatureManager);
	}

	@Test
	public void helpDocBaseUsesInitParameterAndShippedProperties() {
		HttpServletRequest req = mock(HttpServletRequest.class);
		when(req.getContextPath()).thenReturn("/portal");
		IHelpDocBase help = manager().getHelpDocExtension();
		// The context path "/portal" joined to "/help" gives the expected base.
		assertEquals("/portal/help", help.getHelpDocBase(Locale.US, req));
		// read only when the properties path starts with "/"
		assertEquals("/help/dashboard/banner.html?topic=banner&locale=en_us", help.getBannerHelpUrl(req, Locale.US));
	}

	@Test
	public void featureManagerExtensionAfterSetup() throws Exception {
		WebExtensionManager m = manager();
		// Must run before setFeatureManagerExtension, which works from the features that init
		// loads.
		FeatureManagerImpl.init();
		m.setFeatureManagerExtension();
		IFeatureManager fm = m.getFeatureManagerExtension(mock(HttpServletRequest.class));
		// With a request, the set-up manager lists the features for this option, and "Jobs" is
		// expected at index 1.
		assertEquals("Jobs", fm.getFeatures(new String[] { "Active Portal Intermediate" })[1].getID());
		// A null request still gets the default manager, even after setup.
		assertTrue(m.getFeatureManagerExtension(null) instanceof DefaultFeatureManager);
	}
}
