package com.obvivio.web.extension;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

public class DefaultWebXML implements IWebXML {

	/**
	 * Static, so every DefaultWebXML instance reads and writes the same parameters.
	 */
	private static Map<String, String> defaultParams = Collections
			.synchronizedMap(new HashMap<String, String>());

	/**
	 * Stores an init parameter. Takes the place of
	 * ServletConfig.getInitParameter(String)
	 * 
	 * @param name
	 * @param value
	 */
	public void setInitParameter(String name, String value) {
		defaultParams.put(name, value);
	}

	/**
	 * Returns a stored init parameter.
	 * 
	 * @param name
	 * @return the stored value, or null
	 */
	private String getInitParameter(String name) {
		return defaultParams.get(name);
	}

	/**
	 * Copies all init parameters of the servlet context into the stored
	 * parameters and returns them.
	 */
	public Map<String, String> getStartupInitParameters(
			ServletContext servletContext) {
		Enumeration enumOfParams = servletContext.getInitParameterNames();

		while (enumOfParams.hasMoreElements()) {
			String name = (String) enumOfParams.nextElement();
			String value = servletContext.getInitParameter(name);
			// Context values overwrite any earlier setInitParameter value of the same name.
			defaultParams.put(name, value);
		}

		// Returns the shared map itself; iterating it needs a synchronized block on the map, as
		// Collections.synchronizedMap requires.
		return defaultParams;
	}

	/**
	 * @see com.obvivio.web.extension.IWebXML#getInitParameter(javax.servlet.http.HttpServletRequest,
	 *      java.lang.String)
	 */
	public String getInitParameter(HttpServletRequest request, String name) {
		return getInitParameter(name);
	}
}
