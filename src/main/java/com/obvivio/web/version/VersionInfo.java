package com.obvivio.web.version;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The Actuate product version information class
 */
public final class VersionInfo {
	private static VersionInfo vInfo = null;

	private final String fileName = "/com/obvivio/web/version/VersionInfo.properties";

	private Properties properties = null;

	private VersionInfo() {
		this.properties = loadConfigFile(fileName);
	}

	/**
	 * Gets the singleton instance.
	 *
	 * @return the singleton instance
	 */
	public final static VersionInfo instance() {
		if (vInfo != null) {
			return vInfo;
		}
		vInfo = new VersionInfo();

		return vInfo;
	}

	private Properties loadConfigFile(String fileName) {
		InputStream is = VersionInfo.class.getResourceAsStream(fileName);
		if (null == is) {
			return null;
		}

		Properties p = new Properties();
		try {
			p.load(is);
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		return p;
	}

	/**
	 * Gets the full version string: the version followed by the build number.
	 * 
	 * @return the full version string
	 */
	public final String getFullVersion() {
		return getVersion() + " (Build " + getBuildNumber() + ")";
	}

	/**
	 * Gets the version string.
	 * 
	 * @return the version string
	 */
	public final String getVersion() {
		if (properties != null)
			return properties.getProperty("VERSION");

		return null;
	}

	/**
	 * Gets the build number.
	 * 
	 * @return the build number
	 */
	public final String getBuildNumber() {
		if (properties != null)
			return properties.getProperty("BUILD_NUMBER");

		return null;
	}
}
