package com.obvivio.reportcast.resources;

import com.obvivio.common.util.AcLocale;
import com.obvivio.common.util.LocaleManager;
import com.obvivio.reportcast.utils.StaticFuncs;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Locale;

/**
 * This class caches resource bundles by means of the
 * class names that contain the resources. This class does not load
 * resource bundles according to characteristics like client OS or browser etc.
 * Such considerations, if any, that are required to be taken
 * into account, are the responsibilities of the calling program.
 * As an example, a calling program may determine resource
 * bundle names based on locale, default browser encoding etc. but
 * once such names have been determined, this class will
 * load the names specified, if any.
 */
public final class ResourceCache
{
    /**
     * Upper bound on entries, checked only when a lookup misses. The hashtable below takes its
     * initial capacity from this value once, at construction, so a later setCacheSize does not
     * resize it.
     */
    private transient int iMaxBundles = 15;
    /**
     * Holds the same keys as llRC. The table gives the lookup; the list gives the order for
     * eviction.
     */
    private transient Hashtable/*  <RCKey, ResourceManager>  */ htRC  // for quick lookups
        = new Hashtable(iMaxBundles);

    /**
     * Most recently used key first. The last element is the one removed when the cache is full.
     */
    private transient LinkedList/*  <RCKey>  */  llRC               // for ageing
        = new LinkedList();

    private transient static ResourceCache rc = null;

    /**
     * Constructs the single instance of this class
     */
    private ResourceCache()
    {
    }

    /**
     * Provides the reference of the single instance of this class
     * @return ResourceCache the reference of the resource cache that is globally 
     * available in the jvm
     */
    public static final synchronized ResourceCache instance()
    {
        // Created on first call. The method is synchronized, so only one instance is ever made.
        return rc = (rc==null?new ResourceCache():rc);
    }

    /**
     * Gets a resource bundle for a particular locale.
     * Accepts an AcLocale object instead of a Java locale object.
     * 
     * @param sResName Name of the class that contains the resources
     * @param lo The locale; the default locale is used when null
     * @see com.obvivio.common.util.AcLocale AcLocale
     * @return ResourceManager
     * @throws IllegalArgumentException
     */
    public final synchronized ResourceManager getResources(String sResName, AcLocale lo) throws IllegalArgumentException
    {
        LocaleManager localeMgr = LocaleManager.instance();
        // A null locale is replaced by the LocaleManager default before the key is built.
        if (lo == null)
        {
            lo = localeMgr.getDefaultLocale();
        }

        Locale jla = lo.getJavaLocale();
        // RCKey throws IllegalArgumentException when sResName is null; that is the exception this
        // method declares.
        RCKey  rck = new RCKey(sResName, jla);
        ResourceManager rm = (ResourceManager) htRC.get(rck);

        if (rm == null) // resource bundle not found
        {
            // Eviction happens only on a miss, and removes one entry per miss. After setCacheSize
            // lowers the limit, the count stays where it is rather than shrinking.
            if (htRC.size() >= iMaxBundles) // remove least used entry
            {
                RCKey oldkey = (RCKey) llRC.removeLast();
                if (oldkey == null)
                {
                    StaticFuncs.dbgln("ResourceCache : Element to be removed is not found in linked list; FATAL ERROR!");
                }
                else
                {
                    // to prevent memory leaks
                    rm = (ResourceManager) htRC.remove(oldkey);
                    if (rm == null)
                    {
                        StaticFuncs.dbgln("ResourceCache : Element to be removed (" + oldkey + ") not found in hashtable; FATAL ERROR!");
                    }
                }
            }

            rm = ResourceManager.loadResources(sResName, jla);
            // now add it (the new bundle to be loaded) to hashtable and list
            // the rm may be null if the bundle name is not found; then nothing is cached
            if (rm != null)
            {
                htRC.put(rck,  rm);
                // A newly loaded key enters at the front, as the most recently used.
                llRC.addFirst(rck);
            }
        }
        else // resource bundle found
        {
            // On a hit the key moves to the front, so the least recently used key drifts to the
            // end.
            if(htRC.size()>1)  // with a single entry there is no need to rearrange the queue
            {
                if (!llRC.remove(rck))
                {
                    StaticFuncs.dbgln("ResourceCache : Element to be re-added ("
                        + rck + ") not found in linked list; FATAL ERROR!");
                }
                // re-add it to the beginning
                llRC.addFirst(rck);
            }
        }
        return rm;
    }

    /**
     * Currently does nothing
     */
    public final void flushCache()
    {
    }

    /**
     * Sets the recommended size of the cache
     * @param iSize the recommended number of maximum resource bundles
     * to hold in memory.  This is only a suggestion.
     * Sizes of resource bundles vary.
     */
    public final synchronized void setCacheSize(int iSize)
    {
        // No range check is done. The new limit applies from the next miss.
        iMaxBundles = iSize;
    }

    /**
     * Analyse the cache contents
     * @param ostream The stream pointer to which output is to be generated
     * @param acloSvr The locale that is to be used for string conversions
     * @throws IOException
     */
    public final synchronized void analyseCacheContents(OutputStream ostream, AcLocale acloSvr) throws IOException
    {
        // Writes an HTML fragment. Every getBytes in this method uses the platform default
        // charset.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy (hh:mm:ss a)");
        ostream.write(("<p><hr><p><B><big>2. Resource Cache</big></B><br><small><b> as on "
            + sdf.format(new java.util.Date()) + "</b></small>\n").getBytes());
        ostream.write(("<br><form method=\"POST\" action=\"" + "ServerStatus" + "\"> "
            + "<input type=\"submit\" name=\"testrc\" value=\"Stress Test\">"
            + "<b>&nbsp;Warning</b> : <i>This action overloads the cache</i></form> ").getBytes());

        // display the current size of cache
        ostream.write(("<p>Maximum bundles held = " + iMaxBundles).getBytes());
        int nObjCached = (llRC==null?0:llRC.size());
        ostream.write(("<br>Current size of cache = " + nObjCached).getBytes());
        ostream.write(("<p><table cellspacing=\"0\" cellpadding=\"3\" border=\"1\" bordercolor=\"#C0C0C0\" "
            + "bordercolorlight=\"#C0C0C0\" bordercolordark=\"#C0C0C0\">\n").getBytes());
        ostream.write("<tr><td align=\"center\" bgcolor=\"#DEDEDE\"><b>Resource Bundle</b></td>".getBytes());
        ostream.write("<td align=\"center\" bgcolor=\"#DEDEDE\"><b>Country</b></td>".getBytes());
        ostream.write("<td align=\"center\" bgcolor=\"#DEDEDE\"><b>Language</b></td><tr>\n".getBytes());

        if (llRC == null || llRC.isEmpty())
        {
            ostream.write("<tr><td colspan=\"3\">No resource bundles have been cached</td></tr>".getBytes());
        }
        else
        {
            String sResName = null;
            Locale jlo = null;
            RCKey  rck = null;
            // Snapshot of the list in most-recently-used order. Both this method and getResources
            // synchronize on the instance, so the list cannot change while the loop runs.
            Object[] oCached = llRC.toArray(); // prevents going thru llRC repeatedly

            int nSize = llRC.size();  // initialize to current size of cache
            // The prefix is stripped for display only; "com.obvivio.reportcast.resources.Foo" is
            // shown as "resources.Foo".
            String sLpToRem = "com.obvivio.reportcast.";

            for (int i=0; i<nSize; i++)
            {
                rck = (RCKey) oCached[i];
                sResName = rck.getResourceName();
                jlo = rck.getLocale();
                // strip leading text
                if(sResName.startsWith(sLpToRem))
                {
                    sResName = sResName.substring(sLpToRem.length());
                }
                ostream.write(("<tr><td><font face=\"Courier\">" + sResName + "</font></td>").getBytes());
                // Country and language names are shown in the server locale acloSvr, not in the
                // cached key's locale.
                ostream.write(("<td align=\"center\">" + jlo.getDisplayCountry(acloSvr.getJavaLocale()) + "</td>").getBytes());
                ostream.write(("<td align=\"center\">" + jlo.getDisplayLanguage(acloSvr.getJavaLocale()) + "</td></tr>\n").getBytes());
            }
        }
        ostream.write("</table>\n".getBytes());
        ostream.flush();
    }

    /**
     * Cache key made of a bundle name and a Java locale. Two keys are equal when the names match
     * and the locale strings match.
     */
    private static final class RCKey
    {
        private transient String sResourceName = null;
        private transient Locale lo = null;

        RCKey(String sResourceName, Locale lo) throws IllegalArgumentException
        {
            this.sResourceName = sResourceName;
            if (sResourceName == null)
            {
                throw new IllegalArgumentException("ResourceCache : NULL value not allowed for a resource bundle name");
            }

            // A null locale falls back to the JVM default locale.
            if (lo == null)
            {
                lo = Locale.getDefault();
            }
            this.lo = lo;
        }

        /**
         * Sum of twice each character of toString(). For example, "a [en] " gives 2 × 556 = 1112.
         * Equal keys have equal strings, so the hash agrees with equals; keys whose strings are
         * anagrams collide.
         */
        public int hashCode()
        {
            int nHash = 0;
            String str = this.toString();
            int len = str.length();
            for (int i=0; i< len; i++)
            {
                nHash += 2* str.charAt(i);
            }
            return nHash;
        }

        public boolean equals(Object o)
        {
            if (o == null || !(o instanceof RCKey))
            {
                return false;
            }

            RCKey rck = (RCKey)o;
            // Locales are compared by their string form, for example "en_US".
            return (rck.sResourceName.equals(this.sResourceName) &&
                rck.lo.toString().equals(lo.toString()));
        }
        
        private final String getResourceName() { return sResourceName; }
        private final Locale getLocale() { return lo; }

        /**
         * Format is "name [locale] " with a trailing space. hashCode depends on this string, so
         * changing the format changes every hash.
         */
        public String toString()
        {
            StringBuffer sbRet = new StringBuffer();
            sbRet.append(sResourceName).append(" [").append(lo.toString()).append("] ");
            return sbRet.toString();
        }
    }

}// End ResourceCache
