package com.obvivio.activeportal.profile;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Makes the objects of the user portal profile document.
 */
@XmlRegistry
public class ObjectFactory {

	public Profile createProfile() {
		return new Profile();
	}

	public Property createProperty() {
		return new Property();
	}
}
