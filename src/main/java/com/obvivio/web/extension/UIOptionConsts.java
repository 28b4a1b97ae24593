/*
 * Holds the Dashboard banner's UI option name as a string constant.
 */
package com.obvivio.web.extension;

public class UIOptionConsts {
	public static String SHOW_DASHBOARD_BANNER = "ShowDashboardBanner";
	
	
}
