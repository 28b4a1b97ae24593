/*
 * JAXB binds the repeated Feature and Level elements, by field, into two lists. Both lists start
 * empty, so a document without either element gives an empty list rather than null. The getters
 * return the lists themselves, not copies.
 */
package com.obvivio.activeportal.functionality.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/** Root of functionality-level.config: the features, then the levels that grant them to roles. */
@XmlRootElement(name = "FunctionalityLevels")
@XmlAccessorType(XmlAccessType.FIELD)
public class FunctionalityLevels {
	@XmlElement(name = "Feature")
	private List<Feature> feature = new ArrayList<Feature>();
	@XmlElement(name = "Level")
	private List<Level> level = new ArrayList<Level>();

	public List<Feature> getFeature() {
		return feature;
	}

	public List<Level> getLevel() {
		return level;
	}
}
