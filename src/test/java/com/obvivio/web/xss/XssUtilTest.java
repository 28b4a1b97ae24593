/*
 * Checks request-parameter filtering. ParamHandler reads the client's agent and forwarded address,
 * and it drops a parameter that holds script unless filtering is turned off. XssUtil.isCrossSite
 * tells plain text from markup and script.
 */
package com.obvivio.web.xss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.obvivio.web.util.ParamHandler;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

public class XssUtilTest {
	@Test
	public void paramHandlerReadsClientAndFiltersParameters() {
		HttpServletRequest req = mock(HttpServletRequest.class);
		when(req.getHeader("User-Agent")).thenReturn("Mozilla/5.0");
		// The client address is expected to come from this forwarded header when it is set.
		when(req.getHeader("X_FORWARDED_FOR")).thenReturn("10.1.2.3");
		when(req.getParameter("title")).thenReturn("Sales by region");
		when(req.getParameter("bad")).thenReturn("<script>alert(1)</script>");
		ParamHandler ph = new ParamHandler(req);
		assertEquals("Mozilla/5.0", ph.getUserAgent());
		assertEquals("10.1.2.3", ph.getClientAddress());
		assertEquals("Sales by region", ph.getParameter("title"));
		// A value judged cross-site reads as null when filtering is on.
		assertNull(ph.getParameter("bad"));
		// Passing false turns filtering off and returns the raw value.
		assertEquals("<script>alert(1)</script>", ph.getParameter("bad", false));
	}

	@Test
	public void quotedKeywordAtTheEndIsPlainText() {
		// A quote followed by a keyword at the very end of the text is plain text and is not
		// flagged.
		assertFalse(XssUtil.isCrossSite("Sales by 'location"));
		assertFalse(XssUtil.isCrossSite("see \"href"));
	}

	@Test
	public void eventHandlerAfterASpaceIsCrossSite() {
		// An event handler after a space is flagged with or without a tag around it, and
		// document.write is flagged even with spaces around the dot.
		assertTrue(XssUtil.isCrossSite("<b onmouseover=evil()>"));
		assertTrue(XssUtil.isCrossSite("q onclick='x'"));
		assertTrue(XssUtil.isCrossSite("x; document . write(1)"));
	}
}
