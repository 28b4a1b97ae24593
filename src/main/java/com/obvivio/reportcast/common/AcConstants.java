/*
 * Shared constants for a reporting web console: priorities, job status and parameter data type bit
 * flags, recurring-schedule indexes, attribute and parameter names, file extensions and dashboard
 * settings. Nothing is computed at run time, but many values are built from others, so changing a
 * base constant also changes the constants derived from it. Several groups must stay aligned: the
 * two recurring-schedule arrays share their indexes, the two grid spacing arrays pair up by index,
 * and the data type bits must stay clear of the required flag.
 */
package com.obvivio.reportcast.common;

public class AcConstants 
{
	
    public static final int 	COOKIE_EXPIRY_TIME = 100000;

    public static final int 	IDAPI_TIMEOUT_DEFAULT = 600;

    // job priority values
    public static final int 	LOW_PRIORITY_VALUE = 200;
    /**
     * LOW, MEDIUM and HIGH (200, 500, 800) all lie inside the inclusive range MIN_PRIORITY_VALUE 1
     * to MAX_PRIORITY_VALUE 1000.
     */
    public static final int 	MEDIUM_PRIORITY_VALUE = 500;
    public static final int 	HIGH_PRIORITY_VALUE = 800;
    public static final int 	MIN_PRIORITY_VALUE = 1;
    public static final int 	MAX_PRIORITY_VALUE = 1000;

    public static final int 	FETCH_SIZE = 100;
    public static final int 	SEARCH_FETCH_SIZE = 500;
    public static final int 	MAX_RETRY_ATTEMPTS = 30;

    public static final int 	MAX_DAYS = 31;
    public static final int 	MAX_MONTHS = 12;
    /**
     * MAX_HOURS 23 and MAX_MINUTES 59 are the highest values of zero-based clock fields, whereas
     * MAX_DAYS 31 and MAX_MONTHS 12 are the highest values of one-based calendar fields.
     */
    public static final int 	MAX_HOURS = 23;
    public static final int 	MAX_MINUTES = 59;
    
    // AC_JobStatus
    public static final String AC_JOBSTATUS = "AC_JobStatus";
    
    /**
     * NONE is 0, meaning no bit is set; each status after it takes the next single bit by shifting
     * the previous one: SUCCEEDED 1, FAILED 2, CANCELLED 4, EXPIRED 8, SCHEDULED 16, RUNNING 32.
     */
    public static final int     JOB_STATUS_NONE      = 0;
    public static final int     JOB_STATUS_SUCCEEDED = 1;
    public static final int     JOB_STATUS_FAILED    = JOB_STATUS_SUCCEEDED << 1;
    public static final int     JOB_STATUS_CANCELLED = JOB_STATUS_FAILED << 1;
    public static final int     JOB_STATUS_EXPIRED	= JOB_STATUS_CANCELLED << 1;
    public static final int     JOB_STATUS_SCHEDULED = JOB_STATUS_EXPIRED << 1;
    public static final int     JOB_STATUS_RUNNING   = JOB_STATUS_SCHEDULED << 1;
    
    /**
     * The shifts continue, so PENDING is 64 and WAITING is 128, which keeps every status a
     * distinct single bit that can be combined with others.
     */
    public static final int     JOB_STATUS_PENDING = JOB_STATUS_RUNNING << 1;
    public static final int     JOB_STATUS_WAITING = JOB_STATUS_PENDING << 1;
    /**
     * 1 | 2 | 4 | 8 gives 15, so a status value x is one of these four finished states exactly
     * when (x & JOB_STATUS_COMPLETED) != 0; RUNNING, for example, gives 32 & 15 = 0.
     */
    public static final int     JOB_STATUS_COMPLETED = (JOB_STATUS_SUCCEEDED | JOB_STATUS_FAILED | JOB_STATUS_CANCELLED | JOB_STATUS_EXPIRED);
    
    // job status names; ALL_JOB_STATUS is a comma-separated list of them
    public static final String JOB_SUCCEEDED = "Succeeded";
    public static final String JOB_FAILED = "Failed";
    public static final String JOB_CANCELLED = "Cancelled";
    /**
     * Concatenation yields "Succeeded,Failed,Cancelled"; splitting on commas gives the three names
     * in that order.
     */
    public static final String ALL_JOB_STATUS = JOB_SUCCEEDED + "," + JOB_FAILED + "," + JOB_CANCELLED;
    
    // value of recurring kind and custom recurring kind
    public static final int 	EVERY_DAY = 0;
    /**
     * EVERY_DAY 0 and WEEKDAYS 1 are indexes into both recurring-schedule arrays;
     * FIRST_DAY_OF_MONTH is 9 and LAST_DAY_OF_MONTH is 10, the last two entries.
     */
    public static final int 	WEEKDAYS = EVERY_DAY + 1;
    public static final int 	FIRST_DAY_OF_MONTH	= 9;
    public static final int 	LAST_DAY_OF_MONTH 	= FIRST_DAY_OF_MONTH + 1;
    /**
     * FIRST_DAY 2 through LAST_DAY 8 span the seven single-weekday entries, Mondays at index 2 to
     * Sundays at index 8.
     */
    public static final int 	FIRST_DAY 	= 2;
    public static final int 	LAST_DAY 	= 8;
    
    /**
     * Both arrays have 11 entries in the same order, so one index from the constants above selects
     * the same schedule as a key here and as an English label in the array below.
     */
    public static final String [] JSPRC_RECURRING_SCHEDULES = {"CH_EVERY_DAY","CH_WEEKDAYS","CH_MONDAYS","CH_TUESDAYS","CH_WEDNESDAYS","CH_THURSDAYS", "CH_FRIDAYS", "CH_SATURDAYS", "CH_SUNDAYS","CH_FIRST_DAY_OF_MONTH","CH_LAST_DAY_OF_MONTH"};  
	
	public static final String [] JSPRC_RECURRING_SCHEDULES_OLD = {"Every Day","Weekdays","Mondays","Tuesdays","Wednesdays","Thursdays", "Fridays", "Saturdays", "Sundays","First Day of the Month","Last Day of the Month"};
      
	
	// parameter data type
    public static final int 	PARAMETER_DATATYPE_UNDEFINED = 0;
    public static final int 	PARAMETER_DATATYPE_CURRENCY  = 1;
    /**
     * Each data type is a single bit: CURRENCY 1, DATE 2, DOUBLE 4, INTEGER 8, STRING 16.
     */
    public static final int 	PARAMETER_DATATYPE_DATE      = PARAMETER_DATATYPE_CURRENCY << 1;
    public static final int 	PARAMETER_DATATYPE_DOUBLE    = PARAMETER_DATATYPE_DATE << 1;
    public static final int 	PARAMETER_DATATYPE_INTEGER   = PARAMETER_DATATYPE_DOUBLE << 1;
    public static final int 	PARAMETER_DATATYPE_STRING    = PARAMETER_DATATYPE_INTEGER << 1;
    /**
     * Shifting by 2 instead of 1 gives BOOLEAN 64 and skips 32, the bit that PARAMETER_REQUIRED
     * uses.
     */
    public static final int 	PARAMETER_DATATYPE_BOOLEAN    = PARAMETER_DATATYPE_STRING << 2;
    
    /**
     * Because 32 is not a type bit, it can be OR-ed onto a type: a required string is 16 | 32 =
     * 48, and 48 & PARAMETER_REQUIRED is non-zero.
     */
    public static final int 	PARAMETER_REQUIRED		  = 32;
    
   
    public static final String PARAMETER_NULL_VALUE = "$NULL$";
    
    public static final String ADMINISTRATOR_ROLE_NAME	= "Administrator";
    public static final String OPERATOR_ROLE_NAME	= "Operator";
    public static final String ALL_ROLE = "all";
    
    /**
     * The String and char forms hold the same separator and must change together;
     * USER_PROFILE_FOLDER_PATH is built from the String form.
     */
    public static final String   AC_SEPARATOR 		= "/";
    public static final char     AC_SEPARATORCHAR 	= '/';
    
    public static final String JSP_I18N_CONTENT = "text/html; charset=utf-8";
    
    // parameter date time format
    public static final String PARAMETER_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    
    // default values for receiving addtion file detail values
    public static final String VERSION 			= "Version";
    public static final String NAME 			= "name";
    public static final String WORK_UNIT_TYPES  = "workUnitTypes";
    public static final String E_REPORT 		= "e.Report";
    public static final String ASYNC 			= "async";
    public static final String FILE_TYPE 		= "filetype";
    public static final String VERSION_NAME 	= "versionName";
    public static final String TIME_STAMP 		= "timestamp";
    public static final String SIZE 			= "size";
    public static final String PAGE_COUNT 		= "pagecount";
    public static final String OWNER 			= "owner";
    public static final String DESCRIPTION 		= "description";
    public static final String ACCESS_TYPE 		= "accesstype";
    public static final String ARCHIVE_RULE 		= "archiveRule";
    public static final String LICENSE_ID 		= "licenseID";
    public static final String FILE_DETAILS 		= "fileDetails";
    
    // for boolean checks
    public static final String TRUE 			= "true";
    public static final String FALSE 			= "false";
    public static final String ID 				= "id";
    public static final String DOCUMENTS 		= "Documents";
    public static final String DIRECTORY 		= "Directory";
    
    // Content Attributes
    public static final String SERVERURL 		= "serverUrl";
    public static final String DAEMONURL 		= "daemonUrl";
    public static final String LOCALE 			= "locale";
    public static final String VOLUME 			= "volume";
    public static final String REPOSITORY_TYPE 	= "repositoryType";

    // for new job navigation
    public static final String NEWJOB 			= "newjob";
    public static final String UPDATE 			= "update";

    public static final String USER_ID 			= "userId";
    public static final String INPUTFILE 		= "inputfile";

	// for the file name parameter that is used for specifying the page that we need to navigate to if the application gets prompted for authentication
	public static final String SESSION_ATTRIB_TARGETURL = "targeturl";
	// for the attribute to identify if it is a forward to the target as a result of the authentication
    public static final String ATTRIB_ISFORWARD = "isforward";
    // for the attribute to identify if the biz logic navigation would happen to a page where a new browser window would open, EXCEPT for the case of drilldown target = blank
    public static final String ATTRIB_OPEN_NEW_BROWSER = "__newWindow";

    
    public static final String CURRENT_JAVA_LOCALE 	= "javaLocaleObj";
    
    public static final String COMMON_PARA_REDIRECT = "redirect";
    public static final String COMMON_PARA_REDIRECT_SUBMIT = "__redirect";
    public static final String COMMON_PARA_TIMEOUT_REDIRECT = "__tredirect"; 
    
    
    // job subpage values
    public static final String JOB_PARA_SUBPAGE_VAL_COMPLETED = "_completed";
    public static final String JOB_PARA_SUBPAGE_VAL_SCHEDULED = "_scheduled";
    public static final String JOB_PARA_SUBPAGE_VAL_WAITING = "_waiting";
    public static final String JOB_PARA_SUBPAGE_VAL_PENDING = "_pending";
    public static final String JOB_PARA_SUBPAGE_VAL_RUNNING = "_running";
    
	// "major" view kinds for folder view mode
	public static final String VIEW_CATEGORY     		= "Categories";
	public static final String VIEW_LIST         		= "List";
	public static final String VIEW_DETAIL         		= "Details";
	public static final String VIEW_ICON         		= "Icons";
	
	// major filter for list/detail/icon view
	public static final String FILTER_LATEST_VERSION 	= VERSION;
	public static final String FILTER_DIRECTORY      	= DIRECTORY;
	public static final String FILTER_DOCUMENTS      	= DOCUMENTS;
	public static final String FILTER_EXECUTABLES    	= "Executables";
	
	// array for available major views
	public static final String[] VIEWS = {VIEW_CATEGORY, VIEW_LIST, VIEW_DETAIL, VIEW_ICON};
	
	// category for category view mode
	public static final String CATEGORY_FOLDERS         = "folders";
	public static final String CATEGORY_INFO_OBJECTS    = "informationObjects";
	public static final String CATEGORY_QUERIES         = "queries";
	/**
	 * Shares the string "Documents" with DOCUMENTS; DOCUMENTSFEATURE_KEY holds the same text as a
	 * separate literal, so the two are equal but not linked.
	 */
	public static final String CATEGORY_DOCUMENTS       = DOCUMENTS;
	public static final String CATEGORY_EXECUTABLES     = "executables";
	public static final String CATEGORY_DATA_CUBES      = "dataCubes";
	public static final String CATEGORY_CUBE_PROFILES   = "cubeProfiles";
	
	// constants corresponding to the feature/subfeature
    public static final String JOBSFEATURE_KEY       	       		= "Jobs";
    public static final String DOCUMENTSFEATURE_KEY       			= "Documents";
    public static final String CHANNELSFEATURE_KEY       			= "Channels";
    public static final String CUSTOMIZATIONFEATURE_KEY				= "Customization";
    public static final String SEARCHFEATURE_KEY	   	            = "Search";
     
    public static final String ADDFILESUBFEATURE_KEY                    = "AddFile";
    public static final String DELETEFILESUBFEATURE_KEY                 = "DeleteFile"; 
    public static final String DOWNLOADFILESUBFEATURE_KEY               = "DownloadFile"; 
    public static final String SELFNOTIFICATIONWITHATTACHMENTSUBFEATURE_KEY  = "SelfNotificationWithAttachment"; 
    public static final String SUBSCRIBECHANELSUBFEATURE_KEY            = "SubscribeChannel"; 
    public static final String SHAREFILESUBFEATURE_KEY                = "ShareFile";   
    public static final String DELETEFOLDERSUBFEATURE_KEY               = "DeleteFolder"; 
    public static final String CREATEFOLDERSUBFEATURE_KEY               = "CreateFolder";
    public static final String JOBPRIORITYSUBFEATURE_KEY	               = "JobPriority";
    
    public static final int STATE_BLACK = 0;
    public static final int STATE_GRAY = 1;
    public static final int STATE_RED = 2;
    
    public static final String SEND_EMAIL_FOR_SUCCESS = "successemail" ;
    public static final String SEND_EMAIL_FOR_FAILURE = "failemail" ;
    
    // user profile folder path
    public static final String USER_PROFILE_FOLDER_PATH 	= AC_SEPARATOR + "$$$AC_USER_PROFILES";
    public static final String USER_PROFILE_EXTENSION 		= "approfile";
    public static final String GADGET_FILE_EXTENSION 		= "gadget";
    public static final String DASHBOARD_FILE_EXTENSION 	= "dashboard";
    /**
     * Same value as DASHBOARD_FILE_EXTENSION, "dashboard", so profiles and dashboard files share
     * one extension.
     */
    public static final String DASHBORAD_PROFILE_EXTENSION 	= DASHBOARD_FILE_EXTENSION;
    public static final String DASHBOARD_NEW				= "New Dashboard";
    public static final String DASHBOARD_PUBLIC_FILE		= "dashboardPublicFile";
    public static final String DASHBOARD_PROFILE_PATH		= "dashboardProfilePath";
    /**
     * The error code is kept as a String, so comparisons against it are text comparisons, not
     * numeric ones.
     */
    public static final String ERROR_CODE_FILE_DOES_NOT_EXIST = "3072";
    
    // for force redirect to the application - normally this would be done to display Security Exception page
    public static final String SHOWERRORONPAGE 	= "showerroronpage";
    
    // add params for dashboard
    public static final String  SHOW_BANNER	= "showBanner";
    public static final String	SHOW_SIDEBAR = "showSideBar";
    public static final String	SHOW_BREADCRUMB	= "showBreadCrumb";
    public static final String FROM_DASHBOARD = "fromDashboard";
    public static final String DASHBOARD_VIEWER_FILE_PARAMETER	= "conf";
    
    /**
     * "$$$" is also the start of the user profile folder name in USER_PROFILE_FOLDER_PATH.
     */
    public static final String UNREGISTERED_FILE_TYPE 		= "$$$";
    public static final String DATADESIGN_FILE_EXTENSION 	= "datadesign";
    public static final String DATA_FILE_EXTENSION 			= "data";
    public static final String AC_DATA_HOME 				= "AC_DATA_HOME";
    /**
     * Java allows $ in identifiers, so these names are legal; their values are the literal marker
     * strings with $$ on each side.
     */
    public static final String $$LOGFILE_LOCATION$$			= "$$Logfile_Location$$";
    public static final String $$TEMP_FOLDER$$	= "$$Temp_Folder$$";
    
    // AC_VIEW_KINDS
    public static final String MGMTCONSOLE 	    	= "mgmtConsole";
    public static final String INFORMATION_CONSOLE 	= "informationConsole";
    public static final String IPORTAL 	  	   		= "iportal";
    public static final String SERVLET_CONTAINER   	= "servletcontainer";
    public static final String WEB_CONTAINER   		= "web";
    
    // AC roles
    public static final String ACTIVE_PORTAL_ADVANCED_ROLE  = "Active Portal Advanced";
    
    public static final String LOCAL_DOC_BASE_ID 	= "local";
    
    // notice messages
    public static final String SUCCESS_NOTICE   = "successnotice";
    public static final String FAILURE_NOTICE	= "failurenotice";
    
    // server state
    public static final String ON_LINE		    = "online";
    public static final String OFF_LINE			= "offline";
    public static final String CLUSTER_OFFLINE	= "CLUSTER_OFFLINE";
    
    public static final String START_SYSTEM	= "startSystem";
    
    public static final String SERVER_STATE = "serverState";
    
    public static final String REQUESTPAGE = "requestPage";
    
    public static final String RESOURCES_FOLDER = "/Resources";

    public static final String MULTIPLE_SHEET	= "__multiplesheet";
    
    // dashboard layout type value
    public static final String ONE_COLUMN_LAYOUT			= "1column";
    public static final String TWO_COLUMN_LAYOUT			= "2column";
    public static final String THREE_COLUMN_LAYOUT			= "3column";
    public static final String FREE_FORM_LAYOUT			= "freeform";
    // dashboard grid space value
    public static final String GRID_SPACING_9PX		= "9px";
    public static final String GRID_SPACING_12PX	= "12px";
    public static final String GRID_SPACING_18PX	= "18px";
    public static final String GRID_SPACING_24PX	= "24px";
 
    /**
     * Equal to AUTO_SAVE_DELAY_OPTION1 ("30") but written as a separate literal, so changing one
     * does not change the other.
     */
    public static final String DEFAULT_AUTO_SAVE_DELAY = "30";
    
    // autoSaveDelay
    public static final String AUTO_SAVE_DELAY_OPTION1 = "30";
    public static final String AUTO_SAVE_DELAY_OPTION2 = "60";
    /**
     * "custom" is the one option that is not a number, so parsing the chosen option as a number
     * fails for it.
     */
    public static final String AUTO_SAVE_DELAY_CUSTOM = "custom";
    
    public static final String DASHBOARD_TEMPLATE_TYPE_DEFAULT 		= "default";
    public static final String DASHBOARD_TEMPLATE_TYPE_NONE 		= "none";
    public static final String DASHBOARD_TEMPLATE_TYPE_OTHER 		= "other";
    
    /**
     * The two arrays pair up by index, for example "18" at index 2 with "18px", and the values
     * repeat the GRID_SPACING constants as separate literals.
     */
    public static final String[] DASHBOARD_GRID_SPACING_DISPLAY_NAME = {"9", "12", "18", "24"};
    public static final String[] DASHBOARD_GRID_SPACING_VALUE 		 = {"9px", "12px", "18px", "24px"};
    
	// dashboard default setting
	public static final String DASHBOARD_DEFAULT_SETTING_GRID_SPACING 		= GRID_SPACING_18PX;
	public static final String DASHBOARD_DEFAULT_SETTING_LAYOUT				= TWO_COLUMN_LAYOUT;
	public static final String DASHBOARD_DEFAULT_SETTING_TEMPLATE_TYPE		= DASHBOARD_TEMPLATE_TYPE_DEFAULT;
	public static final String DASHBOARD_DEFAULT_SETTING_TEMPLATE_PATH		= "";
	/**
	 * Both defaults are the string "true" taken from TRUE, not Boolean values.
	 */
	public static final String DASHBOARD_DEFAULT_SETTING_SHOW_GRID			= TRUE;
	public static final String DASHBOARD_DEFAULT_SETTING_SNAP_GRID			= TRUE;
	       
	// leverage java bean to associate with jsp
    public static final String PROFILE_BEAN = "profileBean";

    // privilege constants
    // used to associate privilege with folder
    public static final String PRIVILEGE_FOLDER   	   	  	  = "folder";
    // used to associate privilege with template
    public static final String PRIVILEGE_TEMPLATE 	   	  	  = "template";
    // used to associate privilege with latest version
    public static final String PRIVILEGE_LATEST_VERSION 	  = "latest";    
}
