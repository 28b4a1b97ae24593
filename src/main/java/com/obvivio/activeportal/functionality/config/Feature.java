/*
 * JAXB fills each Feature element's ID and Link child texts straight into the fields; with getters
 * only, values come from unmarshalling alone.
 */
package com.obvivio.activeportal.functionality.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Feature {
	@XmlElement(name = "ID")
	private String id;
	@XmlElement(name = "Link")
	private String link;

	public String getID() {
		return id;
	}

	public String getLink() {
		return link;
	}
}
