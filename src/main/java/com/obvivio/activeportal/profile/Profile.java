package com.obvivio.activeportal.profile;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The user portal profile document: a list of name/value properties.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class Profile {

	private List<Property> property = new ArrayList<Property>();

	/**
	 * @return the live list of properties, so adding to it adds to the profile.
	 */
	public List<Property> getProperty() {
		return property;
	}
}
