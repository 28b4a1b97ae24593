/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.obvivio.reportcast.exceptions;

public class ConnectionLimitException extends RuntimeException {

	public ConnectionLimitException(String message) {
		super(message);
	}

}
