package com.obvivio.common.timezones;

import com.obvivio.common.exceptions.DummyException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The zones of a time-zone document: a SYSTEMTIMEZONES root holding TIMEZONE elements, each with
 * ID, DISPLAYNAME and TIMEOFFSETINMINUTES (standard-time offset from UTC) children.
 */
public final class TimeZones {
	private final List<String> ids = new ArrayList<>();
	private final Map<String, String> displayNames = new HashMap<>();
	private final Map<String, String> offsets = new HashMap<>();

	private TimeZones() {
	}

	/**
	 * Reads the whole document. A document whose root is not SYSTEMTIMEZONES gives a DummyException.
	 */
	public static TimeZones getTimeZones(InputStream is) throws DummyException, SAXException, IOException {
		Document doc;
		try {
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
		} catch (ParserConfigurationException e) {
			throw new DummyException("No XML parser", e);
		}
		Element root = doc.getDocumentElement();
		if (!"SYSTEMTIMEZONES".equals(root.getTagName()))
			throw new DummyException("Not a time-zone document: " + root.getTagName(), null);
		TimeZones tzs = new TimeZones();
		NodeList zones = root.getElementsByTagName("TIMEZONE");
		for (int i = 0; i < zones.getLength(); i++) {
			Element zone = (Element) zones.item(i);
			String id = text(zone, "ID");
			if (id == null)
				continue;
			tzs.ids.add(id);
			tzs.displayNames.put(id, text(zone, "DISPLAYNAME"));
			tzs.offsets.put(id, text(zone, "TIMEOFFSETINMINUTES"));
		}
		return tzs;
	}

	private static String text(Element parent, String name) {
		NodeList nl = parent.getElementsByTagName(name);
		return nl.getLength() == 0 ? null : nl.item(0).getTextContent().trim();
	}

	/** The ids in document order. */
	public List<String> getTimeZoneIds() {
		return ids;
	}

	/**
	 * A zone with the id and the document's raw offset, or null for an unknown id. A missing or
	 * non-numeric offset throws NumberFormatException.
	 */
	public TimeZone getTimeZone(String id) {
		if (!offsets.containsKey(id))
			return null;
		return new SimpleTimeZone(Integer.parseInt(offsets.get(id)) * 60000, id);
	}

	public String getDisplayName(String id) {
		return displayNames.get(id);
	}
}
