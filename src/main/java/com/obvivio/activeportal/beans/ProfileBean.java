/*
 * Holds one user's global preferences as plain fields with built-in defaults, read and written
 * only through its getters and setters, and serializable so it can travel with the user's session
 * or be stored. The public string constants give a key name for most preferences; several key
 * strings differ from the matching field or property names, such as
 * "dashboardDefaultAutoSaveDelay" for useDefaultAutoSaveSettings, so lookups must use the
 * constant's value rather than the field name.
 */
package com.obvivio.activeportal.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * 
 * <p>
 * Stores a number of global user preferences.
 * 
 *
 */
public class ProfileBean implements Serializable {
	/**
	 * Being static, the logger is never part of the serialized state, so marking it transient
	 * changes nothing.
	 */
	private static transient Logger logger = Logger.getLogger(ProfileBean.class.getName());
	/**
	 * Kept at 1 so that streams written before a compatible field change still deserialize; any
	 * added field then takes its Java default, not the initializer shown below.
	 */
	private static final long serialVersionUID = 1L;
	
	// Constants
	public final static String DASHBOARD_TEMPLATE_TYPE = "dashboardTemplateType";
	public final static String DASHBOARD_TEMPLATE_PATH = "dashboardTemplatePath";
	public final static String DASHBOARD_IS_AUTO_SAVE = "dashboardIsAutoSave";
	public final static String DASHBOARD_AUTO_SAVE_DELAY = "dashboardAutoSaveDelay";
	public final static String DASHBOARD_USE_DEFAULT_AUTO_SAVE_DELAY = "dashboardDefaultAutoSaveDelay";
	public final static String DASHBOARD_PROFILE_EXIST = "dashboardProfileExist";
	public final static String ANALYTICS_EXPERIENCE_LEVEL = "analyticsExperienceLevel";
	public final static String FREE_FORM_LAYOUT_DEFAULT_GRID_SPACING = "freeFormLayoutDefaultGridSpacing";
	public final static String FREE_FORM_LAYOUT_SNAP_TO_GRID = "freeFormLayoutSnapToGrid";
	public final static String FREE_FORM_LAYOUT_SHOW_GRID = "freeFormLayoutShowGrid";
	public final static String DEFAULT_DASHBOARD_LAYOUT = "defaultDashboardLayout";
	public final static String VIEW_IN_NEW_BROWSER_WINDOW = "viewInNewBrowserWindow";
	public final static String SHOW_FILTERS = "showFilters";
	public final static String VIEW = "view";
	public final static String SKIN = "skin";
	public final static String WIZARD_DISABLED = "ftypeWizardDisabled";
	
	private String skin = null;
	/**
	 * Defaults apply only to a freshly constructed bean; a setter can later store null in any of
	 * these string fields.
	 */
	private String view = "Categories";
	private boolean showFilters = false;
    private boolean viewInNewBrowserWindow = false;
    private String defaultDashboardLayout = "2column";
    private boolean freeFormLayoutShowGrid = true;
    private boolean freeFormLayoutSnapToGrid = true;
    /**
     * Kept as a string with its unit, so a caller needing a number must strip the "px" suffix
     * itself.
     */
    private String freeFormLayoutDefaultGridSpacing = "18px"; //By default the grid spacing will be 18px
	private String analyticsExperienceLevel = null;
    private String dashboardTemplateType = "default";
	private String dashboardTemplatePath = null;
	private boolean dashboardProfileExist = false;
	/**
	 * Stays null until set; this delay and the custom delay below are stored separately, and the
	 * choice between them is left to callers, with useDefaultAutoSaveSettings as the flag that
	 * records it.
	 */
	private String dashboardAutoSaveDelay = null;
	private String dashboardAutoSaveDelayCustom = null;
	private boolean dashboardAutoSave = true; //Auto save dashboard 
	private boolean useDefaultAutoSaveSettings = true;
	private boolean wizardDisabled = true;
	/**
	 * getParamExits returns this same list, so a caller's changes alter the bean directly; after
	 * setParamExits(null) the getter returns null rather than an empty list.
	 */
	private List<String> paramExits = new ArrayList<String>();
	
	public ProfileBean() {
	}

	public void setUseDefaultAutoSaveSettings (boolean useDefaultAutoSaveSettings) {
		this.useDefaultAutoSaveSettings = useDefaultAutoSaveSettings;
	}
	
	public boolean isUseDefaultAutoSaveSettings() {
		return this.useDefaultAutoSaveSettings;
	}
	
	public String getAnalyticsExperienceLevel()
	{
		return this.analyticsExperienceLevel;
	}
	
	public boolean isShowFilters() {
		return this.showFilters;
	}
	public String getSkin() {
		return this.skin;
	}
	
	public String getView() {
		return view;
	}
	
	public boolean isDashboardProfileExist() {
		return this.dashboardProfileExist;
	}

	public boolean isViewInNewBrowserWindow() {
		return this.viewInNewBrowserWindow;
	}
	
	public String getDefaultDashboardLayout() {
		return defaultDashboardLayout;	
	}	
    
	public boolean getFreeFormLayoutShowGrid() {
		return freeFormLayoutShowGrid;	
	}
	
	public boolean getFreeFormLayoutSnapToGrid() {
		return freeFormLayoutSnapToGrid;	
	}
   
	public String getFreeFormLayoutDefaultGridSpacing() {
		return freeFormLayoutDefaultGridSpacing;	
	}
	
	public void setAnalyticsExperienceLevel(String experienceLevel) {
		this.analyticsExperienceLevel = experienceLevel;
	}
	public void setShowFilters(boolean showFilters) {
		this.showFilters = showFilters;
	}
	public void setSkin(String skin) {
		this.skin = skin;
	}
	
	public void setView(String view) {
		this.view = view;
	}
	
	public void setDashboardProfileExist(boolean dashboardProfileExist) {
		this.dashboardProfileExist = dashboardProfileExist;
	}
	
	public void setViewInNewBrowserWindow (boolean viewInNewBrowserWindow) {
		this.viewInNewBrowserWindow = viewInNewBrowserWindow;
	}
	
	public void setDashboardTemplateType(String dashboardTemplateType) {
		this.dashboardTemplateType = dashboardTemplateType;
	}
	
	public String getDashboardTemplateType() {
		return this.dashboardTemplateType;
	}
	
	public void setDashboardTemplatePath(String dashboardTemplatePath ) {
		this.dashboardTemplatePath = dashboardTemplatePath;
	}
	 
	public String getDashboardTemplatePath() {
		return this.dashboardTemplatePath;
	}	

	/**
	 * The setter name does not mirror getDefaultDashboardLayout, so JavaBeans introspection sees a
	 * read-only defaultDashboardLayout and a separate write-only dashboardDefaultLayout property,
	 * while both methods use the same field.
	 */
	public void setDashboardDefaultLayout(String defaultDashboardLayout) {
		this.defaultDashboardLayout = defaultDashboardLayout;
	}
	
    
	public void setFreeFormLayoutShowGrid(boolean freeFormLayoutShowGrid) {
		this.freeFormLayoutShowGrid = freeFormLayoutShowGrid;
	}
	
	public void setFreeFormLayoutSnapToGrid(boolean freeFormLayoutSnapToGrid) {
		this.freeFormLayoutSnapToGrid = freeFormLayoutSnapToGrid;
	}
   
	public void setFreeFormLayoutDefaultGridSpacing(String defaultGridSpacing) {
		this.freeFormLayoutDefaultGridSpacing = defaultGridSpacing;
	}
	
	/**
	 * Exposed as the property autoSaveDashboardDelay, although the field and the
	 * DASHBOARD_AUTO_SAVE_DELAY key both say dashboardAutoSaveDelay.
	 */
	public String getAutoSaveDashboardDelay( ) {
		return this.dashboardAutoSaveDelay;
	}
	
	public void setAutoSaveDashboardDelay( String autoSaveDashboardDelay ) {
		this.dashboardAutoSaveDelay = autoSaveDashboardDelay;
	}
	
	public String getAutoSaveDashboardDelayCustom() {
		return this.dashboardAutoSaveDelayCustom;
	}
	
	public void setAutoSaveDashboardDelayCustom( String autoSaveDashboardDelay ) {
		this.dashboardAutoSaveDelayCustom = autoSaveDashboardDelay;
	}
	
	/**
	 * Sets dashboardAutoSave, which starts true, so auto-save is on until a caller turns it off.
	 */
	public void setAutoSaveDashboard( boolean autoSaveDashboard ) {
		this.dashboardAutoSave = autoSaveDashboard;
	}
	
	public boolean isAutoSaveDashboard( ) {
		return this.dashboardAutoSave;
	}
	
	public List<String> getParamExits() {
		return paramExits;
	}

	public void setParamExits(List<String> paramExits) {
		this.paramExits = paramExits;
	}
	
	public boolean isWizardDisabled() {
		return this.wizardDisabled;
	}
	
	public void setWizardDisabled(boolean wizardDisabled){
		this.wizardDisabled = wizardDisabled;
	}
}
