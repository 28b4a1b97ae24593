package com.obvivio.web.extension;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * DefaultHelpDocBase may return a context-relative path such as /portal/help rather than a full
 * URL.
 */
public interface IHelpDocBase {
	/**
	 * @return the help root directory
	 */

	public String getHelpDocBase(Locale locale, HttpServletRequest req);
	
	/**
	 * This URL is used for launching help from the Dashboard banner.
	 * 
	 * @param req
	 * @param locale
	 * @return the banner help URL
	 */
	public String getBannerHelpUrl(HttpServletRequest req, Locale locale);
}
