package com.obvivio.activeportal.mds;

import com.obvivio.schemas.MDSInfo;
import com.obvivio.schemas.ServerState;

import java.util.HashMap;

/**
 * 
 * This is the round robin implementation of the nodes of the cluster based upon the MDS
 * information of the cluster.  It hands out the nodes in turn, skipping nodes that are down.
 *
 */
public class RoundRobinCluster 
{
	// when set, nodes marked offline are probed before they are used
	protected static boolean doInternalCheck = true;
	
	private MDSInfo [] mdsInfos;
	private String [] nodeURLs;
	private String [] nodeSslURLs;
	
	private NodeManager [] nodeManagers;
	
	private HashMap nodeMap = new HashMap();
	
	private int index = 0;
	private String name;

	// timestamp when cluster is updated
	private long lastUpdate = System.currentTimeMillis();
	private boolean offline = false;
	private boolean forceUpdate = false;
	
	// managed by roundRobinCluster
	private int [] weights;
	private int totalWeight;

	// traverses the node support the correct ssl or non-ssl protocol as needed.
	private String getOnlineNode(int seed, boolean isSSL)
	{
		// Walks every node once, starting at seed modulo the node count; seed 5 with 3 nodes
		// checks nodes 2, 0, 1. Returns null if none qualifies, and always when the cluster has no
		// nodes.
		String retNodeName = null;
		// need to handle multiple traversals since we may want to test nodes that are "down"
		for(int i = 0; i < nodeManagers.length; i++)
		{			
			int nodeIndex = 0;
			nodeIndex = Math.floorMod(seed + i, nodeManagers.length);

			NodeManager nodeManager = nodeManagers[nodeIndex];
			boolean tryIt = nodeManager.shouldTry();

			int nodeState = nodeManager.getNodeState();
			//We only care to try on online nodes
			boolean activeServer = (ServerState.ONLINE.equals(mdsInfos[nodeIndex].getServerState()) ||
									ServerState.PASSIVE.equals(mdsInfos[nodeIndex].getServerState())); 
			// Only entries the MDS reports as ONLINE or PASSIVE, and whose manager says it is time
			// to try, are candidates; a pending forced update admits every node.
			if((activeServer && tryIt) || isForceUpdate())
			{
				// A node its manager holds as offline is probed over its plain URL before use when
				// doInternalCheck is set; managers start offline, so each node is probed on first
				// use. It is used only if the probe brought it online.
				if(!(nodeState == NodeManager.STATE_OFFLINE && doInternalCheck) && !isForceUpdate())
				{
					if(isSSL)
						retNodeName = nodeManager.getSslName();
					else
						retNodeName = nodeManager.getName();
					break;
				}
				else
				{
					// probe the node and record the result
					nodeManager.setFailure(! NodeManager.isServerListening(nodeManager.getName()));
					// In force update mode the first node reached is returned.
					if(isForceUpdate())
					{
						// use the first node if in force update mode
						if(isSSL)
							retNodeName = nodeManager.getSslName();
						else
							retNodeName = nodeManager.getName();
						break;
					}
					else
					{
						if(nodeManager.getNodeState() == NodeManager.STATE_ONLINE)
						{
							if(isSSL)
								retNodeName = nodeManager.getSslName();
							else
								retNodeName = nodeManager.getName();
							break;
						}
					}
				}
			}
		}
		// The force flag is cleared after every call, whether or not a node was found.
		setForceUpdate(false);
		return retNodeName;
	}

	// gets the NodeURL in a round robin way that is weighted
	public String weightedGetNodeURL() 
	{
		// With every weight 1, weightIndex ends equal to seed: weights {1,1,1} and index 4 give
		// seed 1 and node 1. A cluster with no nodes makes the modulo throw ArithmeticException.
		int seed = Math.floorMod(index, totalWeight);
		index++;
		int weightIndex = 0;
		int newTotal = weights[weightIndex];
		while (newTotal <= seed) {
			weightIndex++;
			newTotal += weights[weightIndex];
		}
		return getOnlineNode(weightIndex, false);
	}


	public String weightedGetSslNodeURL() 
	{		
		int seed = Math.floorMod(index, totalWeight);
		
		index++;
		int weightIndex = 0;
		
		int newTotal = weights[weightIndex];
		while (newTotal <= seed) {
			weightIndex++;
			newTotal+= weights[weightIndex];
		}
		return getOnlineNode(weightIndex, true);
	}

	public String getNodeURL()
	{
		int seed = index;
		index++;
		return getOnlineNode(seed, false);
	}


	public String getSslNodeURL()
	{
		int seed = index;
		index++;
		return getOnlineNode(seed, true);
	}


	public void setFailure(String serverUrl, boolean fail)
	{
		NodeManager nodeManager = (NodeManager) nodeMap.get(serverUrl);
		if(nodeManager != null)
		{
			nodeManager.setFailure(fail);
		}
	}
	
	public void printOnlineNodes()
	{
		for(int i=0; i < nodeManagers.length; i++)
		{
			NodeManager nodeManager = nodeManagers[i];
			System.out.println("node["+i+"]\t"+nodeManager.getName()+"\ttry: "+nodeManager.shouldTry()+"\t"+nodeManager.getNodeState());
		}
	}
	
	/**
	 * @return Returns the doInternalCheck.
	 */
	public static boolean isDoInternalCheck() {
		return doInternalCheck;
	}
	/**
	 * @param doInternalCheck The doInternalCheck to set.
	 */
	public static void setDoInternalCheck(boolean doInternalCheck) {
		RoundRobinCluster.doInternalCheck = doInternalCheck;
	}
	/**
	 * @return Returns the nodeURLs.
	 */
	public String[] getNodeURLs() {
		return nodeURLs;
	}
	
	public String[] getNodeSslURLs() {
		return nodeSslURLs;
	}
	
	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}
	
//	 debugging utilities
	public static int debug =0;
	public static void dbg(String s)
	{
		if(debug > 0)
			System.out.println(s);
	}
	
	/**
	 * @return Returns the mdsInfos.
	 */
	public MDSInfo[] getMdsInfos() {
		return mdsInfos;
	}
	
	/**
	 * @param mdsInfos The mdsInfos to set.
	 */
	public void setMdsInfos(MDSInfo[] mdsInfos) {
		this.mdsInfos = mdsInfos;
		if (null != this.mdsInfos) {
			nodeMap.clear();
			nodeURLs = new String[mdsInfos.length];
			nodeSslURLs = new String[mdsInfos.length];
			nodeManagers = new NodeManager[mdsInfos.length];
			weights = new int[mdsInfos.length];
			for (int i = 0; i < mdsInfos.length; i++) {
				nodeURLs[i] = "http://" + mdsInfos[i].getMDSIPAddress() + ":"
						+ mdsInfos[i].getMDSPortNumber();
				nodeSslURLs[i] = "https://" + mdsInfos[i].getMDSIPAddress()+ ":"
					+ mdsInfos[i].getMDSSSLPortNumber();
				
				nodeManagers[i] = new NodeManager(nodeURLs[i], nodeSslURLs[i]);
				nodeMap.put(nodeURLs[i], nodeManagers[i]);
				nodeMap.put(nodeSslURLs[i], nodeManagers[i]);
				weights[i] = 1;
			}
			totalWeight = weights.length;
			lastUpdate = System.currentTimeMillis();	// set last Update timestamp
		}
	}
	
	/**
	 * @param name The name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return Returns the lastUpdate.
	 */
	public long getLastUpdate() {
		return lastUpdate;
	}
	
	/**
	 * @return Returns the nodeManagers.
	 */
	public NodeManager[] getNodeManagers() {
		return nodeManagers;
	}

	public void updateMdsInfos(MDSInfo[] mdsInfos) {
		if (null != mdsInfos) {
			String[] newNodeURLs = new String[mdsInfos.length];
			String[] newNodeSslURLs = new String[mdsInfos.length];
			NodeManager[] newNodeManagers = new NodeManager[mdsInfos.length];
			int[] newWeights = new int[mdsInfos.length];
			HashMap newNodeMap = new HashMap();
			for (int i = 0; i < mdsInfos.length; i++) {
				// create new node list
				newNodeURLs[i] = "http://" + mdsInfos[i].getMDSIPAddress() + ":"
						+ mdsInfos[i].getMDSPortNumber();
				newNodeSslURLs[i] = "https://" + mdsInfos[i].getMDSIPAddress() + ":"
				+ mdsInfos[i].getMDSSSLPortNumber();

				// Node managers are reused by plain URL, so a node that stays in the list keeps
				// its state and failure history across a refresh (its SSL URL is taken from the
				// new list); setMdsInfos instead builds all managers afresh.
				newNodeManagers[i] = (NodeManager) nodeMap.get(newNodeURLs[i]);
				if (null == newNodeManagers[i]) {
					newNodeManagers[i] = new NodeManager(newNodeURLs[i], newNodeSslURLs[i]);
				}
				newNodeManagers[i].setSslName(newNodeSslURLs[i]);
				
				// update node Map
				newNodeMap.put(newNodeURLs[i], newNodeManagers[i]);
				newNodeMap.put(newNodeSslURLs[i], newNodeManagers[i]);
				newWeights[i] = 1; // default weight
			}
			
			// place all new items into current RR Cluster item
			this.nodeURLs = newNodeURLs;
			this.nodeSslURLs = newNodeSslURLs;
			this.nodeManagers = newNodeManagers;
			this.nodeMap = newNodeMap;
			this.weights = newWeights;
			this.mdsInfos = mdsInfos;

			// managed by roundRobinCluster
			totalWeight = weights.length;
			lastUpdate = System.currentTimeMillis();
		}
	}

	/**
	 * @param lastUpdate The lastUpdate to set.
	 */
	public void setLastUpdate(long lastUpdate) {
		this.lastUpdate = lastUpdate;
	}
	
	/**
	 * @return Returns the offline.
	 */
	public final boolean isOffline() {
		return offline;
	}
	/**
	 * @param offline The offline to set.
	 */
	final void setOffline(boolean offline) {
		this.offline = offline;
	}
	
	/* (Non-javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return name +" - "+isOffline();
	}

	/**
	 * @param shouldTry
	 */
	synchronized public void setForceUpdate(boolean shouldTry) {
		// Also clears the offline flag; lastUpdate 0 makes Manager start a refresh on the next
		// lookup, and getOnlineNode probes the first node it reaches.
		setOffline(false);
		forceUpdate = shouldTry;
		if(shouldTry)
		{
			// force Update by setting last Update to long time ago
			setLastUpdate(0);
		}
	}
	synchronized public boolean isForceUpdate() {
		return forceUpdate;
	}
}
