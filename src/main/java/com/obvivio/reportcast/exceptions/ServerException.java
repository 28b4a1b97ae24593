/*
 * Extends JspException with an integer error code, -1 until set, and an optional root cause kept
 * in a private field rather than passed to the superclass. Each printStackTrace overload prints
 * its own trace first. Then, only when a root cause exists, it prints a localized header from
 * R_exceptions and the cause's trace to the same output.
 */
package com.obvivio.reportcast.exceptions;

import com.obvivio.reportcast.resources.ResourceManager;

import java.io.PrintStream;
import java.io.PrintWriter;

import javax.servlet.jsp.JspException;

public class ServerException extends JspException {

	/**
	 * Loaded once when the class initializes and shared by all three print methods.
	 */
	static final ResourceManager rm = ResourceManager
			.loadResources("com.obvivio.reportcast.exceptions.R_exceptions",
					null);

	public ServerException() {
	}

	private int iErrorCode = -1;

	public final void setErrorCode(int errorCode) {
		iErrorCode = errorCode;
	}

	public final int getErrorCode() {
		return iErrorCode;
	}

	public ServerException(int errCode, String message) {
		super(message);
		iErrorCode = errCode;
	}

	public ServerException(int errCode, String message, Throwable rootCause) {
		super(message);
		iErrorCode = errCode;
		this.rootCause = rootCause;
	}

	public ServerException(String message) {
		super(message);
	}

	public ServerException(String message, Throwable rootCause) {
		super(message);
		this.rootCause = rootCause;
	}

	/**
	 * The cause's toString becomes the message, so a null cause throws NullPointerException here.
	 */
	public ServerException(Throwable rootCause) {
		super(rootCause.toString());
		this.rootCause = rootCause;
	}

	/**
	 * Field initializers run before any constructor body, so this null never overwrites a cause
	 * set by a constructor.
	 */
	private Throwable rootCause = null;

	public void printStackTrace(PrintWriter pw) {
		super.printStackTrace(pw);
		if (rootCause != null) {
			pw.println(rm.getString(R_exceptions.ROOT_CAUSE));
			rootCause.printStackTrace(pw);
		}
	}

	public void printStackTrace() {
		super.printStackTrace();
		if (rootCause != null) {
			System.err.println(rm.getString(R_exceptions.ROOT_CAUSE));
			rootCause.printStackTrace();
		}
	}

	public void printStackTrace(PrintStream ps) {
		super.printStackTrace(ps);
		if (rootCause != null) {
			ps.println(rm.getString(R_exceptions.ROOT_CAUSE));
			rootCause.printStackTrace(ps);
		}
	}
}
