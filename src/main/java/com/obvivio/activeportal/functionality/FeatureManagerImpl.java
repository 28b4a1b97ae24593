/*
 * Loads role-based feature settings from an XML file and answers which features, subfeatures and
 * analytics experience levels a set of roles may use. init() builds one shared instance:
 * loadConfiguration() parses the file with JAXB, then initMaps() drops unknown entries and fills
 * lowercase role-keyed maps that the query methods merge across the given roles. Features come
 * back in the order they are declared in the file, and subfeatures in the order of the built-in
 * subfeature list. Setting a positive refresh interval starts a thread that checks the file's
 * timestamp and reloads it when the timestamp changes.
 */
package com.obvivio.activeportal.functionality;

import com.obvivio.activeportal.functionality.config.Feature;
import com.obvivio.activeportal.functionality.config.FunctionalityLevels;
import com.obvivio.activeportal.functionality.config.Level;
import com.obvivio.activeportal.utils.FileUtility;
import com.obvivio.reportcast.utils.StaticFuncs;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

public class FeatureManagerImpl implements Runnable 
{
	private static FeatureManagerImpl instance;
	private long lastModified;
	
	private FunctionalityLevels functionalityLevels;
	private String functionalityLevelConfig = "/WEB-INF/functionality-level.config"; //$NON-NLS-1$

	/**
	 * Distinct roles found in the file, lowercased, in the order they first appear.
	 */
	private String[] roleNames;
	
	// map from role to list of feature IDs
	private HashMap roleToFeaturesMap;
	
	// map from role to list of subfeature IDs
	private HashMap roleToSubfeaturesMap;

	// map from role to list of analytics experience levels
	private HashMap roleToAnalyticsExpLevelsMap;
	
	/**
	 * Feature ID to its definition, covering every feature declared in the file.
	 */
	private HashMap<String,Feature> featuresMap;
	/**
	 * Feature ID to its position in the file's feature list, counting from 0; sortFeatureIDs
	 * orders features by this value.
	 */
	private HashMap<String,Integer> featuresOrder = new HashMap<String,Integer>();
	
	/**
	 * The only subfeature IDs accepted from the file; their order here also sets the order that
	 * getSubfeatures returns.
	 */
	private String subfeatureIDs[] = {
		"CreateFolder",  //$NON-NLS-1$
		"DeleteFolder", //$NON-NLS-1$
		"AddFile",  //$NON-NLS-1$
		"DeleteFile",  //$NON-NLS-1$
		"DownloadFile",  //$NON-NLS-1$
		"ShareFile", //$NON-NLS-1$
		"SelfNotificationWithAttachment", //$NON-NLS-1$
		"JobPriority", //$NON-NLS-1$
		"SubscribeChannel",  //$NON-NLS-1$
		"AdvancedData", //$NON-NLS-1$
		"InteractiveViewing", //$NON-NLS-1$
		"DashboardDeveloper",  //$NON-NLS-1$
		"DashboardBusinessUser", //$NON-NLS-1$
		"ShareDashboard", //$NON-NLS-1$
		"Analyze" //$NON-NLS-1$
	};
	
	private JAXBContext functionalityJc;
	
	private int refreshInterval;
	
	protected FeatureManagerImpl()
	{
		try 
		{
			functionalityJc = JAXBContext.newInstance( "com.obvivio.activeportal.functionality.config" );  //$NON-NLS-1$
		}
		catch ( JAXBException jaxe )
		{
			// The failure is only logged, so functionalityJc stays null.
			StaticFuncs.dbgln("Exception thrown when instantiating com.obvivio.activeportal.functionality.config"); //$NON-NLS-1$
		}
	}

	
	/**
	 * Saving the configuration is not supported; always returns false.
	 */
	synchronized public boolean saveConfiguration()
	{
		return false;
	}
	
	static public FeatureManagerImpl getInstance()
	{
		return instance;
	}
	
	static public synchronized void init() throws JAXBException
	{
		// productionMode must be set before loadConfiguration, because removeInvalidEntries reads
		// it while the maps are built.
		InputStream marker = FileUtility.getResourceAsStream( "/WEB-INF/.production" ); //$NON-NLS-1$
		productionMode = ( null != marker );
		close( marker );
		
		// Only the first call whose load succeeds keeps the instance, so a failed load is tried
		// again on the next call. Later calls only refresh productionMode.
		if ( null == instance )
		{	
			FeatureManagerImpl manager = new FeatureManagerImpl();
			manager.loadConfiguration(); 
			instance = manager;
		}
	}
	
	public long getConfigurationLastModified()
	{
		// Gives 0 when the config path cannot be resolved to a real file; File.lastModified also
		// gives 0 for a file that does not exist, and refreshConfiguration treats 0 as "do not
		// reload".
		long lastModified = 0;
		
		String path = FileUtility.getRealPath( functionalityLevelConfig );
		if ( null != path )
		{
			File file = new File( path );
			
			lastModified = file.lastModified();
		}
		else
		{
			lastModified = 0;
		}
		
		return lastModified;
	}
	
	private static void close( InputStream is )
	{
		try
		{
			if ( null != is )
			{
				is.close();
			}
		}
		catch ( IOException ioe )
		{
		}
	}
	
	synchronized public void loadConfiguration() throws JAXBException
	{
		// The timestamp is recorded before parsing, so if unmarshalling throws,
		// refreshConfiguration will not try again until the file's timestamp changes once more.
		lastModified = getConfigurationLastModified();
		InputStream is = FileUtility.getResourceAsStream( functionalityLevelConfig );
		
		try
		{
			functionalityLevels = (FunctionalityLevels) functionalityJc.createUnmarshaller().unmarshal( is );
		}
		finally
		{
			close( is );
		}
		
		initMaps();
		
		validate();
	}
	
	private void initMaps()
	{
		String roleName;
		String role;
		
		ArrayList list = new ArrayList();

		roleToFeaturesMap = new HashMap();
		roleToSubfeaturesMap = new HashMap();		
		roleToAnalyticsExpLevelsMap = new HashMap();		
		featuresMap = new HashMap<String,Feature>();
		
		Feature feature;
		int count = 0;
		// Features must be indexed before the level loop, because removeInvalidEntries looks each
		// level's feature IDs up in featuresMap.
		for ( Iterator it = functionalityLevels.getFeature().iterator(); it.hasNext(); count++ )
		{
			feature = (Feature) it.next();
			featuresMap.put( feature.getID(), feature );
			featuresOrder.put( feature.getID(), count );
		}		
			
		Level level;
		for ( Iterator it = functionalityLevels.getLevel().iterator(); it.hasNext(); )
		{
			level = (Level) it.next();
			
			removeInvalidEntries( level );
			
			roleName = level.getRole();
			// Roles are keyed in lowercase, so levels for "All" and "all" merge into one entry
			// "all", and lookups lowercase the caller's role names to match.
			role = roleName.toLowerCase();
			
			if ( -1 == list.indexOf( role ) )
			{	
				list.add( role );
			}

			addMapList( roleToFeaturesMap, role, level.getFeatureID() );
			addMapList( roleToSubfeaturesMap, role, level.getSubfeatureID() );
			addMapList( roleToAnalyticsExpLevelsMap, role, level.getAnalyticsExperienceLevel() );		
		}
		
		setRoleNames( (String[]) list.toArray( new String[list.size()] ) );
	}
	
	/**
	 * The first list seen for a key becomes the map value itself, and later lists for the same key
	 * are appended into it, so several levels with one role add up.
	 */
	public static void addMapList(HashMap map, String key, List list  )
	{
		List roleFeatureIDs;
		
		roleFeatureIDs = (List) map.get( key );

		if ( null == roleFeatureIDs )
		{
			map.put( key, list );
		}
		else
		{
			roleFeatureIDs.addAll( list );
		}
	}

	/**
	 * Removes references to undefined features and development 
	 * features when in production mode, and undefined subfeatures.
	 * 
	 * @param level
	 */
	private void removeInvalidEntries( Level level )
	{	
		Feature feature;
		for ( Iterator<String> iter = level.getFeatureID().iterator(); iter.hasNext(); )
		{
			String featureID = iter.next();
			feature = featuresMap.get( featureID );
			
			if ( null == feature )
			{
				iter.remove();
				
				StaticFuncs.dbgln("Removing invalid feature " //$NON-NLS-1$
					+ featureID + " found in level " + level.getName()); //$NON-NLS-1$
			}
			else if ( "/customize.do".equals( feature.getLink() )  //$NON-NLS-1$
				&& isProductionMode() )
			{
				iter.remove();
				
				StaticFuncs.dbgln("Removing development feature " //$NON-NLS-1$
					+ featureID + " found in level " + level.getName()); //$NON-NLS-1$
			}
		}
		
		String subfeatureID;
		for ( Iterator<String> iter = level.getSubfeatureID().iterator(); iter.hasNext(); )
		{
			subfeatureID = iter.next();
			if ( !isValidSubfeature( subfeatureID ) )
			{
				iter.remove();
				
				StaticFuncs.dbgln("Removing invalid subfeature " + subfeatureID  //$NON-NLS-1$
					+ " found in level " + level.getName()); //$NON-NLS-1$
			}
		}
	}
	
	/**
	 * Sorts a collection of features IDs so that they appear in the 
	 * same order they appear in the functionality XML file, dropping duplicates.
	 * 
	 * @param featureIds
	 */
	private void sortFeatureIDs( Collection featureIds )
	{
		// Copies, clears and refills the same collection so the caller's list is reordered in
		// place. Example with file order A=0, B=1: [B, A, B] sorts to [A, B, B] and is refilled as
		// [A, B].
		Object[] array = featureIds.toArray();

		featureIds.clear();
		sortFeatureIDs( array );
		
		for ( int i = 0; i < array.length; i++ )
		{
			if ( !featureIds.contains( array[ i ] ) )
			{
				featureIds.add( array[ i ] );
			}
		}
	}
	
	private void sortFeatureIDs( Object[] featureIds )
	{
		Arrays.sort( featureIds,
			new Comparator()
			{
				public int compare( Object id1, Object id2 )
				{
					Integer index1 = featuresOrder.get( id1 );  
					Integer index2 = featuresOrder.get( id2 );
					// Each ID has an entry in featuresOrder because removeInvalidEntries already
					// dropped undefined features; indexes are small and non-negative, so
					// subtracting them cannot overflow.
					return ( index1.intValue() - index2.intValue() ); 
				}
			});
	}

	/**
	 * Only logs entries that name no known feature or subfeature; it never throws and never
	 * changes the configuration.
	 */
	private void validate() throws JAXBException
	{
		Level level;
		
		for ( Iterator it = functionalityLevels.getLevel().iterator(); it.hasNext(); )
		{
			level = ( Level ) it.next();
			
			for ( Iterator it2 = level.getFeatureID().iterator(); it2.hasNext(); )
			{
				String featureID = ( String ) it2.next();
				if ( null == getFeatureByID( featureID ) )
				{
					StaticFuncs.dbgln("Undefined feature referenced FeatureID:"  //$NON-NLS-1$
						+ featureID );
				}
			}
			
			int i;
			
			for ( Iterator it2 = level.getSubfeatureID().iterator(); it2.hasNext(); )
			{
				String subfeatureID = ( String ) it2.next();
				
				// Linear search that leaves i at the matching index, or at subfeatureIDs.length
				// when nothing matches.
				for ( i = 0; i < subfeatureIDs.length && !subfeatureIDs[i].equals( subfeatureID ); i++ )
				{
				}

				if ( i == subfeatureIDs.length )
				{
					StaticFuncs.dbgln("Undefined subfeature referenced SubfeatureID:"  //$NON-NLS-1$
						+ subfeatureID );				
				}
			}
		}
	}
	
	public boolean isValidSubfeature( String subfeatureID )
	{
		boolean found;
		int i;
		
		for ( i = 0, found = false; i < subfeatureIDs.length && !found; i++ )
		{
			found = subfeatureIDs[i].equals( subfeatureID );
		}

		return found;	
	}
	
	/**
	 * Joins the feature IDs of every given role, skipping roles with no entry, then sorts them
	 * into file order without duplicates; a null array gives an empty collection.
	 */
	private Collection getFeatureIDs( String[] roleNames )
	{
		String roleName;
		
		LinkedList list = new LinkedList();
		
		if ( null != roleNames )
		{
			List roleFeatureIDs;
			
			for ( int i = 0; i < roleNames.length; i++ )
			{
				roleName = roleNames[i];
	
				roleFeatureIDs = (List) roleToFeaturesMap.get( roleName.toLowerCase() );
				
				if ( null != roleFeatureIDs )
				{
					list.addAll( roleFeatureIDs );	
				}
			}
		}
		
		sortFeatureIDs( list );
		
		return list;
	}
	
	synchronized public Feature getFeatureByID( String featureId )
	{
		return ( featuresMap.get( featureId ) );  
	}
	
	/**
	 * Returns an array of features for the given set of role names. 
	 *  	 
	 * @param roleNames
	 * @return Returns an array of Feature objects.
	 */
	synchronized public Feature[] getFeatures( String[] roleNames )
	{
		Collection featureIDs = getFeatureIDs( roleNames );
		Feature[] features = new Feature[ featureIDs.size() ]; 
		Iterator it;
		String featureID;
		
		it = featureIDs.iterator();
		// Every ID came from a role map filtered against featuresMap, so each looked-up Feature is
		// present.
		for ( int i = 0; i < features.length; i++ )
		{
			featureID = (String) it.next();
			
			features[ i ] = featuresMap.get( featureID );
		}
		
		return features;
	}
	
	/**
	 * Returns a list of all subfeature IDs for the given set of role names. 
	 * 
	 * @param roleNames
	 * @return Returns a list of subfeature IDs
	 */
	synchronized public LinkedList<String> getSubfeatures( String[] roleNames )
	{
		int i, j;
		
		LinkedList<String> list = new LinkedList<String>();
		
		List subfeaturesIDs;

		// The outer loop runs over the built-in list, so the result keeps that list's order and
		// holds each subfeature at most once; break stops after the first role that grants it.
		for ( i = 0; i < subfeatureIDs.length; i++ )
		{
			String subfeatureID = subfeatureIDs[ i ];
			
			for ( j = 0; j < roleNames.length; j++ )
			{
				subfeaturesIDs = (List<String>) roleToSubfeaturesMap.get( roleNames[ j ].toLowerCase() );
				if ( null != subfeaturesIDs && subfeaturesIDs.contains( subfeatureID ) )
				{
					list.add( subfeatureID );
					break;
				}
			}
		}
		
		return list;
	}	
	
	/**
	 * Returns a list of all analytics exp levels for the given set of role names.
	 * 
	 * @param roleNames
	 * @return Returns a list of distinct analytics exp levels
	 */
	synchronized public LinkedList<String> getAnalyticsExpLevels( String[] roleNames )
	{
		int i;
		
		LinkedList<String> list = new LinkedList<String>();
		
		List<String> expLevels;
		for ( i = 0; i < roleNames.length; i++ )
		{
			
			expLevels = (List<String>) roleToAnalyticsExpLevelsMap.get( roleNames[ i ].toLowerCase() );
			if ( null != expLevels )
			{	
				// Keeps the first-seen order over all roles, skipping null and repeated levels.
				for ( String expLevel: expLevels )
				{
					if ( null != expLevel && !list.contains( expLevel ) )
					{
						list.add( expLevel );
					}
				}	
			}
		}
		
		return list;
	}
	
	public static void log( String s )
	{
		StaticFuncs.dbgln( s );
	}
	
	/**
	 * Prints elements as "{a,b}" followed by a newline; an empty collection prints "{}" and null
	 * prints nothing.
	 */
	public static void println( Collection c )
	{
		if ( null == c )
		{	
			return;
		}
		
		Iterator it = c.iterator();
		System.out.print("{"); //$NON-NLS-1$
		while ( it.hasNext() )
		{
			System.out.print( it.next() );
			
			if ( it.hasNext() )
			{
				System.out.print(","); //$NON-NLS-1$
			}
			else
			{
				break;
			}
		}
		System.out.println("}"); //$NON-NLS-1$
	}
	
	/**
	 * Manual driver that loads the configuration from a fixed web-app path and prints results for
	 * sample roles, including roles that are not defined.
	 */
	static public void main( String[] args )
	{
		StaticFuncs.setWebAppPath( "\\Development\\jsp\\struts" ); //$NON-NLS-1$
		
		try 
		{
			FeatureManagerImpl.init();
			
			FeatureManagerImpl fm = FeatureManagerImpl.getInstance();
			
			Collection collection = fm.getFeatureIDs( new String[] { "bad role", "All" } ); //$NON-NLS-1$ //$NON-NLS-2$
			
			System.out.println( collection );
			
			Collection collection2 = fm.getFeatureIDs( new String[] { "All" } ); //$NON-NLS-1$
			
			System.out.println( collection2 );
			
			String[] roles = { "Active Portal Administrator", "All" };  //$NON-NLS-1$ //$NON-NLS-2$
			
			log("getFeatureIDs\t" + fm.getFeatureIDs( roles ) ); //$NON-NLS-1$
			
			Feature[] features = fm.getFeatures( roles );
			
			log("getFeatures"); //$NON-NLS-1$
			
			for ( int i = 0; i < features.length; i++ )
			{
				log( features[i].getID() );
			}
			
			String[] instanceRoles = fm.getRoleNames();
			System.out.println( instanceRoles );
			
			log("All,Intermediate,Advanced,Administrator"); //$NON-NLS-1$
			
			println( fm.getSubfeatures( new String[] { "All" } ) ); //$NON-NLS-1$
			println( fm.getSubfeatures( new String[] { "Active Portal Intermediate" } ) ); //$NON-NLS-1$
			println( fm.getSubfeatures( new String[] { "Active Portal Advanced" } ) ); //$NON-NLS-1$
			println( fm.getSubfeatures( new String[] { "Active Portal Administrator" } ) ); //$NON-NLS-1$
			println( fm.getSubfeatures( new String[] { "Invalid" } ) ); //$NON-NLS-1$
			println( fm.getSubfeatures( fm.getRoleNames() ) );
			
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}

	public String[] getRoleNames()
	{
		return roleNames;
	}

	private void setRoleNames( String[] roleNames )
	{
		this.roleNames = roleNames;
	}

	public long getLastModified()
	{
		return lastModified;
	}
	
	public void refreshConfiguration()
	{
		long lastModified = getConfigurationLastModified();
		
		// Reloads only when the file can be found and its timestamp differs from the one recorded
		// at the last load.
		if ( 0 != lastModified && lastModified != getLastModified() )
		{
			try 
			{
				StaticFuncs.dbgln( functionalityLevelConfig + " modified, reloading." ); //$NON-NLS-1$

				loadConfiguration();
			}
			catch ( JAXBException jaxe )
			{
				jaxe.printStackTrace();
			}
		}
	}
	
	synchronized public void setRefreshInterval( int refreshInterval )
	{
		// Negative values are ignored. A thread starts only when the interval goes from 0 to a
		// positive value; setting it back to 0 ends that thread after its current sleep.
		if ( 0 <= refreshInterval )
		{
			boolean createThread = ( 0 == this.refreshInterval && 0 < refreshInterval ); 
			
			this.refreshInterval = refreshInterval;
		
			if ( createThread )
			{
				new Thread( this ).start();
			}
		}
	}

	public void run()
	{
		while ( getRefreshInterval() > 0 )
		{
			try
			{
				// The interval is in seconds and is read again on each pass, so a change applies
				// from the next sleep, for example 30 gives 30000 ms.
				Thread.sleep( getRefreshInterval() * 1000L );
				refreshConfiguration();
			}
			catch (InterruptedException je)
			{
				break;
			}
		}
	}
	
	synchronized public int getRefreshInterval()
	{
		return refreshInterval;
	}
	
	static boolean productionMode = false;
	
	public boolean isProductionMode()
	{
		return productionMode;
	}


	/**
	 * Every feature defined in the most recently loaded file, in file order, whether or not any
	 * level uses it.
	 */
	public List<Feature> getFeatures() {
		return this.functionalityLevels.getFeature();
	}

}
