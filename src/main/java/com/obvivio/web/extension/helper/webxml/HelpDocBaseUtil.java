package com.obvivio.web.extension.helper.webxml;

/** Resolves the help doc base named by the init parameter {@link #AC_DOC_BASE}. */
public class HelpDocBaseUtil {
	public static final String AC_DOC_BASE = "AC_DOC_BASE";

	/** The configured doc base, or "local" (the web app's own help) when none is set. */
	public static String getDocBase(boolean isDeploy, String docBase, String componentName) {
		return docBase != null ? docBase : "local";
	}

	public static String getComponentName() {
		return "portal";
	}
}
