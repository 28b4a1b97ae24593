/*
 * Builds a user profile XML document from a ProfileBean and uploads it to the server as a file
 * that keeps one version and replaces any existing one. The constructor fixes the target path from
 * the user id. invokeService maps bean fields, then any extra name/value pairs given to
 * setProperty, into JAXB Property objects. It marshals the Profile into bytes, wraps them in an
 * Attachment named after the file, and sends one UploadFile request through the inherited proxy.
 * Extra properties and the copy-from-latest list are read only when invokeService runs, so they
 * must be set before that call.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.activeportal.beans.ProfileBean;
import com.obvivio.activeportal.profile.ObjectFactory;
import com.obvivio.activeportal.profile.Profile;
import com.obvivio.activeportal.profile.Property;
import com.obvivio.reportcast.utils.StaticFuncs;
import com.obvivio.schemas.ArrayOfString;
import com.obvivio.schemas.Attachment;
import com.obvivio.schemas.NewFile;
import com.obvivio.schemas.UploadFile;

import java.io.ByteArrayOutputStream;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

public class AcSaveUserProfileAdapter extends AcBaseAdapter {

    /**
     * Names of items to carry over from the latest stored version into the new upload; by default
     * all three are sent.
     */
    public static final String COPY_ARCHIVE_RULES = "ArchiveRules";
    public static final String COPY_PERMISSIONS = "Permissions";
    public static final String COPY_DESCRIPTION = "Description";


    /**
     * Extra profile entries, written after the built-in ones. Keys come out in the hashtable's own
     * order, not the order setProperty was called, and a repeated key keeps only its last value.
     */
    private final Properties additionalProperties = new Properties(); // for extensibility
    private String profilePath = null;
    private ProfileBean profileBean = null;
    private String userId = null;
    /**
     * The constructor replaces this default with its locale argument, even when that argument is
     * null.
     */
    private String localeForAttachment = Locale.getDefault().toString();
    private String attachmentContentType = "text/xml";
    /**
     * Setting this to null or an empty array leaves the request without a copy-from-latest list.
     */
    private String[] copyFromLatestVersion = {COPY_ARCHIVE_RULES, COPY_PERMISSIONS, COPY_DESCRIPTION};

    /**
     * Save user profile.
     */
    public AcSaveUserProfileAdapter(String userId, ProfileBean profileBean, String locale) {
        setUserId(userId);
        this.profileBean = profileBean;
        this.localeForAttachment = locale;
        // The path is derived from the user id once, here, so a later setUserId call does not
        // change where the profile is written.
        profilePath = StaticFuncs.getUserProfilePath(userId);

    }

    protected Object invokeService() throws RemoteException {
    	
    	try
    	{
	    	// The context is built on every call from the profile package, so ObjectFactory,
	    	// Profile and Property must come from that package for marshalling to succeed.
	    	JAXBContext jaxbContext = JAXBContext.newInstance("com.obvivio.activeportal.profile");
	    	
	        // input parameters to upload the profile file
	        UploadFile uploadFile = new UploadFile();
	
	        // NewFile      
	        NewFile newFile = new NewFile();
	        newFile.setName(profilePath);
	        // With at most one version and ReplaceExisting set, each save overwrites the previous
	        // profile instead of piling up versions.
	        newFile.setMaxVersions(1l);
	        // if the profile already exist, we need to replace it
	        newFile.setReplaceExisting(Boolean.TRUE);
	        uploadFile.setNewFile(newFile);
	        
	        if (copyFromLatestVersion != null && copyFromLatestVersion.length > 0) {
	        	ArrayOfString copyArrayOfString = new ArrayOfString(copyFromLatestVersion);
	        	uploadFile.setCopyFromLatestVersion(copyArrayOfString);
	        }
	        
	        ObjectFactory objectFactory = new ObjectFactory();
	        Profile profile = objectFactory.createProfile();
	        List<Property> properties = profile.getProperty();
	        
	        Property property = objectFactory.createProperty();
	        // Skin and view are written only when non-null, so a null drops the entry instead of
	        // writing an empty one; the Property created just above is added only when a skin is
	        // present.
	        if (profileBean.getSkin() != null) {
	        	property.setName("skin");
	        	property.setValue(profileBean.getSkin());
	        	properties.add(property);
	        }
	        
	        if (profileBean.getView() != null) {
	        	property = objectFactory.createProperty();
		        property.setName("view");
		        property.setValue(profileBean.getView());
		        properties.add(property);
	        }
	        
	        // Boolean flags are always written, as the strings "true" or "false".
	        property = objectFactory.createProperty();
	        property.setName("showFilters");
	        property.setValue(profileBean.isShowFilters() ? "true" : "false");
	        properties.add(property);
	        
	        property = objectFactory.createProperty();
	        property.setName("viewInNewBrowserWindow");
	        property.setValue(profileBean.isViewInNewBrowserWindow() ? "true" : "false");
	        properties.add(property);

	        // Written whatever the getter returns, so a null layout gives a Property with a null
	        // value.
	        property = objectFactory.createProperty();
	        property.setName("defaultDashboardLayout");
	        property.setValue(profileBean.getDefaultDashboardLayout());
	        properties.add(property);
	        
	        property = objectFactory.createProperty();
	        property.setName("freeFormLayoutShowGrid");
	        property.setValue(profileBean.getFreeFormLayoutShowGrid()? "true" : "false");
	        properties.add(property);
	
	        property = objectFactory.createProperty();
	        property.setName("freeFormLayoutSnapToGrid");
	        // false + "" evaluates to "false", so this flag stores the same two strings as the
	        // others.
	        property.setValue(profileBean.getFreeFormLayoutSnapToGrid()? "true" : false + "");
	        properties.add(property);
	        
	        property = objectFactory.createProperty();
	        property.setName("freeFormLayoutDefaultGridSpacing");
	        property.setValue(profileBean.getFreeFormLayoutDefaultGridSpacing());
	        properties.add(property);
	        
	        String analyticsExperienceLevel = profileBean.getAnalyticsExperienceLevel();
	        // Skipped when the level is null or empty, unlike dashboardTemplateType below, which
	        // is always written.
	        if (analyticsExperienceLevel != null && analyticsExperienceLevel.length() > 0) {
	        	property = objectFactory.createProperty();
	        	property.setName("analyticsExperienceLevel");
	        	property.setValue(profileBean.getAnalyticsExperienceLevel());
	        	properties.add(property);
	        }
	        
	        property = objectFactory.createProperty();
	        property.setName("dashboardTemplateType");
	        property.setValue(profileBean.getDashboardTemplateType());
	        properties.add(property);
	      
	        String dashboardtemplate = profileBean.getDashboardTemplatePath();
		    
		    // A null template path is stored as an empty string, so this entry is always present
		    // with a non-null value.
		    if (dashboardtemplate == null){
		     	dashboardtemplate = "";
		    }
		        
		    property = objectFactory.createProperty();
		    property.setName("dashboardTemplatePath");
		    property.setValue(dashboardtemplate);
		    properties.add(property);
		    
		    property = objectFactory.createProperty();
		    property.setName("dashboardProfileExist");
		    property.setValue(profileBean.isDashboardProfileExist() ? "true" : "false");
		    properties.add(property);
		    
		    // Auto-save entries are written only when the user opts out of the default settings;
		    // with defaults on, none of the three dashboard auto-save properties appears.
		    if (!profileBean.isUseDefaultAutoSaveSettings())
		    {		    		    
			    boolean isAutoSaveDashboard = profileBean.isAutoSaveDashboard();
			    //set the auto save dashboard delay setting
			    String delay = profileBean.getAutoSaveDashboardDelay();
			    // "custom" in any letter case means the real delay comes from the separate custom
			    // field; for example, delay "Custom" with custom value "45" writes "45".
			    if ("custom".equalsIgnoreCase(delay))
			    {
			    	delay = profileBean.getAutoSaveDashboardDelayCustom();
			    }
			    
			    //store the dashboard's autoSave setting here
			    property = objectFactory.createProperty();
			    property.setName("dashboardIsAutoSave");
			    property.setValue(String.valueOf(isAutoSaveDashboard));
			    properties.add(property);
			    
			    property  = objectFactory.createProperty();
			    property.setName("dashboardDefaultAutoSaveDelay");
			    // Always "false" in this branch, recording that a non-default delay setting
			    // applies.
			    property.setValue("false");
			    properties.add(property);
			    
			    // With auto-save off, only dashboardIsAutoSave=false and
			    // dashboardDefaultAutoSaveDelay=false are stored; a delay is written only when
			    // auto-save is on and the delay string is non-null.
			    if (isAutoSaveDashboard && delay != null)
			    {
			    	property = objectFactory.createProperty();
			    	property.setName("dashboardAutoSaveDelay");
			    	property.setValue(delay);
			    	properties.add(property);
			    }
		    }
	        // in case any properties queued for extensibility
	        Enumeration propertyDefs = additionalProperties.keys();
	        while (propertyDefs.hasMoreElements())
	        {
	           String propertyDefName = (String) propertyDefs.nextElement();     
	           final String propertyDefValue = additionalProperties.getProperty(propertyDefName);
	           
	           property = objectFactory.createProperty();
	           property.setName(propertyDefName);
	           property.setValue(propertyDefValue);
	           properties.add(property);
	        }
	    	
	    	Marshaller marshaller = jaxbContext.createMarshaller();
	    	ByteArrayOutputStream bos = new ByteArrayOutputStream();
	    	// The whole document is marshalled into memory, and those bytes become the attachment
	    	// content.
	    	marshaller.marshal(profile, bos);
	    	
	    	// Attachment
	        Attachment attachment = new Attachment();
	        byte[] profileBytes = bos.toByteArray();
	        // The attachment is named after the NewFile, which ties the content to the file being
	        // uploaded.
	        attachment.setContentId(newFile.getName()); // ContentId is the file name
	        attachment.setContentData(profileBytes);
	        attachment.setLocale(localeForAttachment);
	        attachment.setContentType(attachmentContentType);
	        
	        uploadFile.setContent(attachment);

	        // Returns the remote response object unchanged.
	        return proxy.getProxyPort().uploadFile(uploadFile);
    	}
    	catch (Exception e)
    	{
    		// A failed remote call is thrown on to execute; any other failure, such as JAXB, is
    		// printed and kept as the error object, and the method returns null.
    		if (e instanceof RemoteException)
    			throw (RemoteException) e;
    		e.printStackTrace();
    		generateCommonErrorObj(e, "ERROR_UNKNOWNERROR_ADAPTER", null);
    		
    		return null;
    	}
    }

    /**
     * Entries added here go out on the next invokeService call, after the fixed properties;
     * Properties throws NullPointerException for a null name or value.
     */
    public final void setProperty(String propertyDefName, final String propertyDefValue) {
        additionalProperties.setProperty(propertyDefName, propertyDefValue);
    }

    public final String getProperty(String propertyDefName) {
        return additionalProperties.getProperty(propertyDefName);
    }

    public void setUserId (String id) {
        userId = id;
    }

    public String getUserId ( ) {
        return userId;
    }

	/**
	 * Pass null or an empty array to send no copy-from-latest list.
	 */
	public void setCopyFromLatestVersion(String[] copyFromLatestVersion) {
		this.copyFromLatestVersion = copyFromLatestVersion;
	}

	public String[] getCopyFromLatestVersion() {
		return copyFromLatestVersion;
	}

}
