/*
 * Checks settings that the test web application supplies at start-up. These are the parameters in
 * WEB-INF/web-config.xml, the product-mode flags that StartupUtil takes from the context init
 * parameters, and the version string from shipped properties.
 */
package com.obvivio.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obvivio.WebApp;
import com.obvivio.web.config.ConfigHelper;
import com.obvivio.web.extension.DefaultWebXML;
import com.obvivio.web.version.VersionInfo;

import org.junit.Test;

public class WebSettingsTest {
	@Test
	public void configHelperReadsShippedWebConfigIgnoringCase() {
		ConfigHelper helper = new ConfigHelper(WebApp.context(), "/WEB-INF/web-config.xml");
		assertEquals("en_US", helper.getParameterValue("default_locale"));
		// Lookup ignores case, while getName gives the name as stored, in upper case.
		assertEquals("DEFAULT_TIMEZONE", helper.getParam("Default_TimeZone").getName());
		assertNull(helper.getParameterValue("NO_SUCH_PARAMETER"));
	}

	@Test
	public void configHelperWithMissingFileAnswersNull() {
		ConfigHelper helper = new ConfigHelper(WebApp.context(), "/WEB-INF/no-such-config.xml");
		// A missing file gives null, the same answer as an unknown parameter, instead of failing
		// when the helper is built.
		assertNull(helper.getParameterValue("DEFAULT_LOCALE"));
	}

	@Test
	public void startupFlagsComeFromTheContextInitParameters() {
		// Putting the AJC mode among the context init parameters before StartupUtil.init makes
		// isAJC true and isBrdpro false.
		WebApp.INIT.put(StartupUtil.WEBXML_WORKGROUP_PRODUCT_MODE, StartupUtil.AC_WORKGROUP_PRODUCT_MODE_AJC);
		StartupUtil.init(new DefaultWebXML().getStartupInitParameters(WebApp.context()));
		assertTrue(StartupUtil.isAJC());
		assertFalse(StartupUtil.isBrdpro());
		assertTrue(StartupUtil.doesJREMNeedToStart());
		// AC_DOC_BASE is not put by this test, so "local" must come from the values StartupUtil
		// already has.
		assertEquals("local", StartupUtil.getDefaultInitParameter("AC_DOC_BASE"));
	}

	@Test
	public void versionComesFromShippedProperties() {
		assertEquals("1.0 (Build 1)", VersionInfo.instance().getFullVersion());
	}
}
