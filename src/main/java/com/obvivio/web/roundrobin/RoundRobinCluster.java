/*
 * Holds the nodes of one cluster, built from an MDS list, and picks one node per request.
 * mdsInfos, nodeURLs, nodeManagers and weights are parallel arrays over the same index, and
 * nodeMap maps each node URL to its NodeManager. setMdsInfos builds all of these fresh, while
 * updateMdsInfos keeps the NodeManager, and so the failure history, of each URL that stays listed.
 * Each pick starts from a shared atomic counter and scans forward to the first usable node, and
 * Manager reads and sets lastUpdate, offline and forceUpdate to decide when to refresh.
 */
package com.obvivio.web.roundrobin;

import com.obvivio.schemas.MDSInfo;
import com.obvivio.schemas.ServerState;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class RoundRobinCluster {
    
    /**
     * Static, so the setting applies to every cluster at once.
     */
    protected static boolean doInternalCheck = true;
    
    private MDSInfo[] mdsInfos;
    private String[] nodeURLs;
    private NodeManager[] nodeManagers;
    private HashMap nodeMap = new HashMap();

    /**
     * Shared by getNodeURL and weightedGetNodeURL; getAndIncrement gives each concurrent caller
     * its own starting point.
     */
    private AtomicInteger index = new AtomicInteger();    
    private String name;
    /**
     * Starts at construction time, so a new cluster counts as fresh for a full update interval.
     */
    private long lastUpdate = System.currentTimeMillis();

    private boolean offline = false;
    private boolean forceUpdate = false;
    
    private int[] weights;
    private int totalWeight;
    
    
    /**
     * Scans every node once, starting from start modulo the node count. floorMod keeps the index
     * in range even after the int counter wraps negative; with three nodes, start 7 tries nodes 1,
     * 2, then 0. Returns null when no node qualifies, including for an empty list. Each call ends
     * by clearing forceUpdate and, through setForceUpdate, the offline flag.
     */
    private String getOnlineNode(int start) {
        String nodeUrl = null;
        for( int i = 0; i < nodeManagers.length; i++ ) {
            int iManager = Math.floorMod( start + i, nodeManagers.length );
            NodeManager manager = nodeManagers[iManager];
            boolean toTry = manager.shouldTry();
            int state = manager.getNodeState();
            
            boolean mdsOnline = ServerState.ONLINE.equals(mdsInfos[iManager].getServerState());
            boolean mdsPassive = ServerState.PASSIVE.equals(mdsInfos[iManager].getServerState());
            // A node is a candidate when its MDS state is ONLINE or PASSIVE and its NodeManager
            // allows a try. While forceUpdate is set, every node is a candidate.
            if( (mdsOnline || mdsPassive) && toTry || isForceUpdate() ) {
                // A probed node is returned only if the probe brought it online.
                if( (NodeManager.STATE_OFFLINE == state && doInternalCheck ) || isForceUpdate() ) {
                    // A failed probe inside the NodeManager's threshold window may leave its state
                    // unchanged.
                    boolean failed = ! NodeManager.isServerListening( manager.getName() );
                    manager.setFailure( failed );
                    // Under forceUpdate the first candidate is returned whatever the probe found.
                    if( isForceUpdate() ) {
                        nodeUrl = manager.getName();
                        break;
                    }
                    if( NodeManager.STATE_ONLINE == manager.getNodeState() ) {
                        nodeUrl = manager.getName();
                        break;
                    }
                } else {
                    // A node that is online, or any node when the internal check is off, is
                    // returned without a probe.
                    nodeUrl = manager.getName();
                    break;
                }
            }
        }
        setForceUpdate(false);
        return nodeUrl;
    }
    
    /**
     * Example weights {2,1}: totalWeight 3, so w 0 and 1 pick node 0 and w 2 picks node 1. An
     * empty node list makes the modulo by totalWeight throw ArithmeticException.
     */
    public String weightedGetNodeURL() {
        int w = Math.floorMod( index.getAndIncrement(), totalWeight );
        int iManager = 0;
        int weightedSum = weights[iManager];
        // w is below totalWeight, the sum of all weights, so the loop stops before the index
        // passes the last node. With every weight at 1, as both setters assign, the chosen index
        // equals w.
        while( weightedSum <= w ) {
            iManager++;
            weightedSum += weights[iManager];
        }
        return getOnlineNode( iManager );
    }
    
    /**
     * Consecutive calls start at consecutive nodes; when a node is skipped, the pick moves on to
     * the next usable one.
     */
    public String getNodeURL() {
        return getOnlineNode( index.getAndIncrement() );
    }
    
    
    /**
     * URLs that are not among this cluster's nodes are ignored.
     */
    public void setFailure( String nodeURL, boolean failed ) {
        NodeManager nm = (NodeManager)nodeMap.get(nodeURL);
        if( null != nm ) {
            nm.setFailure(failed);
        }
    }
    
    public void printOnlineNodes() {
        for( int i = 0; i < nodeManagers.length; i++ ) {            
            NodeManager manager = nodeManagers[i];
            System.out.println("node[" + i + "]\t" + manager.getName() + "\ttry: " + manager.shouldTry() + "\t" + manager.getNodeState());
        }
    }
    
    public static boolean isDoInternalCheck() {
        return doInternalCheck;
    }

    public static void setDoInternalCheck( boolean check ) {
        RoundRobinCluster.doInternalCheck = check;
    }
    
    public String[] getNodeURLs() {
        return nodeURLs;
    }
    
    public String getName() {
        return name;
    }

    public static int debug = 0;
    public static void dbg(String msg) {
        if (debug > 0) {
            System.out.println(msg);
        }
    }

    public MDSInfo[] getMdsInfos() {
        return mdsInfos;
    }

    public void setMdsInfos(MDSInfo[] mdsInfos) {
        if( null != mdsInfos ) {
            this.mdsInfos = mdsInfos;
            nodeMap.clear();
            nodeURLs = new String[mdsInfos.length];
            nodeManagers = new NodeManager[mdsInfos.length];
            weights = new int[nodeManagers.length];
            for( int i = 0; i < mdsInfos.length; i++ ) {
                nodeURLs[i] = "http://" + mdsInfos[i].getMDSIPAddress() + ":" + String.valueOf( mdsInfos[i].getMDSPortNumber() );
                nodeManagers[i] = new NodeManager(nodeURLs[i]);
                nodeMap.put(nodeURLs[i], nodeManagers[i]);
                weights[i] = 1;
            }
            totalWeight = weights.length;
            lastUpdate = System.currentTimeMillis();
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    /**
     * @return Returns the nodeManagers.
     */
    public NodeManager[] getNodeManagers() {
        return nodeManagers;
    }
    
    /**
     * Builds new arrays and a new map before assigning them, and a null list changes nothing.
     */
    public void updateMdsInfos(MDSInfo[] mdsInfos) {
        if( null != mdsInfos ) {
            String[] newNodeURLs = new String[mdsInfos.length];
            NodeManager[] newNodeManagers = new NodeManager[mdsInfos.length];
            int[] newWeights = new int[mdsInfos.length];
            HashMap newNodeMap = new HashMap();
            
            for( int i = 0; i < mdsInfos.length; i++ ) {
                newNodeURLs[i] = "http://" + mdsInfos[i].getMDSIPAddress() + ":" + String.valueOf( mdsInfos[i].getMDSPortNumber() );
                // Reusing the NodeManager of a URL that stays listed carries its online state and
                // failure streak across a refresh.
                newNodeManagers[i] = (NodeManager)nodeMap.get(newNodeURLs[i]);
                if( null == newNodeManagers[i] ) {
                    newNodeManagers[i] = new NodeManager(newNodeURLs[i]);
                }
                newNodeMap.put(newNodeURLs[i], newNodeManagers[i]);
                newWeights[i] = 1;
            }
            nodeURLs = newNodeURLs;
            nodeManagers = newNodeManagers;
            nodeMap = newNodeMap;
            weights = newWeights;
            this.mdsInfos = mdsInfos;
            totalWeight = weights.length;
            lastUpdate = System.currentTimeMillis();
        }
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }


    /**
     * @return Returns the offline.
     */
    final public boolean isOffline() {
        return offline;
    }
    /**
     * @param offline The offline to set.
     */
    final void setOffline(boolean offline) {
        this.offline = offline;
    }
    
    public String toString() {
        return name + " - " + isOffline();
    }
    
    /**
     * Synchronized on the cluster, the same monitor Manager takes before starting a refresh.
     * Setting true zeroes lastUpdate, so Manager's next age test starts a refresh. Either value
     * also clears the offline flag.
     */
    synchronized public void setForceUpdate( boolean force ) {
        setOffline( false );
        forceUpdate = force;
        if( forceUpdate ) {
            setLastUpdate( 0L );
        }
    }

    synchronized public boolean isForceUpdate() {
        return forceUpdate;
    }
    
}
