/*
 * ServerException subtype for authentication failures whose constructors only forward to
 * ServerException, so its error code stays -1.
 */
package com.obvivio.reportcast.exceptions;

public class AuthenticationException extends ServerException {

	public AuthenticationException() {
	}

	public AuthenticationException(String message) {
		super(message);
	}

	public AuthenticationException(String message, Throwable rootCause) {
		super(message, rootCause);
	}

	public AuthenticationException(Throwable rootCause) {
		super(rootCause);
	}

}
