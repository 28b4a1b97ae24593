package com.obvivio.common.exceptions;

/**
 * Thrown when a document can't be read as the expected kind of data.
 */
public class DummyException extends Exception {
	public DummyException(String message, Throwable cause) {
		super(message, cause);
	}
}
