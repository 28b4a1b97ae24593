/*
 * Parses extension config XML with a default DOM parser into an ordered list of id and class
 * pairs. Each unmarshal call returns a fresh ExtensionConfig.
 */
package com.obvivio.web.extension.schema;

import java.io.Reader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/** Root of web_extension_config.xml: &lt;extension-config&gt;&lt;extensions&gt;&lt;extension id="" class=""/&gt;... */
public class ExtensionConfig {
	private final Extensions extensions = new Extensions();

	public Extensions getExtensions() {
		return extensions;
	}

	public static ExtensionConfig unmarshal(Reader reader) throws Exception {
		// Every "extension" element at any depth is taken, in document order, whatever its parent.
		NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(reader)).getElementsByTagName("extension");
		ExtensionConfig config = new ExtensionConfig();
		for (int i = 0; i < list.getLength(); i++) {
			Element e = (Element) list.item(i);
			// Missing id or class attributes come through as empty strings, not null, because DOM
			// getAttribute returns "" for them.
			config.extensions.list.add(new Extension(e.getAttribute("id"), e.getAttribute("class")));
		}
		return config;
	}
}
