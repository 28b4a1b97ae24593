/*
 * Reads web-config XML with a default DOM parser into an ordered list of name/value parameters.
 * Each unmarshal call builds a fresh WebConfig.
 */
package com.obvivio.web.config.schema;

import java.io.Reader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/** Root of web-config.xml: &lt;web-config&gt;&lt;parameters&gt;&lt;parameter name="" value=""/&gt;... */
public class WebConfig {
	private final Parameters parameters = new Parameters();

	public Parameters getParameters() {
		return parameters;
	}

	public static WebConfig unmarshal(Reader reader) throws Exception {
		// getElementsByTagName finds every "parameter" element at any depth, in document order, so
		// nesting under parameters is not checked.
		NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(reader)).getElementsByTagName("parameter");
		WebConfig config = new WebConfig();
		for (int i = 0; i < list.getLength(); i++) {
			Element e = (Element) list.item(i);
			// DOM getAttribute yields an empty string for a missing attribute, so a missing name
			// becomes "" while hasAttribute keeps a missing value as null.
			config.parameters.list.add(new Parameter(e.getAttribute("name"),
					e.hasAttribute("value") ? e.getAttribute("value") : null));
		}
		return config;
	}
}
