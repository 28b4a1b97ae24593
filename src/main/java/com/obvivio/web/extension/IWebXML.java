package com.obvivio.web.extension;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * DefaultWebXML ignores the request and answers from parameters stored by getStartupInitParameters
 * or setInitParameter.
 */
public interface IWebXML {

	/**
	 * Obtains the init parameters from the servlet context and keeps them, so
	 * parameter values can be retrieved later.
	 * 
	 * @param servletContext
	 * @return the init parameters
	 */
	Map<String, String> getStartupInitParameters(
			ServletContext servletContext);

	/**
	 * Allows calling classes to obtain init parameter values.
	 * 
	 * @param request
	 * @param parameterName
	 * @return the parameter value
	 */
	String getInitParameter(HttpServletRequest request,
			String parameterName);
}
