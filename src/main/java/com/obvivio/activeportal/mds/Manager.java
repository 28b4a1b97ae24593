package com.obvivio.activeportal.mds;

import com.obvivio.activeportal.idapiadapter.ActuateAPIEx;
import com.obvivio.activeportal.idapiadapter.ActuateAPILocatorEx;
import com.obvivio.schemas.ActuateSoapPort;
import com.obvivio.schemas.ArrayOfMDSInfo;
import com.obvivio.schemas.GetSystemMDSInfo;
import com.obvivio.schemas.GetSystemMDSInfoResponse;
import com.obvivio.schemas.MDSInfo;
import com.obvivio.schemas.ServerState;

import java.io.IOException;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.xml.rpc.ServiceException;

/**
 * 
 * This is the central class that caches the registry of all iServers and all
 * nodes associated with each iServer.
 * This provides a way to find the next available iServer node.
 *
 */
public class Manager 
{
	private static Logger logger = Logger.getLogger(Manager.class.getName());
	
	// counts node URL requests
	public static int requestCount = 0;
	// by default. we update MDS info after Timeout
	public static boolean timedUpdate = true;	
	
	// (default) 5 minute cache time out - no cluster update will happen before this time has elapsed.
	private static long msUpdateInterval = 300000;
	
	/**
	 * When true, getNodeURL and getSslNodeURL return the server URL unchanged and no cluster is
	 * looked up.
	 */
	private static boolean disabled = false;
	
	/**
	 * Holds each cluster under its server URL and under every plain and SSL node URL, so a failure
	 * reported for a node URL finds its cluster. Accessed under a lock on the map itself.
	 */
	protected HashMap clusterMap = new HashMap();
	protected HashMap clusters = new HashMap();
	
	//	initialize static singleton instance
	protected static volatile Manager instance = null;
	
	public static Manager getInstance()
	{
		// The first check is unlocked; initInstance checks again under the class lock so only one
		// instance is made.
		if(instance != null)
			return instance;
		else
		{
			initInstance();
			return instance;
		}
	}
	
	//	protected constructor, prevents instantiation
	protected Manager()
	{
	}

	/*
	 * this inner class is used to update Cluster with new MDS infomation
	 * as a separate thread.
	 */
	class UpdateClusterThread implements Runnable
	{
		RoundRobinCluster cluster;
		String serverURL;
		public UpdateClusterThread(RoundRobinCluster cluster, String serverURL)
		{
			this.cluster = cluster;
			this.serverURL = serverURL;
		}
		
		/**
		 * Tries the cluster's own nodes first, then the original server URL. An offline cluster is
		 * refreshed again on the next lookup without waiting for the update interval.
		 */
		public void run() {
			// update cluster, assume at least one iServer node is available in RR list.
			if(null != updateCluster(cluster))
			{
				// MDS update sucessfully from this thread
				synchronized (clusterMap) {
					clusterMap.put(serverURL, cluster);
				}
			}
			else
			{
				// failed to update MDS from this thread
				// try to get info from original node
				MDSInfo[] newMdsInfo= getMDSList(serverURL);
				if(null != newMdsInfo)
				{
					// set new info
					setClusterMdsInfos(cluster, serverURL, newMdsInfo);
					synchronized (clusterMap) {
						clusterMap.put(serverURL, cluster);
					}
				}
				else
				{
					// finally, give up, wait for next pass
					// mark this cluster as offline
					cluster.setOffline(true);
				}
			}
		}
	}
	/*	
	 * this exposed behavior gets the next available in line iServer Node URL for the serverURL 
	 * server. "Next available" here is determined by the round robin algorithm. If any of the URL
	 * are not valid then they are not returned to be used.
	 * 
	 * @params serverURL 
	 * @returns null if the serverURL is not HA capable or the next nodeURL otherwise
	 * @see RoundRobinCluster#getNodeURL()
	 */

	public String getNodeURL(String serverUrl) 
	{
		requestCount++;
		// Returns the server URL itself when disabled, and null when no cluster exists and its MDS
		// list can't be fetched.
		if(disabled)
			return serverUrl;
		
		String nodeUrl = null;
		
		// get cluster for this server url
		RoundRobinCluster cluster = getNodeCluster(serverUrl);
		if(cluster != null)
		{
			nodeUrl = cluster.getNodeURL();
		}
		return nodeUrl;
	}
	
	/*	
	 * this exposed behavior gets the next available in line iServer Node URL for the serverURL 
	 * server. "Next available" here is determined by the round robin algorithm. If any of the URL
	 * are not valid then they are not returned to be used.
	 * 
	 * @params serverURL 
	 * @returns null if the serverURL is not HA capable or the next nodeURL otherwise
	 * @see RoundRobinCluster#getSslNodeURL()
	 */
	public String getSslNodeURL(String serverUrl) 
	{
		requestCount++;
		if(disabled)
			return serverUrl;
		
		String nodeUrl = null;
		// get/update cluster for this server url
		RoundRobinCluster cluster = getNodeCluster(serverUrl);
		if(cluster != null)
		{
			// node URL is determined by round robin in cluster.
			nodeUrl = cluster.getSslNodeURL();
		}
		return nodeUrl;
	}
	
	/* (Non-JavaDoc)
	 * This is used from getNodeURL() and getSSLNodeURL() to update the cluster of nodes
	 * corresponding to the serverUrl upon hand
	 * 
	 * @params serverUrl
	 * @returns cluster of nodes
	 */
	
	private RoundRobinCluster getNodeCluster(String serverUrl)
	{
//		get RR Cluster for this server url
		RoundRobinCluster cluster = null;
		synchronized (clusterMap) {
			cluster = (RoundRobinCluster) clusterMap.get(serverUrl);
		}
		
		if(null == cluster)
		{
			// Unknown URL: fetch its MDS list and register a new cluster, or get null if that
			// fails.
			cluster = getCluster(serverUrl);
		}
		
		if((null != cluster) && timedUpdate)
		{
			// The unlocked test keeps the common path lock-free and is repeated under the cluster
			// lock so one caller per expired interval starts a refresh. With the default 300000
			// ms, a cluster updated at t=0 is refreshed by the first lookup after t=300000.
			if(((System.currentTimeMillis()-cluster.getLastUpdate()>msUpdateInterval) || cluster.isOffline()))
			{
				synchronized(cluster) {
				if(((System.currentTimeMillis()-cluster.getLastUpdate()>msUpdateInterval) ||cluster.isOffline()))
				{
					// Stamped before the refresh starts so concurrent callers don't spawn another
					// thread for the same interval.
					cluster.setLastUpdate(System.currentTimeMillis());
					// spawn a thread to get and update RR cluster info
					UpdateClusterThread h = new UpdateClusterThread(cluster, serverUrl);
					try
					{
						// The caller gets the cluster with its current nodes without waiting; if
						// no thread can be created the refresh runs on this thread.
						new Thread(h).start();
					}
					catch (OutOfMemoryError e) {
					// create a new thread can cause OutOfMemoryError. Just execute it.
					h.run();
				}					
				}
				}			
			}
		}

		return cluster;
	}
	
	public void setFailure(String serverUrl, boolean fail)
	{
		// get RR Cluster for this server url
		RoundRobinCluster cluster = null;
		
		synchronized (clusterMap) {
			cluster = (RoundRobinCluster) clusterMap.get(serverUrl);
		}
		if(null != cluster)
		{
			cluster.setFailure(serverUrl, fail);
		}
	}
	
	/**
	 * Unknown URLs are ignored. The cluster's last update becomes 0, so the next lookup starts a
	 * refresh.
	 */
	public void forceUpdate(String serverUrl)
	{
		RoundRobinCluster cluster = null;
		
		synchronized (clusterMap) {
			cluster = (RoundRobinCluster) clusterMap.get(serverUrl);
		}
		if(null != cluster)
		{
			cluster.setForceUpdate(true);
		}
	}
	
	/*
	 * update RoundRobin cluster with new mdsInfos
	 */
	public void setClusterMdsInfos(RoundRobinCluster cluster, String serverUrl, MDSInfo [] mdsInfos)
	{
		cluster.setOffline(false);	// clear offline flag 
		
		// Old node URLs are removed first so nodes dropped from the new list no longer map to this
		// cluster; the new ones are added under the same lock.
		synchronized (clusterMap) {
			// get old map and clear
			String [] nodeURLs = cluster.getNodeURLs();
			String [] nodeSslURLs = cluster.getNodeSslURLs();
			for(int i=0; i < nodeURLs.length; i++)
				clusterMap.remove(nodeURLs[i]);	// remove old clear
			for(int i=0; i < nodeSslURLs.length; i++)
				clusterMap.remove(nodeSslURLs[i]);	// remove old clear
			
			// update new mds info
			cluster.updateMdsInfos(mdsInfos);
			
			//	update clusterMap with new nodeURLs from cluster
			nodeURLs = cluster.getNodeURLs();
			nodeSslURLs = cluster.getNodeSslURLs();
			clusterMap.put(serverUrl, cluster);
			// After updateMdsInfos both URL arrays have one entry per MDS info.
			for (int i = 0; i < mdsInfos.length; i++) {
				clusterMap.put(nodeURLs[i], cluster);
				clusterMap.put(nodeSslURLs[i], cluster);
			}
		}
	}	

	// refreshes the cluster from the first of its nodes that returns an MDS list;
	// returns null if none of them does
	public RoundRobinCluster updateCluster(RoundRobinCluster cluster)
	{
		RoundRobinCluster retClusterObj = cluster;
		if(null == cluster)
			retClusterObj = cluster;
		else
		{
			boolean updateIfSuceeded = false;
			NodeManager [] nodeList = cluster.getNodeManagers();
			int start = 0;
			// Nodes are tried in order and the first that answers wins; the cluster is then also
			// registered under that node's URL.
			for(int i=0; i < nodeList.length; i++)
			{
				String successfulBaseURL = nodeList[(start + i)%nodeList.length].getName();
				MDSInfo [] info = getMDSList(successfulBaseURL);
				if(null != info)
				{
					// we have info and update cluster.
					setClusterMdsInfos(cluster, successfulBaseURL, info);
					updateIfSuceeded = true;
					break;
				}
			}
		
			if(false == updateIfSuceeded)
			{
				retClusterObj = null;
			}
		}
		return retClusterObj;
	}
	
	public static void printMDSInfos(MDSInfo[] mdsInfos) {
		for (int i = 0; i < mdsInfos.length; i++) {
			printMDSInfo(mdsInfos[i]);
		}
	}
	
	// debugging utility
	public static void printMDSInfo(MDSInfo mdsInfo) {
		System.out.println(mdsInfo);
		System.out.print(mdsInfo.getMDSIPAddress() + "\t");
		System.out.print(mdsInfo.getMDSPortNumber()+ "\t");
		System.out.print(mdsInfo.getServerName()+ "\t");
		System.out.print(mdsInfo.getServerState());
		System.out.println();
	}
	
	/* 
	 * creates a new cluster from the MDS server list of serverUrl and registers it
	 * in clusterMap under the server url and all node urls.
	 * returns null if the MDS server list can't be retrieved.
	 */		
	protected RoundRobinCluster getCluster(String serverUrl) {

		RoundRobinCluster retClusterObj = null;
			MDSInfo[] mdsInfos = getMDSList(serverUrl);
			if (mdsInfos != null) {
				RoundRobinCluster cluster = new RoundRobinCluster();
				cluster.setName(serverUrl);
				cluster.setMdsInfos(mdsInfos);
				String [] nodeURLs = cluster.getNodeURLs();
				String [] nodeSslURLs = cluster.getNodeSslURLs();				
				synchronized (clusterMap) {
					clusters.put(cluster, null);
					clusterMap.put(serverUrl, cluster);
					for (int i = 0; i < mdsInfos.length; i++) {
						clusterMap.put(nodeURLs[i], cluster);
						clusterMap.put(nodeSslURLs[i], cluster);
					}
				}
				retClusterObj = cluster;
			}
		return retClusterObj;
	}

	private static synchronized void initInstance() {
		if(null == instance) instance = new Manager(); 
	}

	protected MDSInfo[] getMDSList(String serverUrl) { 
		
        //	Instantiate the service locator
		ActuateAPIEx service = new ActuateAPILocatorEx();
		ActuateSoapPort port = null;
		//	retrieve configuration information
		GetSystemMDSInfo getSystemMDSInfo = new GetSystemMDSInfo();
		// False asks for all nodes, offline ones too; RoundRobinCluster picks by each entry's
		// server state.
		getSystemMDSInfo.setOnlineOnly(Boolean.FALSE);
	
		//	initialize MDSInfo objects
		GetSystemMDSInfoResponse getSystemMDSInfoResponse = null;
		
        // A malformed URL, a service error or a remote error all end in a null return, like a
        // response without an MDS list.
        try
        {
	        //	Set end point for the service
	        port = service.getActuateSoapPort(new URL(serverUrl));
        }
		catch (MalformedURLException e) {
			//	do nothing (port null)
		}
		catch (ServiceException s) {
			//	do nothing (port null)
		}
        
		try
		{
			//	access service /send request
			//	GetSystemMDSInfo is defined as part of the ActuateSoapPort interface
			if (port != null) getSystemMDSInfoResponse = port.getSystemMDSInfo(getSystemMDSInfo);
        }
		catch (RemoteException r)
		{
			//	null mdsInfo object
		}
	    	
		if (getSystemMDSInfoResponse!=null)
		{
		
	        //	grab complete array of MDS Info object used to define each node
	        ArrayOfMDSInfo arrayOfMDSInfo = getSystemMDSInfoResponse.getMDSInfoList();

	        if (arrayOfMDSInfo!=null)
	        {
	            //	grab individual nodes
	            return arrayOfMDSInfo.getMDSInfo();
	        }
		}
		return null;
	}
	
	public static void main(String[] args) {
		int numConnections = 10;
		for (int i = 0; i < numConnections; i++) {
			new Thread(new TestClient()).start();
		}
		try{
			// Lets the test clients run for 10*60*1000 = 600000 ms before goon is cleared.
			Thread.sleep(10*60*1000);
		}catch(InterruptedException e){
			
		}
		goon = false;
	}

	public static boolean goon = true;
	public static int debug = 0;
	
	public static void dbg(String s)
	{
		if(debug > 0)
			System.out.println(s);
	}
	
	public static boolean isDisabled() {
		return disabled;
	}

	public static void setDisabled(boolean disabled) {
		Manager.disabled = disabled;
	}

	public static long getMsUpdateInterval() {
		return msUpdateInterval;
	}

	public static void setMsUpdateInterval(long msUpdateInterval) {
		Manager.msUpdateInterval = msUpdateInterval;
	}

	public void writeMDSDetailsToHTML(OutputStream oStrm)
	{
		try
		{
			// Each key gets its own table, so a two-node cluster can appear up to five times: once
			// for its server URL and once for each plain and SSL node URL.
			// Written from a copy taken under the lock, so a refresh may change the map meanwhile.
			HashMap snapshot;
			synchronized (clusterMap) {
				snapshot = new HashMap(clusterMap);
			}
			Iterator itt = snapshot.keySet().iterator();
			while(itt.hasNext())
			{
				oStrm.write("<br/><br/>".getBytes());
				String servURL = (String) itt.next();
				RoundRobinCluster rrCluster = (RoundRobinCluster) snapshot.get(servURL);
				MDSInfo [] mdsInfos = rrCluster.getMdsInfos();
			
				oStrm.write("<table>".getBytes());
				oStrm.write("<tr>".getBytes());
											oStrm.write("<td align=\"center\" colspan=\"3\">".getBytes());
											oStrm.write( (servURL + " - " + rrCluster.isOffline()).getBytes());
											oStrm.write("</td>".getBytes());
				oStrm.write("</tr>".getBytes());
				
				for(int i = 0 ; i < mdsInfos.length; i++)
				{
					oStrm.write("<tr>".getBytes());
						oStrm.write("<td>".getBytes());
						oStrm.write(mdsInfos[i].getMDSIPAddress().getBytes());
						oStrm.write("</td>".getBytes());
						oStrm.write("<td>".getBytes());
						oStrm.write( ("" + mdsInfos[i].getMDSPortNumber()).getBytes());
						oStrm.write("</td>".getBytes());
						oStrm.write("<td>".getBytes());
						// Any state other than ONLINE, PASSIVE included, is shown as offline.
						oStrm.write( (mdsInfos[i].getServerState().equals(ServerState.ONLINE) ? "online" : "offline").getBytes());
						oStrm.write("</td>".getBytes());
					oStrm.write("</tr>".getBytes());
				}
				oStrm.write("</table>".getBytes());
			}
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

}
