package com.obvivio.web.extension;

import javax.servlet.http.HttpServletRequest;

/**
 * This is to allow customer to allow or disallow certain UI element depends on
 * the environment.
 * 
 * 
 */

public interface IUIOptions {
	/**
	 * 
	 * @param request
	 * @param option
	 * @return whether the UI option is shown
	 */
	public boolean showUIOption(HttpServletRequest request, String option);

	/**
	 * Implementing class can use this method to return an HTML fragment, for
	 * adding product specific information to the Dashboard banner, if desired.
	 * 
	 * @param request
	 * @return A HTML fragment to be displayed in the banner.
	 */
	public String getBannerHTMLFragment(HttpServletRequest request);
}
