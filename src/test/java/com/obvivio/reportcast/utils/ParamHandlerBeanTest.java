/*
 * Checks how ParamHandlerBean and BaseRequestHandlerBean read a servlet request. This covers
 * parameter lookup and filtering, rebuilding the query string, report parameters, HTML encoding,
 * cookie filter lists, the locale, and fallback to the session and request info. Requests are
 * Mockito mocks built by request(), which hands values over as ISO-8859-1 text. The beans are
 * expected to return the original UTF-8 text.
 */
package com.obvivio.reportcast.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.obvivio.WebApp;
import com.obvivio.activeportal.utils.RequestInfo;
import com.obvivio.reportcast.dstruct.Parameter;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.Test;

public class ParamHandlerBeanTest {
	/** A request as a container decodes it: values read as ISO-8859-1. */
	static HttpServletRequest request(String query, Map<String, String> params) {
		WebApp.context();
		HttpServletRequest req = mock(HttpServletRequest.class);
		when(req.getQueryString()).thenReturn(query);
		// thenAnswer builds a fresh enumeration on each call, because an enumeration is used up
		// once read.
		when(req.getParameterNames()).thenAnswer(a -> Collections.enumeration(params.keySet()));
		for (Map.Entry<String, String> e : params.entrySet()) {
			// The value's UTF-8 bytes are read back as ISO-8859-1. So each accented letter in
			// "été" arrives as two chars.
			String v = new String(e.getValue().getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
			// A comma separates several values: getParameter returns the first and
			// getParameterValues all of them, so "x,y" gives "x" and {x, y}.
			when(req.getParameter(e.getKey())).thenReturn(v.split(",")[0]);
			when(req.getParameterValues(e.getKey())).thenAnswer(a -> v.split(","));
		}
		return req;
	}

	/**
	 * Takes names and values alternately, and the LinkedHashMap keeps their order for
	 * getParameterNames. An odd count throws ArrayIndexOutOfBoundsException on the last name.
	 */
	static Map<String, String> params(String... nameValues) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		for (int i = 0; i < nameValues.length; i += 2)
			m.put(nameValues[i], nameValues[i + 1]);
		return m;
	}

	@Test
	public void readsParametersAndRebuildsTheQueryString() {
		ParamHandlerBean bean = new ParamHandlerBean();
		bean.setRequest(request("Name=%C3%A9t%C3%A9&%24Region=West&bad=x&volume=v1",
				params("Name", "été", "$Region", "West", "bad", "<script>x</script>", "volume", "v1")));
		// Lookup ignores the case of the name and restores the UTF-8 text. The value holding
		// script tags is dropped, so "bad" reads null and is missing from the rebuilt query.
		assertEquals("été", bean.getParameter("NAME"));
		assertNull(bean.getParameter("bad"));
		assertFalse(bean.doesParameterExist("missing"));
		// The rebuilt query keeps the request's order and percent-encoding. It starts with "?"
		// unless false is passed.
		assertEquals("?Name=%C3%A9t%C3%A9&%24Region=West&volume=v1", bean.createQueryString());
		assertEquals("Name=%C3%A9t%C3%A9&%24Region=West&volume=v1", bean.createQueryString(false));
		// Only the parameter whose name starts with "$" is expected as a report parameter, with
		// its value under "value".
		Parameter[] report = bean.getReportParametersAsArray();
		assertEquals(1, report.length);
		assertEquals("$Region", report[0].getName());
		assertEquals("West", report[0].getProperty("value"));
		// Angle brackets and double quotes become numeric character references, and the ampersand
		// becomes the named one.
		assertEquals("&#60;b&#62; &amp; &#34;q&#34;", bean.htmlEncode("<b> & \"q\"", false));
		bean.setRequest(request("pick=x&pick=y&Volume=V", params("pick", "x,y", "Volume", "V")));
		// A repeated name keeps each of its values, in order, in the rebuilt string.
		assertEquals("pick=x&pick=y&Volume=V", bean.createQueryString(false));
	}

	@Test
	public void filterListsComeFromTheCookie() {
		HttpServletRequest req = request(null, params());
		// The cookie's name ties its filters to the files page, so the same filter asked for the
		// jobs page gives null.
		when(req.getCookies()).thenReturn(new Cookie[] {
				new Cookie("ac_pas_files_filters_sorts_columns", "type%3Apdf%3Acsv%7Cowner%3Ame%5Ename%5Esize") });
		ParamHandlerBean bean = new ParamHandlerBean();
		bean.setRequest(req);
		assertArrayEquals(new String[] { "pdf", "csv" }, bean.getFiltersListForPage("files", "type"));
		assertNull(bean.getFiltersListForPage("jobs", "type"));
	}

	@Test
	public void localeFromParameterThenBrowser() {
		ParamHandlerBean bean = new ParamHandlerBean();
		bean.setRequest(request("__locale=fr_FR", params("__locale", "fr_FR")));
		// A __locale parameter wins over the default that is passed in.
		assertEquals(Locale.FRANCE, bean.getJavaLocale(Locale.US));
		bean = new ParamHandlerBean();
		bean.setRequest(request(null, params()));
		// The mock reports no browser locale and no parameter, so the passed default is expected,
		// here returned as an ID string.
		assertEquals("de_DE", bean.getJavaLocaleId(Locale.GERMANY));
	}

	@Test
	public void baseHandlerFallsBackToSessionAndRequestInfo() {
		HttpServletRequest req = request(null, params("volume", "v1"));
		HttpSession session = mock(HttpSession.class);
		when(req.getSession()).thenReturn(session);
		when(session.getAttribute("serverurl")).thenReturn("http://localhost:8000");
		RequestInfo info = new RequestInfo();
		info.setProperty(RequestInfo.HOME_FOLDER, "/home/ann");
		BaseRequestHandlerBean bean = new BaseRequestHandlerBean();
		bean.setRequest(req);
		bean.setRequestInfo(info);
		// The request holds only the volume, matched regardless of the name's case. The server URL
		// comes from the session attribute and the home folder from the request info. A name found
		// nowhere gives the default.
		assertEquals("v1", bean.getSystemAdminParameter("Volume", "none"));
		assertEquals("http://localhost:8000", bean.getSystemAdminParameter("serverurl", "none"));
		assertEquals("/home/ann", bean.getGenericParameterFromRequestInfo("homefolder", "none"));
		assertEquals("none", bean.getParameterFromHttpRequest("folder", "none"));
	}
}
