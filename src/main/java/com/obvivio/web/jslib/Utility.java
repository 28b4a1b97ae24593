package com.obvivio.web.jslib;

/**
 * Contains utility constants.
 * 
 *  This class contains various variables that can be set to reflect your local
 *  environment for your Actuate Javascript API implementation
 */
public class Utility {

    /*
     * String name of the CSS class that encloses all of the HTML viewer UI components. Can be used
     * to distinguish between the HTML viewer UI components and the other components on the client
     * containing web page. Modify this constant only to distinguish your web page components from
     * the HTML viewer components.
     */
    public static String CSS_WRAPPER_CLASS = "ac";
}
