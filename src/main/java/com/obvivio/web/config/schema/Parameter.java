/*
 * Immutable name/value pair built by WebConfig.unmarshal; the value is null when its attribute is
 * absent.
 */
package com.obvivio.web.config.schema;

public class Parameter {
	private final String name;
	private final String value;

	Parameter(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
