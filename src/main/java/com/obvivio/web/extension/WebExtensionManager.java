package com.obvivio.web.extension;

import com.obvivio.web.extension.schema.Extension;
import com.obvivio.web.extension.schema.ExtensionConfig;
import com.obvivio.web.extension.schema.Extensions;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * <p>
 * This singleton retrieves extension points. Use the
 * {@link #initialize(ServletConfig)} method to initialize the singleton.
 * </p>
 * <p>
 * Extension point are registered in the file /WEB-INF/web_extension_config.xml
 * </p>
 * <p>
 * Custom properties are kept in the file
 * /WEB-INF/web_extension.properties
 * </p>
 */
public class WebExtensionManager {
	public static final String propertiesFileName = "web_extension.properties";
	public final String fileName = "/web_extension_config.xml";
	private Properties customProperties = new Properties();
	/**
	 * Static, so it is shared by every manager instance; keys are extension ids in lower case,
	 * values are class names. A repeated id in the XML file keeps the last class.
	 */
	protected static Map<String, String> extensionPoints = new HashMap<String, String>();
	/** Singleton instance. */
	private static WebExtensionManager manager = null;
	private static final Object lock = new Object();

	private IHelpDocBase helpDocExtension = null;
	private IUIOptions uiOptionsExtension = null;
	private IBrowserTitle browserTitleExtension = null;
	private IWebXML webXMLExtension = null;
	private IFeatureManager featureManagerExtension = null;
	private IFeatureManager defaultFeatureManager = null;

	protected WebExtensionManager(ServletConfig config) {
		loadConfigFile(config);
	}

	/**
	 * Retrieve the instance.
	 */
	public static WebExtensionManager getManager() {
		// The assert is checked only when assertions are enabled; otherwise this returns null
		// until initialize has run.
		assert manager != null;
		return manager;
	}

	/**
	 * Initialize the manager with (hopefully) the incoming servlet config.
	 * Subsequent calls to the method become no-ops.
	 * 
	 * @return the manager
	 */
	public synchronized static WebExtensionManager initialize(ServletConfig config) {
		if (manager == null) {
			// The field is assigned before the extensions are built, because DefaultHelpDocBase
			// reads custom properties through getManager in its constructor.
			manager = new WebExtensionManager(config);
			manager.setHelpDocExtension();
			manager.setUIOptionsExtension();
			manager.setBrowserTitleExtension();
			manager.setWebXMLExtension();
			manager.setFeatureManagerExtension();
		}
		return manager;
	}

	private void loadConfigFile(ServletConfig config) {
		ServletContext context = config.getServletContext();
		// Both files are read in the constructor, so the extension classes created afterwards in
		// initialize already see their contents.
		loadConfigFile(context, "/WEB-INF" + fileName);
		loadPropertiesFile(context);
	}

	private void loadPropertiesFile(ServletContext context) {
		String fullFileName = "/WEB-INF/" + propertiesFileName;
		InputStream in = null;
		try {
			in = context.getResourceAsStream(fullFileName);

		} catch (IllegalArgumentException e) {
			Logger
					.getLogger(WebExtensionManager.class.getName())
					.warning(
							"cannot find web extension properties file:"
									+ fullFileName);
		}
		// A missing properties file leaves customProperties empty; load reads the stream as ISO
		// 8859-1.
		if (in != null) {
			try {
				customProperties.load(in);
			} catch (IOException e) {
				e.printStackTrace();
				Logger
						.getLogger(WebExtensionManager.class.getName())
						.warning(
								"cannot load web extension properties file:"
										+ fullFileName);
			} finally {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Returns the live Properties object; changes made by callers are seen by every later reader.
	 */
	public Properties getCustomProperties() {
		return customProperties;
	}

	/**
	 * Retrieve the extension points from the incoming file and load them into a
	 * map that can be examined on-the-fly.
	 * 
	 * @param fileName
	 */
	private void loadConfigFile(ServletContext context, String fileName) {

		InputStream inputStream = context.getResourceAsStream(fileName);
		// No config file adds no entries, so every extension falls back to its default.
		if (null == inputStream) {
			return;
		}

		ExtensionConfig config = null;
		try {
			config = ExtensionConfig.unmarshal(new InputStreamReader(
					inputStream, "UTF-8"));

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				inputStream.close();
			} catch (IOException e) {
			}
		}

		// A parse failure is only printed; the map keeps whatever it held and defaults apply.
		if (config == null) {
			return;
		}

		// Copy into our local structure, keyed by lower-case id
		Extensions xmlExtensions = config.getExtensions();
		int count = xmlExtensions.getExtensionCount();
		for (int i = 0; i < count; i++) {
			Extension xmlExtension = xmlExtensions.getExtension(i);
			// Ids are lower-cased so the lookups below, which lower-case the
			// DefaultExtensionPoints ids, match any case used in the file.
			String key = xmlExtension.getId().toLowerCase();
			String value = xmlExtension.getClazz();
			extensionPoints.put(key, value);
		}
	}

	/**
	 * Utility method to return an instance of a class.
	 * 
	 * @param name
	 *            The class to create an instance of.
	 * @return An instance of the class, or null if the attempt to create one
	 *         failed.
	 */
	private Object getExtensionClass(String name) {
		Object result = null;
		// A blank or null name yields null, which every caller treats as not an instance and
		// replaces with the default.
		if (name != null && name.trim().length() > 0) {

			try {
				// Needs a public no-argument constructor; a missing class or failed construction
				// is logged and turns into null.
				result = Class.forName(name).newInstance();
			} catch (Exception e) {
				Logger
						.getLogger(WebExtensionManager.class.getName())
						.warning(
								"Cannot get extension class " + name + "."
										+ e.getLocalizedMessage());
				result = null;
			}
		}
		return result;
	}

	public IWebXML getWebXMLExtension() {
		return webXMLExtension;
	}

	public void setWebXMLExtension() {

		String webXMLExtensionClass = extensionPoints
				.get(DefaultExtensionPoints.WEB_XML_EXT_ID.toLowerCase());

		// Use the default implementation of IWebXML if
		// none is configured, and do not raise an exception at this stage.
		if (webXMLExtensionClass == null) {
			this.webXMLExtension = new DefaultWebXML();
			return;
		}

		Object newExtension = getExtensionClass(webXMLExtensionClass);

		// A class that failed to load arrives here as null and also takes this branch.
		if (!(newExtension instanceof IWebXML)) {
			Logger
					.getLogger(WebExtensionManager.class.getName())
					.warning(
							"WebExtensionManager: "
									+ webXMLExtensionClass
									+ " is not an instance of class com.obvivio.common.web.IWebXMLExtension.  Web application will use the default implementation instead.");
			this.webXMLExtension = new DefaultWebXML();
		} else {
			this.webXMLExtension = (IWebXML) newExtension;
		}
	}

	public IHelpDocBase getHelpDocExtension() {
		return this.helpDocExtension;
	}

	public void setHelpDocExtension() {

		String extensionClass = extensionPoints
				.get(DefaultExtensionPoints.HELP_DOC_BASE_EXT_ID.toLowerCase());

		// Use the default implementation of IHelpDocBase if
		// none is configured, and do not raise an exception at this stage.
		if (extensionClass == null) {
			this.helpDocExtension = new DefaultHelpDocBase();
			return;
		}

		Object newExtension = getExtensionClass(extensionClass);

		if (!(newExtension instanceof IHelpDocBase)) {

			String error = extensionClass + " is not an instance of com.obvivio.web.extension.IHelpDocBase."
							+ "WebExtensionManager will use DefaultHelpDocBase. ";
			
			Logger.getLogger(WebExtensionManager.class.getName()).warning(error);

			this.helpDocExtension = new DefaultHelpDocBase();
		} else {
			this.helpDocExtension = (IHelpDocBase) newExtension;
		}
	}

	public IBrowserTitle getBrowserTitleExtension() {
		return this.browserTitleExtension;
	}

	public void setBrowserTitleExtension() {

		String extensionClass = extensionPoints
				.get(DefaultExtensionPoints.BROWSER_TITLE_EXT_ID.toLowerCase());

		// Use the default implementation of IBrowserTitle if
		// none is configured, and do not raise an exception at this stage.
		if (extensionClass == null) {
			this.browserTitleExtension = new DefaultBrowserTitle();
			return;
		}

		Object newExtension = getExtensionClass(extensionClass);

		if (!(newExtension instanceof IBrowserTitle)) {
			Logger
					.getLogger(WebExtensionManager.class.getName())
					.warning(
							"WebExtensionManager: "
									+ extensionClass
									+ " is not an instance of class com.obvivio.web.extension.IBrowserTitle.  Web application will use the default implementation instead.");
			this.browserTitleExtension = new DefaultBrowserTitle();
		} else {
			this.browserTitleExtension = (IBrowserTitle) newExtension;
		}
	}

	/**
	 * Returns the feature manager for the request; the default feature
	 * manager is used when the request is null.
	 */
	public IFeatureManager getFeatureManagerExtension(HttpServletRequest req) {
		// Both fields are set by setFeatureManagerExtension, which initialize runs. A null request
		// uses the built-in manager even when a custom one is configured.
		return (req == null ? defaultFeatureManager : featureManagerExtension)
				.getInstance(req);
	};

	public void setFeatureManagerExtension() {

		String extensionClass = extensionPoints
				.get(DefaultExtensionPoints.FEATURE_MANAGER_EXT_ID
						.toLowerCase());

		// Created in every case, so calls without a request always get the default manager.
		defaultFeatureManager = new DefaultFeatureManager();
		
		// Use the default implementation of IFeatureManager if
		// none is configured, and do not raise an exception at this stage.
		if (extensionClass == null) {
			this.featureManagerExtension = defaultFeatureManager;
			return;
		}

		Object newExtension = getExtensionClass(extensionClass);

		if (!(newExtension instanceof IFeatureManager)) {
			Logger
					.getLogger(WebExtensionManager.class.getName())
					.warning(
							"WebExtensionManager: "
									+ extensionClass
									+ " is not an instance of class com.obvivio.web.extension.IFeatureManager.  Web application will use the default implementation instead.");
			this.featureManagerExtension = defaultFeatureManager;
		} else {
			this.featureManagerExtension = (IFeatureManager) newExtension;
		}
	}

	public IUIOptions getUIOptionsExtension() {
		return this.uiOptionsExtension;
	}

	public void setUIOptionsExtension() {

		String extensionClass = extensionPoints
				.get(DefaultExtensionPoints.UI_OPTIONS_EXT_ID.toLowerCase());

		// Use the default implementation of IUIOptions if
		// none is configured, and do not raise an exception at this stage.
		if (extensionClass == null) {
			this.uiOptionsExtension = new DefaultUIOption();
			return;
		}

		Object newExtension = getExtensionClass(extensionClass);

		if (!(newExtension instanceof IUIOptions)) {
			Logger
					.getLogger(WebExtensionManager.class.getName())
					.warning(
							"WebExtensionManager: "
									+ extensionClass
									+ " is not an instance of class com.obvivio.web.extension.IUIOptions.  Web application will use the default implementation instead.");
			this.uiOptionsExtension = new DefaultUIOption();
		} else {
			this.uiOptionsExtension = (IUIOptions) newExtension;
		}
	}
}
