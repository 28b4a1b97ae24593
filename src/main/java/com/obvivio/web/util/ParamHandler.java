package com.obvivio.web.util;

import com.obvivio.web.xss.XssUtil;

import javax.servlet.http.HttpServletRequest;

/**
 * Utility class to obtain values of parameters received through servlet request.
 * This class has to be properly instantiated according to the design of each type
 * of incoming request.
 */
public class ParamHandler {
	
	private HttpServletRequest httpServletRequest = null;	
	
	/**
	 * Constructor - only used with {@code HttpServletRequest}.
	 * 
	 * @param httpServletRequest
	 *            HttpServletRequest object
	 */
	public ParamHandler(HttpServletRequest httpServletRequest) {		
		this.httpServletRequest = httpServletRequest;
	}
		
	/**
	 * Gets value of user agent
	 * 
	 * @return User agent value
	 */
	public String getUserAgent() {
		return httpServletRequest.getHeader("User-Agent");
	}
	
	/**
	 * Gets client IP address
	 * 
	 * @return Client IP address
	 */
	public String getClientAddress() {
		String sClient = httpServletRequest.getHeader("x-forwarded-for");
		if (sClient == null) {
			sClient = httpServletRequest.getHeader("X_FORWARDED_FOR");
			if (sClient == null) {
				sClient = httpServletRequest.getRemoteAddr();
			}
		}
		if (sClient == null) {
			sClient = "";
		}
		return sClient;
	}

	/**
	 * Checks if the given parameter value has any cross site scripting code
	 * 
	 * @param value
	 *            value to be checked
	 * @return true if cross site is detected, otherwise return false
	 */
	public boolean isCrossSite(String value) {
        return XssUtil.isCrossSite(value);
	}

	/**
	 * 
	 * Reads and validates a parameter value from servlet request
	 * 
	 * @param parameter
	 *            name of a parameter
	 * @param checkCrossSite
	 *            flag to check cross site scripting
	 * @return Parameter value if exists
	 */
	public String getParameter(String parameter, boolean checkCrossSite) {
		String value = httpServletRequest.getParameter(parameter);
		if (checkCrossSite) {
			if (isCrossSite(value)) {
				value = null;
			}
		}
		return value;
	}

	/**
	 * 
	 * Reads and validates a parameter value from servlet request
	 * 
	 * @param parameter
	 *            name of a parameter
	 *            
	 * @return Parameter value if exists
	 */
	public String getParameter(String parameter) {
		return getParameter(parameter, true);
	}
}
