/*
 * Typed read-only view over attribute properties. The mixed-case keys resolve because the base
 * class lower-cases them, and each getter returns "" when its entry is missing.
 */
package com.obvivio.reportcast.dstruct;

public class Attribute extends AcProperties {

	public final String getName() {
		return getProperty("Name");
	}

	public final String getVariableType() {
		return getProperty("Type");
	}

	public final String getDisplayName() {
		return getProperty("DisplayName");
	}

	public final String getHelpText() {
		return getProperty("HelpText");
	}

	public final String getRange() {
		return getProperty("Range");
	}

	public final String getTakesEffect() {
		return getProperty("TakesEffect");
	}

	public final String getCurrentValue() {
		return getProperty("CurrentValue");
	}

	public final String getDefaultValue() {
		return getProperty("DefaultValue");
	}

	/**
	 * True only when "Required" holds "true", ignoring case.
	 */
	public final boolean isRequired() {
		return getBooleanProperty("Required");
	}

}
