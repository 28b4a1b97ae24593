package com.obvivio.reportcast.utils;

import com.obvivio.activeportal.mds.Manager;
import com.obvivio.common.util.AcLocale;
import com.obvivio.reportcast.dstruct.Parameter;
import com.obvivio.reportcast.resources.ResourceManager;
import com.obvivio.reportcast.utils.beans.message.MessageItem;
import com.obvivio.schemas.ParameterDefinition;
import com.obvivio.web.xss.XssUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;

/**
 * Shared helpers: logging, settings, node lookup, resources, encoders, file names and dates.
 * Needs nothing at class-init time but the logger, since ResourceManager logs while loading.
 */
public final class StaticFuncs {
	private static final Logger LOG = LoggerFactory.getLogger(StaticFuncs.class);
	private static final ThreadLocal<StringBuilder> DBG_LINE = ThreadLocal.withInitial(StringBuilder::new);
	private static volatile String webAppPath = ".";

	private StaticFuncs() {
	}

	// Logging

	/** Debug text without a line end; it goes out with the next dbgln on this thread. */
	public static void dbg(String s) {
		DBG_LINE.get().append(s);
	}

	public static void dbgln(String s) {
		StringBuilder line = DBG_LINE.get();
		LOG.debug(line.append(s).toString());
		line.setLength(0);
	}

	/** Control characters shown as \r, \n, \t or '.'. */
	public static String debugText(String s) {
		StringBuilder sb = new StringBuilder();
		for (char c : String.valueOf(s).toCharArray())
			sb.append(c == '\r' ? "\\r" : c == '\n' ? "\\n" : c == '\t' ? "\\t" : c < ' ' ? "." : String.valueOf(c));
		return sb.toString();
	}

	public static void info(String s) {
		LOG.info(s);
	}

	public static void error(String className, String message) {
		LoggerFactory.getLogger(className).error(message);
	}

	public static void error(String className, String message, Throwable t) {
		LoggerFactory.getLogger(className).error(message, t);
	}

	/** Logs an error record, such as an ErrorObject, by its text form. */
	public static void error(String className, Object errorRecord) {
		LoggerFactory.getLogger(className).error(String.valueOf(errorRecord));
	}

	public static void profilerMessage(String s) {
		LOG.debug(s);
	}

	/** The printed stack trace, or "" for null. */
	public static String getStackTrace(Throwable t) {
		if (t == null)
			return "";
		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}

	// Settings

	/** Attempts after the first failure; at least 1. */
	public static int getMaximumRetry() {
		return 2;
	}

	/** Socket read timeout in seconds. */
	public static int getConnTimeOut() {
		return 120;
	}

	/** Fetch size for file lists. */
	public static int getMaxListSize() {
		return 100;
	}

	/** Seconds a synchronous query run waits for its result. */
	public static int getExecuteReportWaitTime() {
		return 60;
	}

	/** 1: error pages live at the web app's root ("/private/..."). */
	public static int getApplicationType() {
		return 1;
	}

	/** The web app's root directory; the working directory until set. */
	public static String getWebAppPath() {
		return webAppPath;
	}

	public static void setWebAppPath(String path) {
		webAppPath = path;
	}

	// Nodes

	/**
	 * The next node URL for the server URL, its SSL one when the browser's request is secure; null
	 * when no node is available. The request may be null.
	 */
	public static String getMDSUrlWithReq(String serverUrl, HttpServletRequest req) {
		Manager m = Manager.getInstance();
		return req != null && req.isSecure() ? m.getSslNodeURL(serverUrl) : m.getNodeURL(serverUrl);
	}

	// Resources and locale

	/** The table R_<last package segment> of the class's package, e.g. reportcast.utils.R_utils. */
	public static ResourceManager getResources(Class<?> c, AcLocale aclo) {
		String pkg = c.getPackage().getName();
		return ResourceManager.loadResources(pkg + ".R_" + pkg.substring(pkg.lastIndexOf('.') + 1),
				aclo == null ? null : aclo.getJavaLocale());
	}

	/** "en_US" (or "en-US") to a Locale. */
	public static Locale parseStandardLocale(String id) {
		return Locale.forLanguageTag(id.trim().replace('_', '-'));
	}

	public static MessageItem generateErrorObj(Exception e, String errKey, String defaultMsg, Object unused, Locale locale) {
		MessageItem item = new MessageItem(errKey);
		item.setMessage(defaultMsg != null ? defaultMsg : e == null ? null : e.getMessage());
		item.setLocale(locale);
		item.setStackTrace(getStackTrace(e));
		return item;
	}

	// Dates

	private static XMLGregorianCalendar xmlCalendar(String s) {
		try {
			return DatatypeFactory.newInstance().newXMLGregorianCalendar(s.trim());
		} catch (DatatypeConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** An xsd:dateTime; without an offset it is read as UTC. */
	public static Date convertUTCtoTZ(String utc, AcTimeZone tz, AcLocale aclo) {
		XMLGregorianCalendar x = xmlCalendar(utc);
		if (x.getTimezone() == DatatypeConstants.FIELD_UNDEFINED)
			x.setTimezone(0);
		return x.toGregorianCalendar(null, aclo == null ? null : aclo.getJavaLocale(), null).getTime();
	}

	/** An xsd:date such as "2024-01-31"; null for blank text. */
	public static Date getDateFromXml(String s) {
		return s == null || s.trim().isEmpty() ? null : xmlCalendar(s).toGregorianCalendar().getTime();
	}

	/** An xsd:time such as "13:45:00", on 1 January 1970; null for blank text. */
	public static Date getTimeFromXml(String s) {
		return getDateFromXml(s);
	}

	// Text

	/** Escapes &, <, >, " and '. */
	public static String xmlEscape(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/** Same as xmlEscape; null gives "". */
	public static String htmlEncode(String s) {
		return s == null ? "" : xmlEscape(s);
	}

	/** The document as text, without an XML declaration. */
	public static String domToString(Document doc) {
		try {
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			StringWriter sw = new StringWriter();
			t.transform(new DOMSource(doc), new StreamResult(sw));
			return sw.toString();
		} catch (TransformerException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Replaces every occurrence of find. */
	public static String searchAndReplace(String src, String find, String repl, boolean ignoreCase) {
		return Pattern.compile(Pattern.quote(find), ignoreCase ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0)
				.matcher(src).replaceAll(Matcher.quoteReplacement(repl));
	}

	/** URL encoding (UTF-8). */
	public static String encode(String s) {
		return URLEncoder.encode(s, StandardCharsets.UTF_8);
	}

	public static String decode(String s) {
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}

	/**
	 * For a JavaScript string literal: letters, digits, space and ",._-" stay, everything else
	 * becomes \xHH or \\uHHHH. null gives "".
	 */
	public static String formValueEncode(String s) {
		if (s == null)
			return "";
		StringBuilder sb = new StringBuilder();
		for (char c : s.toCharArray()) {
			if (Character.isLetterOrDigit(c) || " ,._-".indexOf(c) >= 0)
				sb.append(c);
			else
				sb.append(String.format(c < 256 ? "\\x%02X" : "\\u%04X", (int) c));
		}
		return sb.toString();
	}

	/**
	 * The cookie holds its '^'-separated lists percent-encoded once more; this removes that
	 * outer level. '+' stays '+'.
	 */
	public static String decodeCookie(String s) {
		return decode(s.replace("+", "%2B"));
	}

	/** A single value from a cookie list, whose ':', '|', '^' and '%' are percent-encoded. */
	public static String decodeCookieSeparators(String s) {
		return decodeCookie(s);
	}

	public static boolean isCrossSite(String s) {
		return XssUtil.isCrossSite(s);
	}

	// File names ("folder/name.ext;version")

	/** "Sales.rptdesign;3" gives "rptdesign"; no extension gives "", null gives null. */
	public static String getFileExtension(String fileName) {
		if (fileName == null)
			return null;
		String name = stripVersionNumber(stripFolderName(fileName, "/"));
		int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring(dot + 1);
	}

	/** "Sales.rptdesign;3" gives "3"; no version gives "". */
	public static String getVersionFromFilename(String fileName) {
		int i = fileName == null ? -1 : fileName.lastIndexOf(';');
		return i < 0 ? "" : fileName.substring(i + 1);
	}

	public static String stripVersionNumber(String fileName) {
		int i = fileName == null ? -1 : fileName.lastIndexOf(';');
		return i < 0 ? fileName : fileName.substring(0, i);
	}

	public static String stripFileExtension(String fileName) {
		if (fileName == null)
			return null;
		int dot = fileName.lastIndexOf('.');
		return dot > fileName.lastIndexOf('/') ? fileName.substring(0, dot) : fileName;
	}

	/** The part after the last separator. */
	public static String stripFolderName(String path, String sep) {
		int i = path == null ? -1 : path.lastIndexOf(sep);
		return i < 0 ? path : path.substring(i + sep.length());
	}

	/** The repository file holding the user's profile. */
	public static String getUserProfilePath(String userId) {
		return "/Home/" + userId + "/.profile";
	}

	public static boolean isDatadesign(String typeName) {
		return "datadesign".equalsIgnoreCase(typeName);
	}

	public static boolean isDataFile(String typeName) {
		return "data".equalsIgnoreCase(typeName);
	}

	/** For a rox file, adds a Parameter made from each definition to the list, when a list is given. */
	public static void processRoxParameters(String fileType, List parameters, ParameterDefinition[] definitions) {
		if (parameters == null || definitions == null || !"rox".equalsIgnoreCase(fileType))
			return;
		for (ParameterDefinition definition : definitions)
			parameters.add(new Parameter().createParameterObject(definition));
	}
}
