/*
 * Unchecked exception holding only a message; code that throws it need not declare it.
 */
package com.obvivio.reportcast.exceptions;

public class QueueLimitException extends RuntimeException {


	public QueueLimitException(String message) {
		super(message);
	}

}
