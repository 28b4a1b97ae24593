package com.obvivio.web.extension;

import java.util.HashMap;
import java.util.Map;

public class DefaultExtensionPoints {

	/**
	 * Extension point id.
	 */
	public static transient String FEATURE_MANAGER_EXT_ID = "FeatureManager";

	/**
	 * Extension point id.
	 */
	public static transient String WEB_XML_EXT_ID = "WebXML";

	/**
	 * Extension point id.
	 */
	public static transient String HELP_DOC_BASE_EXT_ID = "HelpDocBase";

	/**
	 * Extension point id.
	 */
	public static transient String BROWSER_TITLE_EXT_ID = "BrowserTitle";

	/**
	 * Extension point id.
	 */
	public static transient String UI_OPTIONS_EXT_ID = "UIOptions";

	/**
	 * Store the whole map here
	 */
	private transient Map extensionPoints = null;

	/**
	 * init runs from the constructor, so an overriding init executes before the subclass's own
	 * field initializers.
	 */
	protected DefaultExtensionPoints() {
		init();
	}

	protected void init() {
		Map newMap = new HashMap();

		// Register the default implementations
		newMap.put(FEATURE_MANAGER_EXT_ID,
				"com.obvivio.activeportal.functionality.FeatureManager");

		newMap.put(WEB_XML_EXT_ID,
				"com.obvivio.reportcast.servlets.StartupServlet");


		// Replaces any earlier map rather than merging into it.
		this.setExtensionPoints(newMap);
	}

	/**
	 * Set private values to the internal map
	 * 
	 * @param theExtensionPoints
	 */
	protected final void setExtensionPoints(Map theExtensionPoints) {
		extensionPoints = theExtensionPoints;
	}

	/**
	 * Get the map. Create if need be.
	 */
	public final Map getExtensionPoints() {
		// Only null triggers a rebuild; an empty map set through setExtensionPoints is returned as
		// is.
		if (extensionPoints == null) {
			init(); // Set up default configuration
		}
		return extensionPoints;
	}
}
