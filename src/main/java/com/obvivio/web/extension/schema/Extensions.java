/*
 * Ordered holder filled directly by ExtensionConfig.unmarshal; index lookups throw when out of
 * range.
 */
package com.obvivio.web.extension.schema;

import java.util.ArrayList;
import java.util.List;

public class Extensions {
	final List<Extension> list = new ArrayList<Extension>();

	public int getExtensionCount() {
		return list.size();
	}

	public Extension getExtension(int index) {
		return list.get(index);
	}
}
