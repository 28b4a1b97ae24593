/*
 * Reads a user's stored profile file from the volume and merges its settings into a ProfileBean.
 * The constructor derives the file path from the user id. invokeService selects that file with its
 * content embedded, records the total match count, and unmarshals the first item's XML into
 * name/value pairs. Unless updateProfile was turned off, it then copies those values into the
 * bean. getProperty and isProfileExist read the state left by the last call, and any failure
 * during the call is logged and yields a null result.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.activeportal.beans.ProfileBean;
import com.obvivio.activeportal.profile.Profile;
import com.obvivio.activeportal.profile.Property;
import com.obvivio.reportcast.utils.StaticFuncs;
import com.obvivio.schemas.ArrayOfString;
import com.obvivio.schemas.Attachment;
import com.obvivio.schemas.FileContent;
import com.obvivio.schemas.SelectFiles;
import com.obvivio.schemas.SelectFilesContent;
import com.obvivio.schemas.SelectFilesResponse;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.Properties;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;

/**
 * Loads the user profile from the volume.
 * 
 */
public class AcLoadUserProfileAdapter extends AcBaseAdapter {
	private static Logger logger = Logger
			.getLogger(AcLoadUserProfileAdapter.class.getName());

	/**
	 * Entries are only ever added here, so keys from an earlier invocation remain visible through
	 * getProperty after a later one.
	 */
	private final Properties userProperties = new Properties();

	/**
	 * When false, invokeService still fills userProperties but leaves the ProfileBean untouched.
	 */
	private boolean updateProfile = true;

	private String profilePath = null;

	private ProfileBean profileBean = null;

	private String userId = null;

	private long totalCount = 0;

	public AcLoadUserProfileAdapter(String userId, ProfileBean profileBean) {
		super();
		// This check only runs when the JVM has assertions enabled.
		assert (profileBean != null);

		setUserId(userId);
		this.profileBean = profileBean;
		// Computed once here, so a later setUserId does not change which file is read;
		// setProfilePath does.
		profilePath = StaticFuncs.getUserProfilePath(userId);
	}

	@Override
	protected Object invokeService() throws RemoteException {
		// Any exception in this block, including a RemoteException from the proxy or a JAXB or XML
		// stream error, is caught below and logged as a warning. Callers then get null instead of
		// an exception, and totalCount may already have been updated.
		try {
			SelectFiles request = new SelectFiles();
			// get user profile path
			request.setName(profilePath);

			// set result definition
			ArrayOfString arrayStr = new ArrayOfString();
			// Only Id and Name are requested as file fields; the file body arrives through the
			// Embed content mode set next.
			arrayStr.setString(new String[] { "Id", "Name" });
			request.setResultDef(arrayStr);
			request.setContent(SelectFilesContent.Embed);

			// Invoke the actual call on idapi
			SelectFilesResponse response = proxy.getProxyPort().selectFiles(
					request);

			if (response != null) {
				Long totalCountValue = response.getTotalCount();
				// Reset before reading, so a response without a total count yields 0 and
				// isProfileExist returns false, even if an earlier call had counted 1.
				totalCount = 0;
				if (totalCountValue != null) {
					totalCount = totalCountValue;
				}
				if (response.getContentItemList() != null) {
					FileContent[] contentItem = response.getContentItemList()
							.getFileContent();

					// Only the first returned file is parsed; with no content items,
					// userProperties and the bean stay as they were.
					if (contentItem != null && contentItem.length > 0) {
						final Attachment att = contentItem[0].getContent();

						JAXBContext jc = JAXBContext
								.newInstance("com.obvivio.activeportal.profile");
						Unmarshaller unmarshaller = jc.createUnmarshaller();

						final InputStream is = new ByteArrayInputStream(att
								.getContentData());
						// parse without DTDs or external entities
						XMLInputFactory xif = XMLInputFactory.newInstance();
						// DTD support and external entity resolution are switched off on the
						// factory before the stream reader is created from the attachment bytes.
						xif.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
						xif.setProperty(
								XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES,
								Boolean.FALSE);
						// A root element of another type raises ClassCastException, which the
						// outer catch turns into a null result.
						final Profile profile = (Profile) unmarshaller
								.unmarshal(xif.createXMLStreamReader(is));

						for (@SuppressWarnings("unchecked")
						final Iterator<Property> it = profile.getProperty()
								.iterator(); it.hasNext();) {
							final Property prop = it.next();
							this.userProperties.setProperty(prop.getName(),
									prop.getValue());

						}

						// The bean is updated only after every property is loaded, because
						// updateProfileBean reads them back through getProperty.
						if (isUpdateProfile()) {
							updateProfileBean(getProfileBean());
						}
					}
				}
			}

			return response;
		} catch (Exception e) {
			logger.warning(AcLoadUserProfileAdapter.class.getName()
					+ " exception: " + e.getLocalizedMessage());
		}

		return null;
	}

	/**
	 * Copies stored values into the bean, mostly only where the bean has none of its own. Most
	 * keys are skipped when the bean's getParamExits list already names them. skin,
	 * analyticsExperienceLevel and dashboardAutoSaveDelay are skipped when the bean field is
	 * non-null instead. dashboardTemplatePath is filled whenever the bean field is null, and
	 * ftypeWizardDisabled is applied whenever the property exists.
	 */
	private final void updateProfileBean(final ProfileBean profile) {
		String skin = getProperty("skin");
		if ((null != skin) && (null == profile.getSkin())) {
			profile.setSkin(skin);
		}
		String view = getProperty("view");
		if ((null != view) && (!profile.getParamExits().contains("view"))) {
			profile.setView(view);
		}
		String showFilters = getProperty("showFilters");
		if ((null != showFilters)
				&& (!profile.getParamExits().contains("showFilters"))) {
			// Boolean.parseBoolean yields true only for "true" in any letter case, so a stored
			// "yes" or "1" becomes false.
			profile.setShowFilters(Boolean.parseBoolean(showFilters));
		}
		String viewInNewBrowserWindow = getProperty("viewInNewBrowserWindow");
		if ((null != viewInNewBrowserWindow)
				&& (!profile.getParamExits().contains(
						"viewInNewBrowserWindow"))) {
			profile.setViewInNewBrowserWindow(Boolean
					.parseBoolean(viewInNewBrowserWindow));
		}

		String defaultDashboardLayout = getProperty("defaultDashboardLayout");
		if ((null != defaultDashboardLayout)
				&& (!profile.getParamExits().contains(
						"defaultDashboardLayout"))) {
			profile.setDashboardDefaultLayout(defaultDashboardLayout);
		}
		String freeFormLayoutShowGrid = getProperty("freeFormLayoutShowGrid");
		if ((null != freeFormLayoutShowGrid)
				&& (!profile.getParamExits().contains("freeFormLayoutShowGrid"))) {
			profile.setFreeFormLayoutShowGrid(Boolean
					.valueOf(freeFormLayoutShowGrid));
		}
		// freeFormLayoutSnapToGrid
		String freeFormLayoutSnapToGrid = getProperty("freeFormLayoutSnapToGrid");
		if ((null != freeFormLayoutSnapToGrid)
				&& (!profile.getParamExits().contains(
						"freeFormLayoutSnapToGrid"))) {
			profile.setFreeFormLayoutSnapToGrid(Boolean
					.valueOf(freeFormLayoutSnapToGrid));
		}
		// freeFormLayoutDefaultGridSpacing
		String freeFormLayoutDefaultGridSpacing = getProperty("freeFormLayoutDefaultGridSpacing");
		if ((null != freeFormLayoutDefaultGridSpacing)
				&& (!profile.getParamExits().contains(
						"freeFormLayoutDefaultGridSpacing"))) {
			profile.setFreeFormLayoutDefaultGridSpacing(freeFormLayoutDefaultGridSpacing);
		}
		// analyticsExperienceLevel
		String analyticsExperienceLevel = getProperty("analyticsExperienceLevel");
		if ((null != analyticsExperienceLevel)
				&& (null == profile.getAnalyticsExperienceLevel())) {
			profile.setAnalyticsExperienceLevel(analyticsExperienceLevel);
		}
		// dashboardProfileExist
		String dashboardProfileExist = getProperty("dashboardProfileExist");
		if ((null != dashboardProfileExist)
				&& (!profile.getParamExits().contains("dashboardProfileExist"))) {
			profile.setDashboardProfileExist(Boolean
					.valueOf(dashboardProfileExist));
		}
		// dashboardTemplateType
		String dashboardTemplateType = getProperty("dashboardTemplateType");
		if ((null != dashboardTemplateType)
				&& (!profile.getParamExits().contains("dashboardTemplateType"))) {
			profile.setDashboardTemplateType(dashboardTemplateType);
		}
		// dashboardTemplatePath
		String dashboardTemplatePath = getProperty("dashboardTemplatePath");
		// A missing property becomes the empty string, and a present one is trimmed, e.g. " /dash/
		// " becomes "/dash/", so a bean path that was null ends up non-null.
		dashboardTemplatePath = (dashboardTemplatePath == null) ? ""
				: dashboardTemplatePath.trim();
		if ((null == profile.getDashboardTemplatePath())) {
			profile.setDashboardTemplatePath(dashboardTemplatePath);
		}
		String dashboardDefaultAutoSaveDelay = getProperty("dashboardDefaultAutoSaveDelay");
		if ((null != dashboardDefaultAutoSaveDelay)
				&& (!profile.getParamExits().contains(
						"dashboardDefaultAutoSaveDelay"))) {
			profile.setUseDefaultAutoSaveSettings(Boolean
					.parseBoolean(dashboardDefaultAutoSaveDelay));
		}
		String dashboardIsAutoSave = getProperty("dashboardIsAutoSave");
		if ((null != dashboardIsAutoSave)
				&& (!profile.getParamExits().contains("dashboardIsAutoSave"))) {
			profile.setAutoSaveDashboard(Boolean
					.parseBoolean(dashboardIsAutoSave));
		}
		String dashboardAutoSaveDelay = getProperty("dashboardAutoSaveDelay");
		if ((null != dashboardAutoSaveDelay)
				&& (null == profile.getAutoSaveDashboardDelay())) {
			profile.setAutoSaveDashboardDelay(dashboardAutoSaveDelay);
		}
		// ftypeWizardDisabled
		String ftypeWizardDisabled = getProperty("ftypeWizardDisabled");
		// Unlike the other keys, this one overrides any value the bean already holds whenever the
		// profile contains it.
		if ((null != ftypeWizardDisabled)) {
			profile.setWizardDisabled(Boolean.parseBoolean(ftypeWizardDisabled));
		}
	}

	/**
	 * Get property from profile.
	 * 
	 * @param key
	 *            String the key of property
	 * 
	 * @return String
	 * 
	 */

	public final String getProperty(String key) {
		// Returns null for a key absent from the loaded profile, or before any profile has been
		// loaded.
		return this.userProperties.getProperty(key);
	}

	/**
	 * @return the updateProfile
	 */
	public boolean isUpdateProfile() {
		return updateProfile;
	}

	/**
	 * @param updateProfile
	 *            the updateProfile to set
	 */
	public void setUpdateProfile(boolean updateProfile) {
		this.updateProfile = updateProfile;
	}

	/**
	 * @param userId
	 *            the userId to set
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param profileBean
	 *            the profileBean to set
	 */
	public void setProfileBean(ProfileBean profileBean) {
		this.profileBean = profileBean;
	}

	/**
	 * @return the profileBean
	 */
	public ProfileBean getProfileBean() {
		return profileBean;
	}

	/**
	 * @param profilePath
	 *            the profilePath to set
	 */
	public void setProfilePath(String profilePath) {
		this.profilePath = profilePath;
	}

	/**
	 * @return the profilePath
	 */
	public String getProfilePath() {
		return profilePath;
	}

	/**
	 * Return Total Count for SelectFiles
	 * 
	 * @return long
	 * 
	 */
	public long getTotalCount() {
		return this.totalCount;
	}

	/**
	 * Check whether the profile has been created at first time
	 * 
	 * @return boolean
	 * 
	 */
	public boolean isProfileExist() {
		// True once the last non-null response reported at least one matching file, e.g. a count
		// of 2 also gives true; it is false before any call.
		return totalCount >= 1;
	}

}
