package com.obvivio.web.extension;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * 
 *         <p>
 *         Title Helper Class
 *         </p>
 *         Use this to create the page title. By default, it returns the
 *         resource file name unchanged.
 * 
 */
public class DefaultBrowserTitle implements IBrowserTitle {

	public String getPageTitle(HttpServletRequest req, Locale locale,
			String resourceFileName, String resourceSuffix,
			String resourceBase, String[] defaultJobName) {
		// Every other argument is ignored; resourceFileName comes back as is, null included.
		return resourceFileName;
	}
}
