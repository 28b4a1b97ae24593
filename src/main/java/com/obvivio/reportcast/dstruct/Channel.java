/*
 * Channel properties with typed getters, where both equality and hashing go by name alone.
 */
package com.obvivio.reportcast.dstruct;

/**
 * Represents a set of properties that make up an archive channel
 */
public final class Channel extends AcProperties {

	public final String getID() {
		return getProperty("id");
	}

	/**
	 * An icon URL made only of whitespace is returned as "".
	 */
	public final String getSmallIconURL() {
		String s = getProperty("smallimageurl");
		if (s == null || s.trim().length() == 0) {
			s = "";
		}
		return s;
	}

	public final String getLargeIconURL() {
		String s = getProperty("largeimageurl");
		if (s == null || s.trim().length() == 0) {
			s = "";
		}
		return s;
	}

	public final String getName() {
		return getProperty("name");
	}

	public final String getDescription() {
		return getProperty("description");
	}

	/**
	 * A missing property gives "", so Integer.parseInt throws NumberFormatException.
	 */
	public final int getPollingInterval() {
		return Integer.parseInt(getProperty("pollingInterval"));
	}

	/**
	 * Defaults to 14 when Expiration is missing or empty, while a non-numeric value still throws.
	 */
	public final int getDeleteAfter() {
		String deleteAfter = getProperty("Expiration");
		if (deleteAfter != null && !deleteAfter.equals("")) {
			return Integer.parseInt(deleteAfter);
		}
		return 14;
	}

	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof Channel)) {
			return false;
		}

		Channel channel = (Channel) obj;
		return channel.getName().equals(this.getName());
	}

	/**
	 * Each character folds in as result*11 + char, wrapping on int overflow: "ab" gives 97, then
	 * 97*11+98 = 1165. An empty name falls back to the inherited content-based hash.
	 */
	public int hashCode() {
		String name = getName();
		if (!name.equals("")) {
			int result = 0;

			int length = name.length();
			for (int i = 0; i < length; ++i)
				result = result + result * 10 + name.charAt(i);

			return result;
		} else {
			return super.hashCode();
		}
	}

	public final String getPermissions() {
		return getProperty("UserPermissions");
	}

	public final String getRolePermissions() {
		return getProperty("RolePermissions");
	}

}
