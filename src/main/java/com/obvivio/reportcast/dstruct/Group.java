/*
 * Group properties read by id, name and description, each "" when unset.
 */
package com.obvivio.reportcast.dstruct;

public class Group extends AcProperties {

	public final String getID() {
		return getProperty("id");
	}

	public final String getName() {
		return getProperty("name");
	}

	public final String getDescription() {
		return getProperty("description");
	}

}
