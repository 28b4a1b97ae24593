/*
 * Ordered holder of parameters; WebConfig.unmarshal fills the package-visible list directly, in
 * document order.
 */
package com.obvivio.web.config.schema;

import java.util.ArrayList;
import java.util.List;

public class Parameters {
	final List<Parameter> list = new ArrayList<Parameter>();

	public int getParameterCount() {
		return list.size();
	}

	public Parameter getParameter(int index) {
		return list.get(index);
	}
}
