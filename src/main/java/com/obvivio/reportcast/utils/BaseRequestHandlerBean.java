/*
 * Resolves named values for a request by falling back through sources in order: the inherited
 * getParameter value, then a session attribute or a RequestInfo property, then the caller's
 * default. The security manager class name is static, so one value is shared by every instance in
 * the JVM. getAcTimeZone needs setRequestInfo to have been called first.
 */
package com.obvivio.reportcast.utils;

import com.obvivio.activeportal.utils.RequestInfo;
import com.obvivio.common.util.AcLocale;

import javax.servlet.http.HttpServletRequest;

public class BaseRequestHandlerBean
    extends ParamHandlerBean
{

    private static String    securityManagerClassName = null;

    public  static final String  USERINFOBEAN_KEY
        = "userinfobean";
    public  static final String  USERINFOBEANLIST_KEY
        = "userinfobeanlist";

    private RequestInfo requestInfo = null;
    public void setRequestInfo(RequestInfo requestInfo)
    {
        this.requestInfo = requestInfo;
    }
    public HttpServletRequest getRequest()
    {
        return this.request;
    }

    public BaseRequestHandlerBean()
    {
    }

    public String getSystemAdminParameter(String sName, String sDefValue)
    {
        String strVal;

        strVal = getParameter(sName);
        if (strVal != null)
        {
            return strVal;
        }

        // The session attribute is cast to String, so a non-String value stored under this name
        // throws ClassCastException.
        strVal = (String)(request.getSession().
            getAttribute(sName));
        if (strVal != null)
        {
            return strVal;
        }

        return sDefValue;
    }

    public String getParameterFromHttpRequest(String sName, String sDefValue)
    {
        String strVal;

        strVal = getParameter(sName);
        if (strVal != null)
        {
            return strVal;
        }

        return sDefValue;
    }

    public static String getSecurityManagerClassName()
    {
        return securityManagerClassName;
    }

    public static void setSecurityManagerClassName(
        String sClassName)
    {
        securityManagerClassName = sClassName;
    }

    public String getGenericParameterFromRequestInfo(String sName, String sDefValue)
    {
        String strVal;
        strVal = getParameter(sName);
        if (strVal != null)
        {
            return strVal;
        }

        // With no RequestInfo set, strVal is still the null from getParameter, so the default is
        // returned.
        if (requestInfo !=null)
        {
            strVal = requestInfo.getProperty(sName);
        }

        if (strVal != null)
        {
            return strVal;
        }

        return sDefValue;        
    }

    public AcLocale getAcLocale()
    {
        return super.getAcLocale(null);
    }


    public AcTimeZone getAcTimeZone()
    {
        // Dereferences requestInfo directly, so setRequestInfo must have supplied a non-null
        // value.
        return requestInfo.getAcTimeZone();
    }

    public RequestInfo getRequestInfo()
    {
        return requestInfo;
    }
}
