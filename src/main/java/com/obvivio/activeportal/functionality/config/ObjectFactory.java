package com.obvivio.activeportal.functionality.config;

import javax.xml.bind.annotation.XmlRegistry;

/** Lets JAXBContext.newInstance find this package by name. */
@XmlRegistry
public class ObjectFactory {
	public FunctionalityLevels createFunctionalityLevels() {
		return new FunctionalityLevels();
	}
}
