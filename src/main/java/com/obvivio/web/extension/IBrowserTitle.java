package com.obvivio.web.extension;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * WebExtensionManager falls back to DefaultBrowserTitle, which returns resourceFileName, when no
 * BrowserTitle class is configured or it fails to load.
 */
public interface IBrowserTitle {

	/**
	 * This allows the setting of the browser title to whatever implementation
	 * if so desired.
	 * 
	 * @param request
	 * 
	 * @param locale
	 * 
	 * @param resourceFileName
	 * 
	 * @param resourceSuffix
	 * 
	 * @param resourceBase
	 * 
	 * @param parameters
	 * 
	 * @return The page title as you see fit.
	 */

	String getPageTitle(HttpServletRequest request, Locale locale,
			String resourceFileName, String resourceSuffix,
			String resourceBase, String[] parameters);
}
