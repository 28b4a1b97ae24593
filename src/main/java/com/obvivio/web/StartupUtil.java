/*
 * Keeps process-wide startup settings in static fields: default init parameters merged in by init,
 * deploy and install values, and ping flags. The product-mode checks and doesJREMNeedToStart read
 * entries from that parameter map, so they return false until init has supplied them.
 */
package com.obvivio.web;

import java.util.HashMap;
import java.util.Map;

/*
 * utility class to save some global utility functions
 */
public class StartupUtil {
	
	private static boolean isDeploy = false;

	private static String installMode = null;
	
	private static boolean disablePing = true;
	
	private static boolean sendLastPing = false;

	public final static String WEBXML_WORKGROUP_PRODUCT_MODE = "WORKGROUP_PRODUCT_MODE";

	public final static String AC_WORKGROUP_PRODUCT_MODE_BRDPRO = "BIRTReportProfessional";

	public final static String AC_WORKGROUP_PRODUCT_MODE_AJC = "ActuateJavaComponent";

	private static Map<String, String> defaultWebXMLParameter = new HashMap<String, String>();
	
	/**
	 * Merges into the existing map. Keys already present are overwritten and others are kept, so
	 * repeated calls add up.
	 */
	public static void init( Map<String, String> defaultParam ) {
		defaultWebXMLParameter.putAll( defaultParam );
	}

	public static String getDefaultInitParameter(String par) {
		return defaultWebXMLParameter.get(par);
	}

	public static void setIsDeploy(boolean v) {
		isDeploy = v;
	}
	
	public static boolean isDeploy() {
		return isDeploy;
	}
	
	public static final void setInstallMode(final String mode) {
		// Null, empty or whitespace-only input becomes "standalone"; other values are stored
		// untrimmed. Before any call, getInstallMode returns null.
		if(mode == null || mode.trim().length() <= 0)
			installMode = "standalone";
		else
			installMode = mode;
	}
	
	public static final void setDisablePing(final boolean v) {
		disablePing = v;
	}

	public static final String getInstallMode() {
		return installMode;
	}
	
	public static final boolean getDisablePing() {
		// the configured value is ignored; ping is always disabled
		return true;
	}
	
	public static boolean isBrdpro() {
		String vParameterValue = StartupUtil.getDefaultInitParameter( WEBXML_WORKGROUP_PRODUCT_MODE );
		if( vParameterValue != null )  {
			// A case-insensitive exact match, so "birtreportprofessional" also counts.
			int match = AC_WORKGROUP_PRODUCT_MODE_BRDPRO.compareToIgnoreCase( vParameterValue );
			if( match == 0 ) {
				return true;
			}
		}	
		return false; 
	}

	public static boolean isAJC() {
		String vParameterValue = StartupUtil.getDefaultInitParameter( WEBXML_WORKGROUP_PRODUCT_MODE );
		if( vParameterValue != null )  {
			int match = AC_WORKGROUP_PRODUCT_MODE_AJC.compareToIgnoreCase( vParameterValue );
			if( match == 0 ) {
				return true;
			}
		}	
		return false; 
	}
	
	/**
	 * True for any value that is present, even one that matches neither known mode.
	 */
	public static boolean isWorkgroupProductMode() {
		String workgroupProductMode = StartupUtil.getDefaultInitParameter( WEBXML_WORKGROUP_PRODUCT_MODE );
		if( workgroupProductMode != null ) {
			return true;
		}
		return false;
	}

	public static boolean doesJREMNeedToStart()
	{
		String startJREM = getDefaultInitParameter( "START_JREM" );
		// An explicit START_JREM wins: "true" in any case gives true, and any other text gives
		// false.
		if( startJREM != null )
			return Boolean.valueOf( startJREM );

		final String installMode = getDefaultInitParameter( "INSTALL_MODE" );

		// Otherwise, an enterprise or express install mode never starts it. Any other or absent
		// mode starts it only when a product mode parameter exists.
		return ( "enterprise".equalsIgnoreCase( installMode ) || "express".equalsIgnoreCase( installMode ) ) ? false
				: ( StartupUtil.isWorkgroupProductMode( ) ? true : false );
	}
	
	/**
	 * Returns true once for each setSendLastPing(true), clearing the flag as it reads it.
	 */
	public static boolean needSendLastPing() {
		if (sendLastPing) {
			sendLastPing = false;
			return true;
		}
		return false;
	}
	
	public static void setSendLastPing(boolean flag) {
		sendLastPing = flag;
	}
}
