package com.obvivio.reportcast.dstruct;

import com.obvivio.reportcast.resources.ResourceManager;
import com.obvivio.reportcast.utils.StaticFuncs;

import java.text.MessageFormat;
import java.util.Date;

/**
 * Data Structure class that contains all the job input related information
 */
public class JobInput 
  extends AcProperties 
{

    /**
     *
     * @return the job ID
     */
    public final String getJobID() 
    {
        // Each getter reads one named property and returns whatever getProperty gives, with no
        // default applied.
        return (getProperty("jobid"));
    }

    /**
     *
     * @return the Job name
     */
    public final String getJobName() 
    {
        return (getProperty("jobname"));
    }

    /**
     *
     * @return the input file description
     */
    public final String getInputFileDescription() 
    {
        return (getProperty("inputfiledescription"));
    }

    /**
     * getInputFileVersionName() returns the stored input file version name
     * @param sVersionNumber not used
     * @return the input file version name, or an empty string if none is set
     */
    public final String getInputFileVersionName(String sVersionNumber) 
    {
        // The argument is ignored. Returns "" instead of null when the property is absent or
        // empty.
        String sTemp = getProperty("inputfileversionname");
        if ((sTemp != null) && (!sTemp.equals(""))) {
            return (sTemp);
        }

        return ("");
    }

    /**
     * 
     *
     * @return the output file version name
     */
    public final String getOutputFileVersionName() 
    {
        return (getProperty("outputfileversionname"));
    }

    /**
     * getOutputFileVersionName() returns the stored output file version name
     * @param sVersionNumber not used
     * @return the output file version name, or an empty string if none is set
     */
    public final String getOutputFileVersionName(String sVersionNumber) 
    {
        String sTemp = getProperty("outputfileversionname");
        if ((sTemp != null) && (!sTemp.equals(""))) {
            return (sTemp);
        }
        return "";
    }

    /**
     * getInputFileVersionName() returns the right representation of the
     * version given the version number
     * @param sVersionNumber 
     * @param bIgnoreFlag when true, an empty version name is built from the version number
     * @return the right versionName that correspond to "##"
     */
    public final String getInputFileVersionName(String sVersionNumber, boolean bIgnoreFlag) 
    {
        // Overload whose result depends on bIgnoreFlag.
        String sTemp = getProperty("inputfileversionname");

        // With bIgnoreFlag true, a non-empty stored name is returned as is. An empty one is
        // replaced by a name built from sVersionNumber.
        if (bIgnoreFlag) {
            if (sTemp.equals("")) {
                ResourceManager rb = StaticFuncs.getResources(getClass(), getLocale());
                MessageFormat format;
                // Null, empty and "0" version numbers all map to the NOT_AVAILABLE resource, "N/A"
                // in the default table.
                if ((sVersionNumber == null) || sVersionNumber.equals("") || sVersionNumber.equals("0")) {
                    return (rb.getString(R_dstruct.NOT_AVAILABLE));
                }
                else {
                    // With the default VERSION_NAME pattern "Version{0,number,000}", "7" formats
                    // as "Version007" and "123" as "Version123".
                    format = new MessageFormat(rb.getString(R_dstruct.VERSION_NAME));

                    try {
                        // A non-numeric version such as "abc" makes new Integer throw
                        // NumberFormatException, which falls back to "N/A".
                        return (format.format(new Object[]{new Integer(sVersionNumber)}));
                    }
                    catch (NumberFormatException nfe) {
                        return (rb.getString(R_dstruct.NOT_AVAILABLE));
                    }
                }
            }
        }
        else {
            // With bIgnoreFlag false this behaves like getInputFileVersionName(String): the stored
            // name, or "".
            if ((sTemp != null) && (!sTemp.equals(""))) {
                return (sTemp);
            }
            return ("");
        }
        
        // Reached only when bIgnoreFlag is true and the stored name is non-empty.
        return (sTemp);
    }

    /**
     * getOutputFileVersionName() returns the right representation of the
     * version given the version number
     * @param sVersionNumber 
     * @param bIgnoreFlag when true, an empty version name is built from the version number
     * @return the right versionName that correspond to "##"
     */
    public final String getOutputFileVersionName(String sVersionNumber, boolean bIgnoreFlag) 
    {
        // Same rules as the input-file overload, applied to the output file version name.
        String sTemp = getProperty("outputfileversionname");
        
        if (bIgnoreFlag) {
            if (sTemp.equals("")) {
                ResourceManager rb = StaticFuncs.getResources(getClass(), getLocale());
                MessageFormat format;
                if ((sVersionNumber == null) || sVersionNumber.equals("") || sVersionNumber.equals("0")) {
                    return (rb.getString(R_dstruct.NOT_AVAILABLE));
                }
                else {
                    format = new MessageFormat(rb.getString(R_dstruct.VERSION_NAME));

                    try {
                        return (format.format(new Object[]{new Integer(sVersionNumber)}));
                    }
                    catch (NumberFormatException nfe) {
                        return (rb.getString(R_dstruct.NOT_AVAILABLE));
                    }
                }
            }
        }
        else {
            if ((sTemp != null) && (!sTemp.equals(""))) {
                return (sTemp);
            }
            return ("");
        }
        
        return (sTemp);
    }

    /**
     *
     * @return the Maximum version
     */
    public final int getOutputMaxVersion() 
    {
        // A missing or non-numeric value gives 0. Integer.parseInt(null) throws
        // NumberFormatException, so the absent case is caught too.
        int iMaxVersion = 0;
        try {
            iMaxVersion = Integer.parseInt(getProperty("outputmaxversion"));
        }
        catch (NumberFormatException nfe) {
           iMaxVersion = 0;
        }
        return (iMaxVersion);
    }

    /**
     *@return the valueFileType
     */
    public final String getValueFileType() 
    {
        return (getProperty("valuefiletype"));
    }

    /**
     *@return the value file version
     */
    public final String getValueFileVersion() 
    {
        return (getProperty("ValueFileVersion"));
    }


    /**
     *@return the value file version name
     */
    public final String getValueFileVersionName() 
    {
        return (getProperty("ValueFileVersionName"));
    }

    /**
     * @return the retry option
     */
    public final String getRetryOption() 
    {
        return (getProperty("retryoption"));
    }

    /**
     *@return the max retry count
     */
    public final int getMaxRetryCount() 
    {
        // Any exception, including a missing property, gives 0.
        int iMaxRetryCount = 0;
        try {
            iMaxRetryCount = Integer.parseInt(getProperty("maxretrycount"));
        }
        catch (Exception nfe) {
            iMaxRetryCount = 0;
        }
        return (iMaxRetryCount);
    }

    /**
     * @return the retry interval
     */
    public final int getRetryInterval() 
    {
        int iRetryInterval = 0;
        try {
            iRetryInterval = Integer.parseInt(getProperty("retryinterval"));
        }
        catch (Exception nfe) {
            iRetryInterval = 0;
        }
        return (iRetryInterval);
    }

    /**
     * @return the max number of versions that will be kept for the job
     */
    public final int getMaxVersions() 
    {
        int nVersions = 0;
        try {
            nVersions = Integer.parseInt(getProperty("maxversions"));
        }
        catch (Exception e) {
            nVersions = 0;
        }
        return (nVersions);
    }

    /**
     * @return boolean value. TRUE == never expire; FALSE == Don't never expire
     */
    public final boolean getDoNotDelete() 
    {
        // Boolean.valueOf is true only for "true" in any letter case. Null or any other text reads
        // as false.
        return (Boolean.valueOf(getProperty("NeverExpire")).booleanValue());
    }

    /**
     * @return boolean value. TRUE == Replace Latest Version; FALSE == Don't Replace Latest Version
     */
    public final boolean getReplaceLatestVersion() 
    {
        return (Boolean.valueOf(getProperty("ReplaceLatestVersion")).booleanValue());
    }

    /**
     *
     * 
     * @return get the Expiration age for the job
     */    
    public final int getExpirationAge() 
    {
        // Defaults to -1 rather than 0, so an absent or unparseable age can be told apart from an
        // age of 0.
        int iExpirationAge = -1;
        
        try {
            iExpirationAge = Integer.parseInt(getProperty("expirationage"));
        }
        catch (Exception e) {
            iExpirationAge = -1;
        }
        return (iExpirationAge);
    }

    /**
     *
     * @return expiration date
     */
    public final Date getExpirationDate() 
    {
        try {
            // The conversion uses this object's time zone and locale. Any exception during
            // conversion returns null instead of propagating.
            return (StaticFuncs.convertUTCtoTZ(getProperty("expirationdate"), getTimeZone(), getLocale()));
        }
        catch (Exception e) {
            return (null);
        }
    }

    /**
     * @return TRUE == archive on expire; FALSE == don't archive on expire
     */
    public final boolean getArchiveOnExpire() 
    {
        return (Boolean.valueOf(getProperty("archiveonexpire"))).booleanValue();
    }

    /**
     * @return  TRUE == Keep Workspace; FALSE == Don't keep Workspace
     */
    public final boolean getKeepWorkspace() 
    {
        return (Boolean.valueOf(getProperty("keepworkspace"))).booleanValue();
    }

    /**
     * @return driver timeout 
     */
    public final int getDriverTimeout() 
    {
        int iDriverTimeout = 0;

        try {
            iDriverTimeout = Integer.parseInt(getProperty("drivertimeout"));
        }
        catch (Exception nfe) {
            iDriverTimeout = 0;
        }

        return (iDriverTimeout);
    }

    /**
     *@return the inteval between two poll
     */
    public final int getPollingInterval() 
    {
        int nPollingInterval = 0;
        try {
            nPollingInterval = Integer.parseInt(getProperty("pollinginterval"));
        }
        catch (Exception e) {
            nPollingInterval = 0;
        }
        return (nPollingInterval);
    }

    /**
     *@return the debug instruction
     */
    public final String getDebugInstruction() 
    {
        return (getProperty("debuginstruction"));
    }

    /**
     *@return the notify option
     */
    public final String getNotifyOption() 
    {
        return (getProperty("notifyoption"));
    }

    /**
     * @return the status option
     */
    public final String getStatusOption() 
    {
        return (getProperty("statusoption"));
    }




    /**
     * @return true if archive rule is inherited from the folder.
     */
    public final boolean isArchiveRuleInherited() 
    {
        String sInherit = getProperty("ArchiveRuleInherited");

        // Only the exact lower-case "true" counts here, unlike the case-insensitive
        // Boolean.valueOf checks elsewhere.
        if (sInherit.equals("true")) {
            return (true);
        }
        else {
            return (false);
        }
    }

    /**
     * @return true if the job has been bundled
     */
    public final boolean isBundled() 
    {
        return (Boolean.valueOf(getProperty("IsBundled"))).booleanValue();
    }

    /**
     * Whether it override reciepient preference
     */
    public final boolean getOverrideRecipientPref() 
    {
        return (Boolean.valueOf(getProperty("OverrideRecipientPref"))).booleanValue();
    }

        /**
     * Whether it attach report in email
     */
    public final boolean getAttachReportInEmail() 
    {
        return (Boolean.valueOf(getProperty("AttachReportInEmail"))).booleanValue();
    }

    
    /**
     * Whether it send email for success
     */
    public final boolean getSendEmailForSuccess() 
    {
        return (Boolean.valueOf(getProperty("SendEmailForSuccess"))).booleanValue();
    }

        
    /**
     * Whether it send email for failure
     */
    public final boolean getSendEmailForFailure() 
    {
        return (Boolean.valueOf(getProperty("SendEmailForFailure"))).booleanValue();
    }

        /**
     * Email Format
     */
    public final String getEmailFormat() 
    {
        return (getProperty("EmailFormat"));
    }

        /**
     * Whether it send Success Notice
     */
    public final boolean getSendSuccessNotice() 
    {
        return (Boolean.valueOf(getProperty("SendSuccessNotice"))).booleanValue();
    }

        
    /**
     * Whether it send Failure Notice
     */
    public final boolean getSendFailureNotice() 
    {
        return (Boolean.valueOf(getProperty("SendFailureNotice"))).booleanValue();
    }

    /**
     * @return the format
     */
    public final String getFormat() 
    {
        return (getProperty("Format"));
    }     
}
