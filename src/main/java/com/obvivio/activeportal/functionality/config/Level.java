/*
 * JAXB binds one Level element, by field, to its Name and Role texts and to three repeated
 * children: FeatureID, SubfeatureID and AnalyticsExperienceLevel. Name and role stay null when
 * their element is absent. Each list starts empty, so a missing element gives an empty list, never
 * null. A change made through a getter shows up in any later marshal.
 */
package com.obvivio.activeportal.functionality.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/** One role's grant; the lists are live, callers prune and extend them in place. */
@XmlAccessorType(XmlAccessType.FIELD)
public class Level {
	@XmlElement(name = "Name")
	private String name;
	@XmlElement(name = "Role")
	private String role;
	@XmlElement(name = "FeatureID")
	private List<String> featureID = new ArrayList<String>();
	@XmlElement(name = "SubfeatureID")
	private List<String> subfeatureID = new ArrayList<String>();
	@XmlElement(name = "AnalyticsExperienceLevel")
	private List<String> analyticsExperienceLevel = new ArrayList<String>();

	public String getName() {
		return name;
	}

	public String getRole() {
		return role;
	}

	public List<String> getFeatureID() {
		return featureID;
	}

	public List<String> getSubfeatureID() {
		return subfeatureID;
	}

	public List<String> getAnalyticsExperienceLevel() {
		return analyticsExperienceLevel;
	}
}
