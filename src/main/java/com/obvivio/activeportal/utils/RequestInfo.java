/*
 * Holds per-request settings as a case-insensitive string map plus an optional locale and time
 * zone. Keys are lowercased with Locale.US on both set and get, so the key constants match
 * whatever case a caller uses. Setting a null value removes the key. release empties the map but
 * keeps the locale and time zone.
 */
package com.obvivio.activeportal.utils;

import com.obvivio.common.util.AcLocale;
import com.obvivio.reportcast.utils.AcTimeZone;

import java.util.Locale;
import java.util.Properties;

public class RequestInfo
{

    /**
     * Mixed-case names such as repositoryType are stored as repositorytype, so lookups with either
     * spelling agree.
     */
    public static final String REPOSITORY_TYPE = "repositoryType";
    public static final String IPORTAL_ID = "iportalid";
    public static final String USER_ID = "userid";
    public static final String VOLUME_PROFILE = "volumeProfile";
    public static final String SERVER_URL = "serverurl";
    public static final String VOLUME = "volume";
    public static final String CONNECTION_HANDLE = "connectionHandle";
    public static final String AUTH_ID = "authid";
    public static final String ID = "id";
    public static final String HOME_FOLDER = "homefolder";
    public static final String TIME_ZONE = "timezone";
    public static final String CURRENT_FOLDER = "folder";
    public static final String INTERNAL_ID = "internalid";
    public static final String SUCCESS_EMAIL = "successemail";
    public static final String ATTACH_DOC = "attachdoc";
    public static final String SUCCESS_NOTICE = "successnotice";
    public static final String FAILURE_NOTICE = "failurenotice";
    public static final String ADMIN_RIGHTS = "adminrights";

    /**
     * Null until set; the setter ignores null, so once set it cannot be cleared.
     */
    private transient AcLocale acLocale = null;

    private transient AcTimeZone acTimeZone = null;

    private Properties m_propertyList = new Properties();

    public RequestInfo()
    {
    }

    public void release()
    {
        m_propertyList.clear();
    }

    public void setProperty( String key, String value )
    {
        // A null key is ignored, because Properties rejects null keys with an exception.
        if ( key == null )
            return;
        if ( value != null )
        {
            m_propertyList.setProperty( key.toLowerCase( Locale.US ), value );
        } else
        {
            m_propertyList.remove( key.toLowerCase( Locale.US ) );
        }
    }

    public String getProperty( String key )
    {
        if ( key == null )
        {
            return null;
        }
        return m_propertyList.getProperty( key.toLowerCase( Locale.US ) );
    }

    public void setAcLocale( AcLocale theAcLocale )
    {
        if ( theAcLocale != null )
        {
            acLocale = theAcLocale;
        }
    }

    public AcLocale getAcLocale()
    {
        return acLocale;
    }

    public void setAcTimeZone( AcTimeZone theAcTimeZone )
    {
        // Null is ignored here just as in setAcLocale, so a time zone once set stays until
        // replaced.
        if ( theAcTimeZone != null )
        {
            acTimeZone = theAcTimeZone;
        }
    }

    public AcTimeZone getAcTimeZone()
    {
        return acTimeZone;
    }

}
