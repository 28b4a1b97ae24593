/*
 * Resource table that ServerException loads by class name; ROOT_CAUSE indexes its single entry,
 * the header printed before root-cause traces.
 */
package com.obvivio.reportcast.exceptions;

import com.obvivio.reportcast.resources.ResourceManager;

public class R_exceptions extends ResourceManager {
	public R_exceptions() {
	}

	public static final Object RB_SIGNATURE = null;

	public static final transient int ROOT_CAUSE = 0;

	protected void init() {
		Object[] resources = new Object[] { "\nRoot Cause:\n" };
		setResourceTable(resources);
	}
}
