/*
 * ServerException subtype whose constructors forward the message and root cause, leaving the error
 * code at -1.
 */
package com.obvivio.reportcast.exceptions;

public class HttpException extends ServerException {

	public HttpException(String message) {
		super(message);
	}

	public HttpException(String message, Throwable rootCause) {
		super(message, rootCause);
	}
	
	public HttpException(Throwable rootCause) {
		super(rootCause);
	}

}
