/*
 * A mutable name/value pair bound by field, so JAXB reads and writes the name and value elements
 * directly; either is null when absent.
 */
package com.obvivio.activeportal.profile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One name/value pair of the user portal profile.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Property {

	private String name;
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
