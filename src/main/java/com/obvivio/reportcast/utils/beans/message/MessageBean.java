package com.obvivio.reportcast.utils.beans.message;

import com.obvivio.reportcast.utils.StaticFuncs;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

public class MessageBean
{

    // Cached ResourceBundles, keyed by bundle name and locale
    private static final Hashtable htResources = new Hashtable();

    /** Get Message from Resource Bundle, replace arguments with MessageFormat,
     *  and return the message. The arguments start at 0 which is the
     *  same as 0-indexed arrays.
     * @param String The name of the resource bundle with the package name.
     * @param String The key to lookup the resource from the bundle.
     * @param String The default message to use, if the resource could not be found.
     * @param Object[] An array of arguments for MessageFormat. Any {0},{1}, etc
     *                 in the resource string will be replaced with the respective
     *                 argument.
     * @param Locale The locale that will be used to determine which ResourceBundle
     *               to find the resource. If null, the default locale is used.
     * @return String The resource will be obtained, if the key can be matched in
     *                the resource bundle and for the locale specified. Arguments
     *                are substituted and the formatted message will be returned.
     *                If no message can be found, the default message will be
     *                returned.
     */
    public static final String getMessage(  String sBundleName,
                                            String sKey,
                                            String sMessage,
                                            Object [] arguments,
                                            Locale locale)
    {
        String result = null;

        if ((sBundleName == null) || (sKey == null))
            return null;

        // Locale is null, use the default locale
        if (locale == null)
            locale = Locale.getDefault ();

        ResourceBundle bundle = null;
        String sHashKey = getKey(sBundleName, locale);
        if (sHashKey != null)
            bundle = (ResourceBundle) htResources.get(sHashKey);

        if (bundle == null)
            bundle = loadResources(sHashKey, sBundleName, locale);

        result = MessageBean.getString(bundle, sKey);

        if (result == null)
            result = sMessage;

        if (result != null)
            result = formatMessage(result, arguments);

        return result;
    }

    private static final String getKey( String sBundleName,
                                        Locale locale)
    {
        if (sBundleName == null)
            return null;

        StringBuffer sbKey = new StringBuffer ();
        sbKey.append(sBundleName).append("_");
        if (locale != null)
        {
            sbKey.append(locale.getLanguage());
            if (locale.getCountry() != null)
                sbKey.append("_").append(locale.getCountry());
            if (locale.getVariant() != null)
                sbKey.append("_").append(locale.getVariant());
        }

        return sbKey.toString().toLowerCase();
    }

    public static final String getMessage(  String sBundleName,
                                            String sKey,
                                            String sMessage,
                                            Object [] arguments)
    {
        return getMessage(
                sBundleName,
                sKey,
                sMessage,
                arguments,
                null);
    }

    public static final String getMessage(  String sBundleName,
                                            String sKey,
                                            String sMessage,
                                            Locale locale)
    {
        return getMessage(
                sBundleName,
                sKey,
                sMessage,
                null,
                locale);
    }

    public static final String getMessage(  String sBundleName,
                                            String sKey,
                                            String sMessage)
    {
        return getMessage(
                sBundleName,
                sKey,
                sMessage,
                null,
                null);
    }

    public static final String getMessage(  String sBundleName,
                                            String sKey,
                                            Object [] arguments,
                                            Locale locale)
    {
        return getMessage(
                sBundleName,
                sKey,
                null,
                arguments,
                locale);
    }

    public static final String getMessage(  String sBundleName,
                                            String sKey,
                                            Object [] arguments)
    {
        return getMessage(
                sBundleName,
                sKey,
                null,
                arguments,
                null);
    }

    public static final String getMessage(  String sBundleName,
                                            String sKey,
                                            Locale locale)
    {
        return getMessage(
                sBundleName,
                sKey,
                null,
                null,
                locale);
    }
	
    public static final String getMessage(  String sBundleName,
                                            String sKey)
    {
        return getMessage(
                sBundleName,
                sKey,
                null,
                null,
                Locale.getDefault());
    }

    /** Get the message according to the message item. */
    public static final String getMessage(  String sBundleName,
                                            MessageItem item)
    {
        return getMessage (
                sBundleName,
                item.getKey (),
                item.getMessage (),
                item.getArguments (),
                item.getLocale ());
    }

    /** Load the resources for the ResourceBundle according to the bundle name
     *  and the locale. Cache the resources so the next time there is no need
     *  to load them again. */
    private static final synchronized ResourceBundle loadResources(
            String sKey,
            String sBundleName,
            Locale locale)
    {
        if (sBundleName == null)
            return null;

        // Locale is null, use the default locale
        if (locale == null)
            locale = Locale.getDefault ();

        if (sKey == null)
            sKey = getKey(sBundleName, locale);

        ResourceBundle bundle = (ResourceBundle) htResources.get(sKey);
        if (bundle == null)
        {
            try
            {
                bundle = ResourceBundle.getBundle(sBundleName, locale);
                htResources.put(sKey, bundle);
            }
            catch (Exception e)
            {
               StaticFuncs.error("MessageBean", "Unable to load resources for " + sBundleName + " locale = " + locale, e);
            }
        }
        return bundle;
    }

    /** Retrieve the String with the key from the resource bundle. */
    private static final String getString(ResourceBundle bundle, String sKey)
    {
        if ((bundle == null) || (sKey == null))
            return null;

        try
        {
            return bundle.getString(sKey);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    private static final String formatMessage(String sMessage, Object [] arguments)
    {
        String result = sMessage;
        if (arguments != null)
        {
            try
            {
                result = MessageFormat.format(sMessage, arguments);
            }
            catch (Exception e)
            {
                StaticFuncs.error("MessageBean", "Unable to format message " + sMessage, e);
            }
        }
        return result;
    }
}
