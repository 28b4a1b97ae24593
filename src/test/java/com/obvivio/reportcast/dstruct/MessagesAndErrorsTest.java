/*
 * Tests error and message handling: ErrorObject round-trips through its internal representation,
 * HTML escaping of client exceptions, conversion to a MessageItem and forwarding to the error
 * page, parsing AxisFault details, the resource cache, a percent pattern, and root-cause printing.
 * error() builds a record with a placeholder message, one parameter, an error code and an item.
 */
package com.obvivio.reportcast.dstruct;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.obvivio.WebApp;
import com.obvivio.reportcast.exceptions.AuthenticationException;
import com.obvivio.reportcast.exceptions.ServerException;
import com.obvivio.reportcast.resources.ResourceCache;
import com.obvivio.reportcast.resources.ResourceManager;
import com.obvivio.reportcast.utils.beans.message.MessageBean;
import com.obvivio.reportcast.utils.beans.message.MessageItem;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.servlet.jsp.PageContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.axis.AxisFault;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class MessagesAndErrorsTest {
	private static final String BUNDLE = "com.obvivio.reportcast.resources.ErrorMessages";

	private static ErrorObject error() {
		// Sets up the web app before any ErrorObject is made.
		WebApp.root();
		ErrorObject eo = new ErrorObject();
		eo.setProperty(ErrorObject.CLASS, "AcGetFolderItemsAdapter");
		// Non-ASCII characters check that text survives encoding. The {0} is kept as is, not
		// filled in.
		eo.setProperty(ErrorObject.MESSAGE, "Datei {0} fehlt \u2013 \u6587\u4EF6");
		// Parameters are numbered from 1.
		eo.setProperty(ErrorObject.PARAMETER + "1", "/a.pdf");
		eo.setProperty(ErrorObject.ERROR_CODE, "3072");
		eo.setProperty(ErrorObject.ITEM, "/a.pdf");
		return eo;
	}

	@Test
	public void internalRepresentationGivesTheRecordBack() {
		ErrorObject eo = error();
		StringBuilder longText = new StringBuilder();
		// Worked number: ten "line N" lines of 7 chars plus thirty of 8 chars make 310 chars. That
		// exceeds 255, so the round trip must carry long values whole.
		for (int i = 0; i < 40; i++)
			longText.append("line ").append(i).append('\n');
		eo.setClientException(new Exception(longText.toString()));
		assertTrue(eo.getProperty(ErrorObject.CLIENT_EXCEPTION).length() > 255);
		// Rebuilds the record from its internal representation. Locale and time zone must come
		// back along with the listed properties.
		ErrorObject back = ErrorObject.createUsingKey(eo.getInternalRepresentation());
		assertNotNull(back);
		for (String key : new String[] { ErrorObject.CLASS, ErrorObject.MESSAGE, ErrorObject.ERROR_CODE,
				ErrorObject.ITEM, ErrorObject.CLIENT_EXCEPTION, ErrorObject.DESCRIPTION, ErrorObject.RESOLUTION })
			assertEquals(key, eo.getProperty(key), back.getProperty(key));
		assertEquals(eo.getLocale().toString(), back.getLocale().toString());
		assertEquals(eo.getTimeZone().getID(), back.getTimeZone().getID());
	}

	@Test
	public void clientExceptionShowsItsTextAsHtml() {
		ErrorObject eo = error();
		eo.setClientException(new Exception("a < b & c"));
		// "<" and "&" are escaped, and each line of the text ends with <br>.
		assertTrue(eo.getClientExceptionAsHtml().startsWith("java.lang.Exception: a &lt; b &amp; c<br>"));
	}

	@Test
	public void errorPageGetsTheMessageItem() throws Exception {
		ErrorObject eo = error();
		// The description is the raw message, then a newline, then "Parameter1=" with the value.
		assertEquals("Datei {0} fehlt \u2013 \u6587\u4EF6\nParameter1=/a.pdf", eo.getDescription());
		MessageItem item = eo.toMessageItem();
		assertEquals("3072", item.getKey());
		// The item key is the error code, and its arguments are the numbered parameters in order.
		assertArrayEquals(new Object[] { "/a.pdf" }, item.getArguments());
		PageContext page = mock(PageContext.class);
		eo.forwardErrorPage(page);
		// The item is put in request scope under __ERROR__MESSAGE before the forward.
		verify(page).setAttribute(eq("__ERROR__MESSAGE"), any(MessageItem.class), eq(PageContext.REQUEST_SCOPE));
		verify(page).forward("/private/common/errors/errorpage.jsp");
	}

	@Test
	public void messageItemFromAxisFaultIsLookedUp() throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element description = doc.createElementNS(null, "description");
		description.appendChild(doc.createElementNS(null, "message")).setTextContent("File {0} is missing");
		description.appendChild(doc.createElementNS(null, "parameter1")).setTextContent("/a.pdf");
		Element code = doc.createElementNS(null, "errorcode");
		code.setTextContent("3072");
		Element host = doc.createElementNS(null, "hostname");
		host.setTextContent("node1");
		AxisFault fault = new AxisFault();
		fault.setFaultDetail(new Element[] { description, code, host });
		MessageItem item = new MessageItem(fault, Locale.US);
		assertEquals("3072", item.getKey());
		assertEquals("node1", item.getHostName());
		// In generateErrorString the parameter follows the message after a space, not a newline as
		// in ErrorObject.
		assertEquals("File {0} is missing Parameter1=/a.pdf", item.generateErrorString());
		// Key 3072 is looked up in the bundle and filled in with the parameter.
		assertEquals("The file or folder /a.pdf does not exist.", MessageBean.getMessage(BUNDLE, item));
		// An unknown key gives back the passed default text.
		assertEquals("fallback", MessageBean.getMessage(BUNDLE, "NO_SUCH_KEY", "fallback", null, Locale.US));
	}

	@Test
	public void readsAResourceTableAndAMissingOneIsNull() {
		WebApp.root();
		ResourceCache cache = ResourceCache.instance();
		assertEquals("File", cache.getResources("com.obvivio.reportcast.dstruct.R_dstruct", null).getString(0));
		// A missing resource table gives null, not an exception.
		assertNull(cache.getResources("com.obvivio.reportcast.dstruct.R_none", null));
	}

	@Test
	public void percentPatternScalesAndSignsValues() {
		DecimalFormat f = new DecimalFormat(ResourceManager.getDecimalFormat(2, 0, 1, 3, true),
				DecimalFormatSymbols.getInstance(Locale.US));
		// With US symbols, the pattern scales by 100 and adds the percent sign, and a minus prefix
		// marks negative values.
		assertEquals("25%", f.format(0.25));
		assertEquals("-25%", f.format(-0.25));
	}

	@Test
	public void serverExceptionsPrintTheirRootCause() {
		// printStackTrace also prints the cause's message after a "Root Cause:" label.
		ServerException e = new AuthenticationException("login failed", new IllegalStateException("bad password"));
		StringWriter out = new StringWriter();
		e.printStackTrace(new PrintWriter(out));
		assertTrue(out.toString().contains("Root Cause:"));
		assertTrue(out.toString().contains("bad password"));
	}
}
