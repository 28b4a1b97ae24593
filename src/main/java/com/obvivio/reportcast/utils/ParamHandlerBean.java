package com.obvivio.reportcast.utils;

import com.obvivio.common.util.AcLocale;
import com.obvivio.common.util.LocaleManager;
import com.obvivio.reportcast.dstruct.Parameter;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *	Bean for parsing parameters from request object using several helper functions.
 */

public class ParamHandlerBean {

	public static final String REPORT_PARAMETER_PREFIX	= "@";

	/**
	 * paramMap maps each lowercased parameter name to its name as sent. paramList keeps names in
	 * query-string order, repeats included.
	 */
	protected Properties paramMap;
	protected LinkedList paramList; // list of parameters in request string (case sensitive)
	protected HttpServletRequest request;
	protected HttpServletResponse response;

	// locale used for jsp, etc. display
	protected Locale locale;
	// actuate locale instance
	protected AcLocale acLocale;
	// java locale string in the format language_country
	protected String javaLocaleId;

	public ParamHandlerBean() {
		paramMap 	= new Properties();
		paramList	= new LinkedList();
		request 	= null;
		response 	= null;
		locale		= null;
		acLocale	= null;
		javaLocaleId = null;
	}


	/**
	 * Only the name collections are cleared. The request, response and cached locale fields are
	 * kept.
	 */
	public void release() {
		paramMap.clear();
		paramList.clear();
	}


	public void setResponse(HttpServletResponse response) {
		this.response = response;
	}


	public HttpServletRequest getRequest() {
		return request;
	}


	public void setRequest(HttpServletRequest request) {
		// locale, acLocale and javaLocaleId are not reset here. A reused bean therefore keeps the
		// locale worked out for an earlier request.
		this.request = request;

		String qreq = request.getQueryString();

		// clear maps since object gets reused and repopulated using request
		paramMap.clear();
		paramList.clear();

		if (qreq != null) {
			for (StringTokenizer st = new StringTokenizer(qreq, "&"); st.hasMoreElements(); ) {
				String str = (String) st.nextElement();
				// A token without '=' still yields its name. Only the name is kept here, and
				// values are always read back through the request.
				StringTokenizer t = new StringTokenizer(str, "=");
				if (t.hasMoreElements()) {
					String param = StaticFuncs.decode((String) t.nextElement());

					try {
						// Re-reading the decoded UTF-8 name as ISO-8859-1 puts it in the same form
						// as the names from request.getParameterNames(), which this class treats
						// as ISO-8859-1 decoded. This lets paramList.contains() match them in
						// createQueryString, and the round trip there turns the name back into
						// UTF-8 text.
						param = new String(param.getBytes("UTF-8"),"ISO-8859-1");
					} catch (UnsupportedEncodingException uee) {
						StaticFuncs.error(this.getClass().getName(), "Failed to convert parameter name encoding for " + param, uee);
					}

					paramList.add(param);
				}
			}
		}

		// make case insensitive map so we can do look-up by key
		for (Enumeration enum1 = request.getParameterNames(); enum1.hasMoreElements(); ) {
			String s = (String) enum1.nextElement();
			// The key is the lowercased name and the value is the name as sent. Names differing
			// only in case share one key, and the last one enumerated wins.
			paramMap.setProperty(s.toLowerCase(Locale.US), s);	// use english so we dont get weird turkey characters
			// if we don't have a query string then construct the param list from the parameter values
			if (qreq == null || qreq.length() == 0) {
				// Without a query string, for example on a POST, the order comes from the
				// container's name enumeration instead.
				paramList.add(s);
			}
		}

	}


	/**
	 *	Check if a parameter exists in the request.
	 *	@param	paramname	name of parameter to check has been sent
	 *	@return	true if parameter exists in the request else false
	 */
	public final boolean doesParameterExist(String paramname) {
		return (getParameter(paramname) != null);
	}


	/**
	 *	Get parameter value from request.
	 *	@param	paramname	name of parameter to check has been sent
	 *	@return	parameter value if parameter exists in request else null
	 */
	public String getParameter(String paramname) {
		// we always check against lowercase value (see param setter)
		String prm = paramMap.getProperty(paramname.toLowerCase(Locale.US));
		if (prm == null) {
			return null;
		}

		String val = request.getParameter(prm);
		if (val == null) {
			return null;
		}

		// The raw value is checked before conversion. A rejected value is reported as missing.
		if (StaticFuncs.isCrossSite(val)) {
			StaticFuncs.dbgln("ParamHandlerBean : " + prm + " contains cross-site scripting... " + val);
			return null;
		}

		try {
			// The container's ISO-8859-1 characters are read back as UTF-8 bytes. For example, "é"
			// sent as %C3%A9 arrives as "Ã©" and comes out as "é". If the conversion fails, the
			// value is returned unconverted.
			val = new String(val.getBytes("ISO-8859-1"),"UTF-8");
		} catch (UnsupportedEncodingException uee) {
			StaticFuncs.error(this.getClass().getName(), "Failed to convert parameter value encoding for " + prm, uee);
		}

		return val;
	}


	public boolean getBooleanParameter(String name) {
		String str = getParameter(name);
		// A missing or rejected parameter gives false. Only "true", ignoring case, gives true.
		return Boolean.valueOf(str).booleanValue();
	}

	
	/**
	 *	Get parameter value from request.
	 *	@param	paramname	name of parameter to check has been sent
	 *	@return	parameter value if parameter exists in request else empty string
	 */
	public String getNonNullParameter(String paramname) {
		// we always check against lowercase value (see param setter)
		String prm = paramMap.getProperty(paramname.toLowerCase(Locale.US));
		if (prm == null) {
			return "";
		}

		String val = request.getParameter(prm);
		if (val == null) {
			return "";
		}

		if (StaticFuncs.isCrossSite(val)) {
			StaticFuncs.dbgln("ParamHandlerBean : " + prm + " contains cross-site scripting... " + val);
			return "";
		}

		try {
			val = new String(val.getBytes("ISO-8859-1"),"UTF-8");
		} catch (UnsupportedEncodingException uee) {
			StaticFuncs.error(this.getClass().getName(), "Failed to convert parameter value encoding for " + prm, uee);
		}

		return val;
	}


	/**
	 *	Get an array of parameter values from request.
	 *	@param	paramname	name of parameter to check has been sent
	 *	@return	parameter values if parameter exists in request else null
	 */
	public String[] getParameterValues(String paramname) {
		// we always check against lowercase value (see param setter)
		String prm = paramMap.getProperty(paramname.toLowerCase(Locale.US));
		if (prm == null) {
			return null;
		}

		String[] tmpAr = request.getParameterValues(prm);
		if (tmpAr == null) {
			return null;
		}

		for (int i = 0; i < tmpAr.length; i++) {
			try {
				if (tmpAr[i] != null) {
					// Here the check runs on the converted value, and a rejected value becomes a
					// null entry instead of failing the whole lookup.
					String test = new String(tmpAr[i].getBytes("ISO-8859-1"),"UTF-8");
					if(StaticFuncs.isCrossSite(test)) {
						StaticFuncs.dbgln("ParamHandlerBean : " + prm + " contains cross-site scripting... " + test);
						test = null;
					}
					tmpAr[i] = test;
				}
			} catch (UnsupportedEncodingException uee) {
				StaticFuncs.error(this.getClass().getName(), "Failed to convert parameter value encoding for " + prm, uee);
			}
		}

		return tmpAr;
	}

	 /**
	 *	Get an array of parameter values from request. Values that contain
	 *	cross-site scripting are replaced by null.
	 *	@param	paramname	name of parameter to check has been sent
	 *	@return	parameter values if parameter exists in request else null
	 */
	public String[] getParameterValuesIsNull(String paramname) {
		// we always check against lowercase value (see param setter)
		String prm = paramMap.getProperty(paramname.toLowerCase(Locale.US));
		if (prm == null) {
			return null;
		}

		String[] tmpAr = request.getParameterValues(prm);
		if (tmpAr == null) {
			return null;
		}

		for (int i = 0; i < tmpAr.length; i++) {
			try {
				if (tmpAr[i] != null) {
					String test = new String(tmpAr[i].getBytes("ISO-8859-1"),"UTF-8");
					if(StaticFuncs.isCrossSite(test)) {
						StaticFuncs.dbgln("ParamHandlerBean : " + prm + " contains cross-site scripting... " + test);
						test = null;
					}
					tmpAr[i] = test;
				}
			} catch (UnsupportedEncodingException uee) {
				StaticFuncs.error(this.getClass().getName(), "Failed to convert parameter value encoding for " + prm, uee);
			}
		}

		return tmpAr;
	}


	/**
	 *	Get an array of parameter names from the request. The names are case
	 *	sensitive as they are evaluated.
	 *	@return	parameter names of the request, empty if there are none
	 */
	public String[] getParameterNames() {
		return getOrigParameterNames();
	}


	/**
	 *	Get an array of parameter names from the request. The names are case
	 *	sensitive as they are evaluated.
	 *	@return	parameter names of the request, empty if there are none
	 */
	public String[] getOrigParameterNames() {
		// Names come out in Properties hash order, not request order. Names that differ only in
		// case appear once.
		Enumeration enum1 = paramMap.elements();
		String[] ar = new String[paramMap.size()];

		int i = 0;
		while (enum1.hasMoreElements()) {
			ar[i] = (String) enum1.nextElement();
			i++;
		}

		return ar;
	}


	/**
	 *	Get parameters that are report parameters as an array.
	 *	Report parameters are those whose name contains a $ sign.
	 *	@return parameters as array
	 */
	public final Parameter[] getReportParametersAsArray() {
		Vector rprms = getReportParameters();

		int totalsize = rprms.size();
		Parameter[] ar = new Parameter[totalsize];

		for (int i = 0; i < totalsize; i++) {
			ar[i] = (Parameter) rprms.elementAt(i);
		}

		return ar;
	}


	/**
	 *	Get the request parameters that are not in the given config parameter list
	 *	as an array. Surrounding double quotes are removed from the values.
	 *	@param	cdlconfigparams	names of parameters to exclude
	 *	@return parameters as array, or null if no exclusion list is given
	 */
	public final Parameter[] getWebReportParametersAsArray(String[] cdlconfigparams) {
		if (cdlconfigparams == null) {
			return null;
		}

		// put cdl config params into vector for searching later
		Vector cdlconfigparamsv = new Vector(cdlconfigparams.length);
		for (int i = 0; i < cdlconfigparams.length; i++) {
			cdlconfigparamsv.addElement(cdlconfigparams[i].toLowerCase());
		}

		Vector rprms = new Vector();

		Enumeration enum1 = request.getParameterNames();
		while (enum1.hasMoreElements()) {
			String pname = (String) enum1.nextElement();
			// don't include parameters that are in fixed cdl config parameter list
			if (cdlconfigparamsv.contains(pname.toLowerCase())) {
				continue;
			}

			try {
				// A missing or rejected value becomes "", so the parameter is still listed.
				String p = getParameter(pname);
				Parameter param = new Parameter();
				if (p == null)
					p = "";
				// Only a value both starting and ending with a double quote is unwrapped, so
				// "\"abc\"" becomes "abc".
				if (p.startsWith("\"") && p.endsWith("\"")) {
					p = p.substring(1, p.length() - 1);
				}

				// The name gets the same ISO-8859-1 to UTF-8 reinterpretation as the values.
				param.setProperty("name", new String(pname.getBytes("ISO-8859-1"), "UTF-8"));
				param.setProperty("value", p);
				param.setProperty("defaultvalue", p);
				rprms.addElement(param);
			} catch (UnsupportedEncodingException uee) {
				StaticFuncs.error(this.getClass().getName(), "Failed to convert parameter value encoding for " + pname, uee);
			}
		}

		int totalsize = rprms.size();
		Parameter[] ar = new Parameter[totalsize];

		for (int i = 0; i < totalsize; i++) {
			ar[i] = (Parameter) rprms.elementAt(i);
		}

		return ar;
	}


	/**
	 *	Get the request parameters that are not in the given config parameter list.
	 *	@param	cdlconfigparams	names of parameters to exclude
	 *	@return parameters as vector, or null if no exclusion list is given
	 */
	public final Vector getReportParameters(String[] cdlconfigparams) {
		if (cdlconfigparams == null) {
			return null;
		}

		// put cdl config params into vector for searching later
		Vector cdlconfigparamsv = new Vector(cdlconfigparams.length);
		for (int i = 0; i < cdlconfigparams.length; i++) {
			cdlconfigparamsv.addElement(cdlconfigparams[i].toLowerCase());
		}

		Vector rprms = new Vector();

		Enumeration enum1 = request.getParameterNames();
		while (enum1.hasMoreElements()) {
			String pname = (String) enum1.nextElement();
			// don't include parameters that are in fixed cdl config parameter list
			if (cdlconfigparamsv.contains(pname.toLowerCase())) {
				continue;
			}

			try {
				Parameter param = new Parameter();
				String p = getParameter(pname);
				if (p == null)
					p = "";
				param.setProperty("name", new String(pname.getBytes("ISO-8859-1"), "UTF-8"));
				param.setProperty("value", p);
				param.setProperty("defaultvalue", p);
				rprms.addElement(param);
			} catch (UnsupportedEncodingException uee) {
				StaticFuncs.error(this.getClass().getName(), "Failed to convert parameter value encoding for " + pname, uee);
			}
		}

		StaticFuncs.dbgln("ParamHandlerBean : ReportParameters are ... " + rprms);

		return rprms;
	}


	/**
	 *	Get parameters that are report parameters, that is whose name contains a $ sign.
	 *	@return parameters as vector
	 */
	public final Vector getReportParameters() {
		Vector rprms = new Vector();

		Enumeration enum1 = request.getParameterNames();
		while (enum1.hasMoreElements()) {
			String pname = (String) enum1.nextElement();
			/* To check if the parameter is a report parameter. Since report parameter contain $ sign
			 * which is not allowed on filter and sorting fields so filters and sorts columns parameter
			 * names should not contain $ sign.
			 */
			if (pname.indexOf("$") == -1)
				continue;

			try {
				Parameter param = new Parameter();
				String p = getParameter(pname);
				if (p == null)
					p = "";
				param.setProperty("name", new String(pname.getBytes("ISO-8859-1"), "UTF-8"));
				param.setProperty("value", p);
				param.setProperty("defaultvalue", p);
				rprms.addElement(param);
			} catch (UnsupportedEncodingException uee) {
				StaticFuncs.error(this.getClass().getName(), "Failed to convert parameter value encoding for " + pname, uee);
			}
		}

		StaticFuncs.dbgln("ParamHandlerBean : ReportParameters are ... " + rprms);

		return rprms;
	}


	/**
	 *	Check if the paramater is found in this aggregate of parameters, ignoring case.
	 *	@param	key	name of parameter to find
	 *	@return	true if parameter exists else false
	 */
	public boolean exists(String key) {
		// This checks the name only. It stays true when getParameter would return null for a
		// rejected or absent value.
		return paramMap.getProperty(key.toLowerCase(Locale.US)) != null;
	}


	/**
	 *	Create query string with given parameter name and value.
	 *	@param	key	name of parameter
	 *	@param 	asLink	if true then will prefix string with "&" if false prefixes nothing
	 *	@return	query string with parameter
	 */
	public String createQueryString(String key, boolean asLink) {
		String tmp = null;
		StringBuffer qureq = new StringBuffer("");

		if (key != null) {
			tmp = getParameter(key);
			try {
				key = new String(key.getBytes("ISO-8859-1"), "UTF-8");
			} catch (UnsupportedEncodingException uee) {} // no need to handle

			if (tmp != null) {
				// The value was already checked by getParameter. Here the converted name is
				// checked, and a rejected name gives "" with no '&'.
				if(StaticFuncs.isCrossSite(key))
					return "";
				qureq.append(encode(key)).append('=').append(encode(tmp));
				// The leading '&' is added only when a pair was written.
				if (asLink)
					qureq.insert(0, '&');
			}
		}
		return qureq.toString();
	}


	/**
	 *	Create query string from current request, that is set the current query string.
	 *	@return	query string of current request
	 */
	public String createQueryString() {
		return createQueryString((Vector) null);
	}


	/**
	 *	Create query string from current request but exclude specified parameters.
	 *	Use this method to remove parameters from the query string. For simply creating a
	 *	new query string with a parameter removed refer to @see
	 *	createQueryString(String key, boolean asLink)
	 *	@param	exclude_params vector of param names to exclude (should be lower case)
	 *	@return	query string of current request without excluded parameters
	 */
	public String createQueryString(Vector exclude_params) {
		return createQueryString(exclude_params, "?");
	}


	/**
	 *	Create query string from current request but exclude specified parameters.
	 *	Use this method to remove parameters from the query string. For simply creating a
	 *	new query string with a parameter removed refer to @see
	 *	createQueryString(String key, boolean asLink)
	 *	@param	exclude_params	vector of param names to exclude (should be lower case)
	 *	@param	prefix	string the query string starts with
	 *	@return	query string of current request without excluded parameters
	 */
	public String createQueryString(Vector exclude_params, String prefix) {
		if (exclude_params == null) {
			exclude_params = new Vector();
		}

		StringBuffer result = new StringBuffer(prefix);
		String prm = null;
 		// Query-string names come first, in request order, and each entry is appended as often as
 		// it occurs.
 		for(int i=0; i<paramList.size(); i++){
			prm = (String)paramList.get(i);
			String temp;
			try {
				temp = new String(prm.getBytes("ISO-8859-1"), "UTF-8");
			} catch (UnsupportedEncodingException uee) {
				continue;
			}
			result = createParamString(exclude_params, result, temp,prm, Collections.frequency(paramList.subList(0, i), prm));
  		}

		for (Enumeration enum1 = paramMap.elements(); enum1.hasMoreElements(); ) {
			prm = (String) enum1.nextElement();

			// alredy appended if parameter exists
			if(paramList.contains(prm)) {
				continue;
			}
			String temp;
			try {
				temp = new String(prm.getBytes("ISO-8859-1"), "UTF-8");
			} catch (UnsupportedEncodingException uee) {
				continue;
			}
			result = createParamString(exclude_params, result, temp,prm, 0);
		}

		// This drops the trailing '&'. With nothing appended it removes the last character of the
		// prefix, so prefix "?" and no parameters give "" rather than "?".
		if (result.length() > 0)
			result.deleteCharAt(result.length() - 1);	// remove extra &

		return result.toString();
	}

	/**
	 *	Helper method for creating query string; n picks the value of the n-th occurrence of the name.
	 */
	private StringBuffer createParamString(Vector exclude_params, StringBuffer result, String temp, String prm, int n) {
		// The exclusion list is compared against the lowercased name, so its entries must be
		// lowercase to match.
		if(!StaticFuncs.isCrossSite(temp) && exclude_params.indexOf(temp.toLowerCase(Locale.US)) == -1) {
			String[] vals = getParameterValues(prm);
			String tmppval = (vals != null && n < vals.length) ? vals[n] : null;
			// Blank names and values equal to "null" after trimming are left out.
			if (tmppval != null && !tmppval.trim().equals("null") && temp != null && temp.trim().length() > 0) {
				result.append(encode(temp)). append('=').append(encode(tmppval)).append('&');
			}
		}
		return result;
	}


	/**
	 *	Create query string from current request.
	 *	@param withQmark	if true the query string is prefixed with ?
	 */
	public String createQueryString(boolean withQmark) {
		if (!withQmark) {
			return createQueryString(null, "");
		}

		return createQueryString(null, "?");
	}


	/**
	 * Prepares the query string in a fixed order from the "postdata" session attribute.
	 * Falls back to the query string of the current request if there is no such attribute.
	 */
	public String createOrderedQueryString() {
		// getSession() creates a session when none exists.
		final String postData = (String)request.getSession().getAttribute("postdata");

		if (null != postData) {
			final StringTokenizer params = new StringTokenizer(postData, "&");
			final StringBuffer result = new StringBuffer("?");

			while (params.hasMoreElements()) {
				final String param = params.nextToken();

				// Matching is by case-sensitive prefix, so "name" also accepts "names=...". No key
				// is a prefix of another, so each token is appended at most once. Output follows
				// the order in postdata, and the trailing '&' is kept.
				if (param.startsWith("name")) {
					result.append(param);
					result.append("&");
				}

				if (param.startsWith("serverurl")) {
					result.append(param);
					result.append("&");
				}

				if (param.startsWith("volume")) {
					result.append(param);
					result.append("&");
				}

				if (param.startsWith("userid")) {
					result.append(param);
					result.append("&");
				}

				if (param.startsWith("type")) {
					result.append(param);
					result.append("&");
				}

				if (param.startsWith("fileType")) {
					result.append(param);
					result.append("&");
				}
			}

			return result.toString();
		}

		return createQueryString();
	}

	
	/**
	 * The cookie is named ac_pas_&lt;cookieName&gt;_filters_sorts_columns and its
	 * value has the format &lt;filters-list&gt; "^" &lt;sort-list&gt; "^" &lt;columns-list&gt;.
	 * 
	 * @param cookieName the name part of the cookie
	 *
	 * @return cookie containing filters, sort, and columns info, or null if not found
	 */

	public Cookie getSortFilterColumnsCookie(String cookieName) {
		/* 
		 * return the cookie we want based on our key
		 */
			
		try {
	        Cookie c = null;
	        Cookie[] cookies = request.getCookies();
	        
	        if(cookies == null)
	        {
	        	return null;
	        }
	        
	        // For example, cookieName "grid" looks for the cookie
	        // "ac_pas_grid_filters_sorts_columns".
	        String sortFilterColumnsList = "ac_pas_" + cookieName + "_filters_sorts_columns";
	        
	        for (int i = 0; i < cookies.length; i++) {
	        	String cook = cookies[i].getName();
				// The first cookie with that name wins.
				if (cook.equals(sortFilterColumnsList)) {				
					c = cookies[i];
					break;	
				}
			}
	        
	        return c;

		}
	    catch (Exception e) {
			//Null Pointer Exceptions here
			return null;
		}
	}

	
	/**
	 * This method will be used for column tab filters only, do not use it for normal filter modules
	 *
	 * @return the sort list for type "sort", the filters list for type "filters",
	 * else the columns list; null if the cookie is missing or malformed
	 */

	private String getList(String cookieName, String type) {
		/* 
		 * return the cookie we want based on our key
		 */
		
		try {
	        Cookie c = null;
	        String filtersList = null;
	        String sortList = null;
	        String columnsList = null;
	        
	        c = getSortFilterColumnsCookie(cookieName);
	        
	        if (c == null) {
	        	return null;
	        }
	        
	        String cookieData = StaticFuncs.decodeCookie(c.getValue());
            StringTokenizer allLists = new StringTokenizer(cookieData,"^");
         
	        // Fewer than three tokens throws NoSuchElementException, and the catch below turns
	        // that into null. StringTokenizer skips empty segments, so "^s^c" has only two tokens
	        // and also yields null.
	        filtersList = allLists.nextToken();
	        sortList = allLists.nextToken();
	        columnsList = allLists.nextToken();
	     
	        // getSortList()
        if (type.equalsIgnoreCase("sort")) {
            return sortList;
        }
	        
        if (type.equalsIgnoreCase("filters")) {
        	return filtersList;
	        }
	        else
	        {
	        	return columnsList;
	        }
		}
	    catch (Exception e) {
			//Null Pointer Exceptions here eg. Cookie not found
			return null;
		}
	}
	/*
	 * This method will be used for column tab filters only, do not use it for normal filter modules. <br>
	 * Get all the filtering options for a filter in the array, read from the filters list
	 * of the cookie ac_pas_&lt;cookieName&gt;_filters_sorts_columns. <br>
	 * 
	 * @param cookieName String used to find the cookie.
	 * @param filterName String used to inditify the array to be constructed.
	 * @return Array of filtering values for a column name.
	 */
	
	public String[] getFiltersListForPage(String cookieName, String filterName) {
		String contain[] = null;
		String filtersList = getList(cookieName, "filters");
		if (filtersList == null || filtersList.trim().length() == 0) {
			return null;
		}
		int firstColonPos = filtersList.indexOf(filterName+":");
		// A match preceded by a digit belongs to a longer name, so "col:" is not taken from
		// "1col:". Only a preceding digit is skipped. The loop stops once indexOf returns -1.
		while(firstColonPos > 0 && filtersList.charAt(firstColonPos-1) >= '0' && filtersList.charAt(firstColonPos-1) <= '9') {
			firstColonPos = filtersList.indexOf(filterName+":", firstColonPos+1);
		}
		if(firstColonPos == -1) return null;
		int pipePos = filtersList.indexOf("|",firstColonPos);
		if(pipePos == -1) {
			pipePos = filtersList.length();
		}
		// This takes the text from the filter name up to the next '|' or the end of the list.
		String filterNameAndValues = filtersList.substring(firstColonPos,pipePos).trim();
		if(filterNameAndValues.length() == 0) {
			return null;
		}
		String search = filterNameAndValues;
		int t = 0;
		// t is the number of colons, which is the number of value slots. For example, "col:a:b"
		// gives t = 2.
		while (search.indexOf(":") != -1) {
			search = search.substring(search.indexOf(":") + 1, search.length());
			t++;
		}
		
		// Separators are returned as tokens, so empty values can be detected. "col::b" gives the
		// tokens col, :, :, b, which produce {"", "b"}. A trailing empty value, as in "col:a:",
		// leaves its slot null.
		StringTokenizer st = new StringTokenizer(filterNameAndValues, ":", true);
		// skip the filter name
		st.nextToken();
		int j = 0;
		contain = new String[t];
		String currentToken = "";
		String prevToken = currentToken;

		while (st.hasMoreTokens()) {
			currentToken = st.nextToken();
			// two separators in a row stand for an empty value
			if (currentToken.equals(prevToken)) {
				contain[j++] = "";
			}
			prevToken = currentToken;
			if (!currentToken.equals(":")) {
				contain[j++] = StaticFuncs.decodeCookieSeparators(currentToken);
			}
		}

		if (contain.length == 0) {
			return null;
		}

		return contain;		
	}
	
	// helper methods

	/**
	 *	Encode HTML to display in HTML.
	 * 	Keeps spaces
	 */
	public String htmlEncode(String strToEncode) {
		return htmlEncode(strToEncode, true);
	}

	/**
	 *	Encode HTML to display in HTML.
	 * 	@param spaceIsNbsp 	Want spaces to be &nbsp's.
	 */
	public String htmlEncode(String strToEncode, boolean spaceIsNbsp) {
		String encodedStr = "";
		if (strToEncode == null) {
			return encodedStr;
		}

		char carray[] = strToEncode.toCharArray();
		StringBuffer strBuf = new StringBuffer();

		for (int i = 0; i < carray.length; i++) {
			switch (carray[i]) {
				case '&':
					strBuf.append("&amp;");
					break;

				case '<':
					strBuf.append("&#60;");
					break;

				case '>':
					strBuf.append("&#62;");
					break;

				case '\'':
					strBuf.append("&#39;");
					break;

				case '"':
					strBuf.append("&#34;");
					break;
					
				case '`':
					strBuf.append("&#96;");
					break;

				case '\r':
					strBuf.append("&#13;");
					break;

				case '\n':
					// A newline becomes markup rather than an entity, so "a\r\nb" gives
					// "a&#13;<br>b".
					strBuf.append("<br>");
					break;
				
				case ' ':
					if (spaceIsNbsp) {
						strBuf.append("&nbsp;");
					} else {
						strBuf.append(" ");
					}
					break;
					
				case '\t':
					strBuf.append("&#09;");
					break;

				default:
					strBuf.append(carray[i]);
					break;

			}

		}
		encodedStr = strBuf.toString();

		return encodedStr;
	}


	/**
	 *	The text String is wrapped into a properly formatted Javascript escaped String.
	 *	This fucntion is used to prevent cross scripting at viewing form contents.
	 *	The variable can be inserted in an input tag.
	 */
	public String formValueEncode(String text) {
		return StaticFuncs.formValueEncode(text);
	}

	
	public String encodeQuotes(String strToEncode) {
		String encodedStr = "";
		StringBuffer strBuf = new StringBuffer();
		
		if (strToEncode == null) {
			return encodedStr;
		}
		
		// Backslash, double quote and newline are escaped in a single pass, so already escaped
		// text is escaped again. Single quotes and carriage returns pass through unchanged.
		char carray[] = strToEncode.toCharArray();
		
		for (int i = 0; i < carray.length; i++) {
			switch (carray[i]) {											                
				case '\\':
					strBuf.append("\\\\");
					break;

				case '"':
					strBuf.append("\\\"");
					break;

				case '\n':
					strBuf.append("\\n");
					break;
					
				default:
					strBuf.append(carray[i]);
					break;
			}
		}
		encodedStr = strBuf.toString();
		
		return encodedStr;
	}
	

	/**
	 *	Encode a (url) string for use in client side html. A convenience
	 *	method. See StaticFuncs class for more info.
	 */
	public static String encode(String strToEncode) {
		return StaticFuncs.encode(strToEncode);
	}

	/**
	 *	Decode a (url) string after have come off client side html. A convenience
	 *	method. See StaticFuncs class for more info.
	 */
	public static String decode(String strToDecode) {
		return StaticFuncs.decode(strToDecode);
	}

	// other helpers

	/**
	 *	Check if the parameter representing a checkbox is on, where on is one of the
	 *	following, true, checked, or on.
	 *
	 *	@param 	param_name	name of parameter to check
	 *
	 *	@return	true if on else false
	 */
	public final boolean urlCheckboxState(String param_name) {
		// guard
		if (param_name == null)
			return false;

		String checked = getParameter(param_name);
		// guard
		if (checked == null)
			return false;

		// The value is trimmed and compared ignoring case, so " On " counts as on.
		checked = checked.toLowerCase(Locale.US).trim();
		return (checked.equals("true") || checked.equals("checked") || checked.equals("on"));
	}

	
	/**
	 * This method is use to get file type from type or name or executable name
	 */
	public String getFileType() {
		String fType = getParameter("type");
		String name = null;
		// Empty strings count as missing at every step of the fallback chain.
		if (fType == null || "".equalsIgnoreCase(fType)) {
			fType = getParameter("fileType");
		}
		if (fType == null || "".equalsIgnoreCase(fType)) {
			name = getParameter("name");
			if (name == null || "".equalsIgnoreCase(name)) {
				name = getParameter("__executablename");
			}
			if (name == null || "".equalsIgnoreCase(name)) {
				name = getParameter("executablename");
			}
			if (name == null || "".equalsIgnoreCase(name)) {
				name = getParameter("fileorFolderName");
			}
			if (name != null && name.length() > 0) {
				fType = StaticFuncs.getFileExtension(name);
			}
		}
		// for "rov" files the real type comes from the dependent file type
		if ("rov".equalsIgnoreCase(fType)) {
			// The result is whatever dependentFileType holds, which may be null.
			fType = getParameter("dependentFileType");
		}
		return fType;
	}
	
	
	public String getEncodedCommonParameter() {
		// The lookup ignores case, but the output always uses the lowercase names serverurl and
		// volume.
		String serverUrl = getParameter("serverUrl");
		String volume = getParameter("volume");
		StringBuffer encodedParameter = new StringBuffer("");
		if (serverUrl != null) {
			encodedParameter.append("serverurl=").append(StaticFuncs.encode(serverUrl));
		}
		if (volume != null) {
			if (encodedParameter.length() > 0)
				encodedParameter.append("&");
			encodedParameter.append("volume=").append(StaticFuncs.encode(volume));
		}
		return encodedParameter.toString();
	}
	

	/**
	 * Get the locale for JSP and java display purposes. If the parameter __locale is there,
	 * it decides the locale. Otherwise the Locale passed in is used. If the locale is not made explicit
	 * in the request, then we respect the browser locale (from the request as param).
	 */
	public Locale getJavaLocale(Locale browserLocale) {
		//Get the locale for JSP and java display purposes.
		if (locale == null) {
			// The first computed locale is cached. Later calls ignore browserLocale until locale
			// is cleared.
			locale = (acLocale == null) ? null : acLocale.getJavaLocale();
			if (locale == null) {				
				Locale l = (browserLocale == null) ? Locale.getDefault() : browserLocale;

				// get java locale id, if its not set yet derive it from the request or the given locale
				javaLocaleId = (javaLocaleId != null && javaLocaleId.length() > 0) ? javaLocaleId
					: getJavaLocaleId(l);

				// id of the browser (or JVM default) locale
				String defaultLocale = l.getLanguage() + "_" + l.getCountry();
				
				// LocaleManager is consulted only when the requested id differs from the browser
				// id. For example, __locale=fr_FR with browser en_US looks up fr_FR. A locale with
				// no country gives an id like "en_".
				if (!javaLocaleId.equalsIgnoreCase(defaultLocale)) {
					acLocale = LocaleManager.instance().getLocale(javaLocaleId);
					// need to set java locale based on requested javaLocaleId
					locale = acLocale.getJavaLocale();
				}
				else
					locale = l;	// use browser or java default locale
			}
		}
		return locale;
	}

	public AcLocale getAcLocale(AcLocale browserLocale) {
		if (acLocale == null) {
			LocaleManager mgr = LocaleManager.instance();
			AcLocale l = (browserLocale == null) ? mgr.getDefaultLocale() : browserLocale;
			Locale jl = l.getJavaLocale();
			// try to get java locale id, if its not set yet fallback to the given locale
			javaLocaleId = (javaLocaleId != null && javaLocaleId.length() > 0) ? javaLocaleId
					: getJavaLocaleId(l.getJavaLocale());
			// id of the given locale
			String defaultLocale = jl.getLanguage() + "_" + jl.getCountry();
			// received browser locale should be respected
			if (!javaLocaleId.equalsIgnoreCase(defaultLocale)) {
				acLocale = mgr.getLocale(javaLocaleId);
			}
			else
				acLocale = l;

			// This overwrites any locale cached earlier by getJavaLocale.
			this.locale = acLocale.getJavaLocale();
			
		}
		return acLocale;
	}
	
	public String getJavaLocaleId(Locale browserLocale) {
		// find out the locale string in the format language_country
		if (javaLocaleId == null || (javaLocaleId != null && javaLocaleId.trim().length() == 0)) {
			// __locale takes precedence over locale. The value is cached as given, without
			// validation.
			javaLocaleId = getParameter("__locale");
			javaLocaleId = (javaLocaleId != null && javaLocaleId.length() > 0) ? javaLocaleId : getParameter("locale");
			if (javaLocaleId == null || (javaLocaleId != null && javaLocaleId.length() == 0)) {
				Locale l = (browserLocale == null) ? Locale.getDefault() : browserLocale;
				javaLocaleId = l.getLanguage() + "_" + l.getCountry();
			}
		}
		return javaLocaleId;
	}
	
	public void setAttribute(String attributeName,
            Object attributeObject)
	{
		request.setAttribute(attributeName, attributeObject);
	}

}
