package com.obvivio.reportcast.resources;

import com.obvivio.reportcast.utils.StaticFuncs;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Vector;

/**
 * This is a class that stores and manages the resources of this 
 * servlet/jsp component.  The resources are primarily messages
 * kept in this class such that we can switch languages conveniently.
 */
public class ResourceManager
{
    /**
     * Resource table indexed by integer key. Subclasses fill it through setResourceTable, usually
     * from init.
     */
    private transient Object[] oaValues = null;

    /**
     * init is overridable and runs from here, so a subclass's init runs before that subclass's own
     * field initializers and cannot rely on them.
     */
    protected ResourceManager()
    {
        init();
    }

    protected void init()
    {
        StaticFuncs.dbg("ResourceManager: Initializing resources ...");
        // The base table is empty, so every index lookup on a plain ResourceManager throws
        // ValueNotFoundException.
        setResourceTable(new Object[]{ });
        StaticFuncs.dbgln("OK");
    }

    /**
     * Stores the array reference as given.
     */
    protected final void setResourceTable(Object[] oaValues)
    {
        this.oaValues = oaValues;
    }

    /**
     * Get resource as an <CODE>Object</CODE>
     */
    public final Object getObject(int nIndex) throws ValueNotFoundException
    {
        // Valid keys are 0 to length-1. Anything else throws the unchecked ValueNotFoundException.
        if (!(nIndex>=0 && nIndex<oaValues.length))
        {
            throw new ValueNotFoundException("Unable to find resource for key="
                + nIndex + " in class " + getClass().getName());
        }
        return oaValues[nIndex];
    }

    /**
     * Get resource as a <CODE>String</CODE> object
     * @param nIndex  The integer resource index
     * @return String Instance of the string object
     * @throws ValueNotFoundException
     */
    public final String getString(int nIndex) throws ValueNotFoundException
    {
        if (!(nIndex>=0 && nIndex<oaValues.length))
        {
            throw new ValueNotFoundException("Unable to find resource for key="
                + nIndex + " in class " + getClass().getName());
        }

        String str = null;
        // A null entry yields null rather than an exception. Any other object is converted with
        // toString().
        if (oaValues[nIndex] != null)
        {
            str = oaValues[nIndex].toString();
        }
        return str;
    }

    /**
     * This is the reflection method that parses a Java class
     * and returns the fields that are required for conversion into
     * a resource bundle.
     * It returns only those public, static, final, transient fields of the class.
     * @return String[] The string array of key names
     */
    public final String[] getResourceKeyNames()
    {
        // only fields carrying all of these modifiers
        int[] iaFilters = new int[] { Modifier.PUBLIC, Modifier.STATIC, Modifier.FINAL, Modifier.TRANSIENT };
        Class cls = this.getClass();
        Field[] flds = null;
        try
        {
            // getFields returns public fields only, including inherited ones.
            flds = cls.getFields();
        }
        catch (SecurityException se)
        {
            StaticFuncs.dbgln("Security Exception occurred");
            se.printStackTrace();
            // Returns null, not an empty array, when reflection is refused.
            return null;
        }

        Vector v = new Vector(flds.length);
        // for each field, test if all modifiers are present
        for (int i=0; i<flds.length; i++)
        {
            int nMods = flds[i].getModifiers();
            boolean bAllMods = true;
            for (int j=0; j<iaFilters.length; j++)
            {
                // Every listed bit must be present. A public static final field that is not
                // transient is left out.
                bAllMods = bAllMods & ((nMods & iaFilters[j]) == iaFilters[j]);
            }
            if (bAllMods)
            {
                v.addElement(flds[i].getName());
            }
        }
        Object[] oa = new Object[v.size()];
        v.copyInto(oa);
        String[] saRet = new String[oa.length];
        for (int i=0; i<oa.length; i++)
        {
            saRet[i] = (String) oa[i];
        }
        return saRet;
    }

    /**
     * Static method to load resources
     * @param resBundleName Name of the bundle to be loaded
     * @param locale
     * @return ResourceManager The resource manager will be null if the bundle name is not found
     */
    public static final ResourceManager loadResources(String resBundleName, Locale locale)
    {
        ResourceManager rm = null;

        if (locale == null)
        {
            locale = Locale.getDefault();
        }

        // Candidate class names, each one built on the previous. For fr_CA the candidates are Res,
        // Res_fr and Res_fr_CA; a variant X adds Res_fr_CA__X.
        String[] sLangElems =
        {
            resBundleName,
            "_" + locale.getLanguage(),
            "_" + locale.getCountry(),
            "__" + locale.getVariant()
        };

        int nValidLanElems = 1;
        nValidLanElems += (locale.getLanguage().length() > 0 ? 1 : 0);
        nValidLanElems += (locale.getCountry().length() > 0 ? 1 : 0);
        nValidLanElems += (locale.getVariant().length() > 0 ? 1 : 0);

        // now put them all together, starting from left-most
        String[] sLangFinalNames = new String[nValidLanElems];
        sLangFinalNames[0] = sLangElems[0];
        for (int i=1; i<nValidLanElems; i++)
        {
            sLangFinalNames[i] = sLangFinalNames[i-1] + sLangElems[i];
        }

        Class cls = null;
        // Tries the most specific name first and falls back toward the bare name. The first class
        // found wins.
        for (int i=sLangFinalNames.length-1; i >= 0; i--)
        {
            StaticFuncs.dbg("Loading " + sLangFinalNames[i] + " ... ");
            try
            {
                // The name must be fully qualified.
                cls = Class.forName(sLangFinalNames[i]);
            }
            catch (ClassNotFoundException e)
            {
                StaticFuncs.dbgln("FAILED");
                continue;
            }
            StaticFuncs.dbgln("OK");
            break;
        }

        try
        {
            // Null when no candidate class exists. The class needs an accessible no-arg
            // constructor. A class that is not a ResourceManager throws ClassCastException, which
            // is not caught here.
            rm = (cls == null ? null : (ResourceManager) cls.newInstance());
        }
        catch(InstantiationException ie)
        {
            // Instantiation and access failures are only logged; the method then returns null.
            StaticFuncs.dbgln("Failed to instantiate constructor of " + cls);
            StaticFuncs.dbgln("Cannot proceed without loading resources.\n");
        }
        catch (IllegalAccessException iae)
        {
            StaticFuncs.dbgln("Failed to access constructor of " + cls);
            StaticFuncs.dbgln("Cannot proceed without loading resources.\n");
        }
        return rm;
    }

    // static utility methods to get format patterns
    /**
     * Utility method that gets the date format
     * @return String The SimpleDateFormat string
     */
    public static final String getMediumDateFormat()
    {
        // The pattern comes from the JVM default locale.
        return ((SimpleDateFormat) SimpleDateFormat.getDateInstance(DateFormat.MEDIUM)).toPattern();
    }

    /**
     * Utility method that gets the date-time format
     * @param nDateFormatStyle The type of date format style: DateFormat.SHORT (e.g.), MEDIUM, LONG, FULL 
     * @param nTimeFormatStyle Type of time--same as dateformat
     * @return String The simple date time pattern
     */
    public static final String getDateTimeFormat(int nDateFormatStyle, int nTimeFormatStyle)
    {
        return ((SimpleDateFormat) SimpleDateFormat.getDateTimeInstance(nDateFormatStyle, nTimeFormatStyle)).toPattern();
    }

    /**
     * Gets the number format
     * @param nMinFracDigits Minimum fraction digits
     * @return String The number pattern
     */
    public static final String getNumberFormat(int nMinFracDigits)
    {
        // Uses the default locale. Setting minimum and maximum fraction digits to the same value
        // fixes the digit count; with 2, a US-style locale gives "#,##0.00".
        DecimalFormat df = (DecimalFormat) DecimalFormat.getNumberInstance();
        df.setMinimumFractionDigits(nMinFracDigits);
        df.setMaximumFractionDigits(nMinFracDigits);
        df.setMinimumIntegerDigits(1);
        return df.toPattern();
    }

    /**
     * Gets the decimal format
     * @param nMaxFracDigits The maximum number of fractional digits
     * @param nMinFracDigits The minimum number of fractional digits
     * @param nMinIntDigits MInimum integer digits
     * @param nGSize How many chars for grouping
     * @param bPercent Is it percent?
     * @return String The decimal format
     */
    public static final String getDecimalFormat(int nMaxFracDigits,
        int nMinFracDigits, int nMinIntDigits, int nGSize, boolean bPercent)
    {
        // When bPercent is set, the pattern ends in the percent symbol, so a format applying it
        // multiplies values by 100 and shows its locale's percent sign after positive and
        // negative values alike: 0.25 is shown as 25 followed by that sign.
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(nMaxFracDigits);
        df.setMinimumFractionDigits(nMinFracDigits);
        df.setMinimumIntegerDigits(nMinIntDigits);
        df.setGroupingSize(nGSize);
        if (bPercent)
        {
            df.applyPattern(df.toPattern() + "%");
        }
        return df.toPattern();
    }

    /**
     * Method to get the currency format
     * @param nMinFracDigits The number of minimum fraction digits in format
     * @return String The currency format
     */
    public static final String getCurrencyFormat(int nMinFracDigits)
    {
        // Fraction digits are fixed as in getNumberFormat. With 0, the pattern has no decimal
        // part.
        DecimalFormat df = (DecimalFormat) DecimalFormat.getCurrencyInstance();
        df.setMinimumFractionDigits(nMinFracDigits);
        df.setMaximumFractionDigits(nMinFracDigits);
        df.setMinimumIntegerDigits(1);
        return df.toPattern();
    }

}// End ResourceManager
