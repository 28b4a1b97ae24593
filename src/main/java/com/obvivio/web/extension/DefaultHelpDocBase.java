/*
 * Resolves where help documents live and builds the Dashboard banner help link. The banner URL is
 * read once from the custom properties at construction, so WebExtensionManager must already be
 * initialized. getHelpDocBase asks the web.xml extension for AC_DOC_BASE on each call and passes
 * it through HelpDocBaseUtil.
 */
package com.obvivio.web.extension;

import com.obvivio.web.StartupUtil;
import com.obvivio.web.extension.helper.webxml.HelpDocBaseUtil;

import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class DefaultHelpDocBase implements IHelpDocBase {
	public static final String BANNER_HELP_URL = "BANNER_HELP_URL";
	private String dashboardBannerHelpUrl = null;

	public DefaultHelpDocBase() {
		dashboardBannerHelpUrl = (String) WebExtensionManager.getManager()
				.getCustomProperties().get(BANNER_HELP_URL);
		Logger
				.getLogger(DefaultHelpDocBase.class.getName())
				.info("web_extension.properties dashboardBannerHelpUrl="
						+ dashboardBannerHelpUrl);
	}

	/**
	 * Default implementation of IHelpDocBase. This implementation obtains the
	 * doc base init parameter through the web.xml extension.
	 */
	public String getHelpDocBase(Locale locale, HttpServletRequest request) {
		IWebXML webXMLExt = WebExtensionManager.getManager()
				.getWebXMLExtension();

		String docBase = webXMLExt.getInitParameter(request,
				HelpDocBaseUtil.AC_DOC_BASE);
		if (docBase == null) {
			docBase = "";
		} else {
			docBase = docBase.trim();
		}
		// Blank values and the literal $$AC_DOC_BASE$$ both become null, so HelpDocBaseUtil sees
		// one marker for "not set".
		if (docBase.length() == 0 || "$$AC_DOC_BASE$$".equalsIgnoreCase(docBase)) {
			docBase = null;
		}

		docBase = HelpDocBaseUtil.getDocBase(StartupUtil.isDeploy(), docBase,
				HelpDocBaseUtil.getComponentName());

		// A "local" result in any case maps to the app's own help folder, e.g. context path "/app"
		// gives "/app/help"; with a null request "local" is returned as is.
		if (docBase.equalsIgnoreCase("local")
				&& request != null) {
			String contextPath = request.getContextPath();
			docBase = contextPath + "/help";
		}

		return docBase;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obvivio.web.extension.IHelpDocBase#getBannerHelpUrl(javax.servlet
	 * .http.HttpServletRequest, java.util.Locale)
	 */
	public String getBannerHelpUrl(HttpServletRequest request, Locale locale) {
		String lang = locale.getLanguage().toLowerCase();
		String country = locale.getCountry().toLowerCase();
		String localeId = lang + "_" + country;
		String url;
		// With a set URL and an en_US locale this appends "&locale=en_us"; a null or empty URL is
		// returned unchanged.
		if (dashboardBannerHelpUrl != null && dashboardBannerHelpUrl.length() > 0) {
			url = dashboardBannerHelpUrl + "&locale=" + localeId;
		} else {
			url = dashboardBannerHelpUrl;
		}
		return url;
	}

}
