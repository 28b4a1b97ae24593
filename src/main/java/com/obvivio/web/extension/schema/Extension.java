/*
 * Immutable id and class pair built by ExtensionConfig.unmarshal from one extension element.
 */
package com.obvivio.web.extension.schema;

public class Extension {
	private final String id;
	private final String clazz;

	Extension(String id, String clazz) {
		this.id = id;
		this.clazz = clazz;
	}

	public String getId() {
		return id;
	}

	/** The XML attribute "class". */
	public String getClazz() {
		return clazz;
	}
}
