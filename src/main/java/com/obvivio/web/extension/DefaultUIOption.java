package com.obvivio.web.extension;

import javax.servlet.http.HttpServletRequest;

public class DefaultUIOption implements IUIOptions {

	/**
	 * Any option, unknown or null, is shown.
	 */
	public boolean showUIOption(HttpServletRequest request, String option) {
		// All UI options are shown by default
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obvivio.web.extension.IUIOptions#getBannerHTMLFragment(javax.servlet
	 * .http.HttpServletRequest)
	 */
	public String getBannerHTMLFragment(HttpServletRequest request) {
		// Null means no extra banner HTML.
		return null;
	}
}
