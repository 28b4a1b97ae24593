/*
 * Picks a node URL for a server URL. It keeps one RoundRobinCluster per cluster, built from the
 * MDS list the server returns over its SOAP port. clusterMap maps the cluster's own URL and every
 * node URL to the same cluster, so callers may pass either one. getNodeURL looks the cluster up,
 * builds it on first use, starts a background refresh when the cluster is stale or offline, and
 * then lets the cluster make the pick. Callers report connect results through setFailure, which
 * reaches the matching NodeManager, and getInstance hands out one shared Manager.
 */
package com.obvivio.web.roundrobin;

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

public class Manager {
    private static Logger logger = Logger.getLogger( Manager.class.getName() );
    /**
     * Counts getNodeURL calls, including calls made while disabled.
     */
    public static int requestCount = 0;
    /**
     * When false, getNodeURL never starts a refresh, so a cluster keeps the node list it was built
     * with.
     */
    public static boolean timedUpdate = true;
    /**
     * 500 * 60 * 10 = 300000 ms, so a cluster is refreshed at most every five minutes by age
     * alone.
     */
    private static long msUpdateInterval = 500L * 60L * 10L;
    /**
     * When true, getNodeURL returns the server URL unchanged and touches no cluster.
     */
    private static boolean disabled = false;
    /**
     * Every read and write of clusterMap locks on the map itself.
     */
    protected HashMap clusterMap = new HashMap();
    /**
     * Used as a set of the clusters built by getCluster; every value is null.
     */
    protected HashMap clusters = new HashMap();
    /**
     * Declared volatile so that the unlocked read in getInstance sees a fully built instance once
     * initInstance has published it.
     */
    protected static volatile Manager instance = null;
    
    /**
     * The fast path reads without a lock. Only early callers reach the synchronized initInstance,
     * which checks again so that just one Manager is made.
     */
    public static Manager getInstance() {
        if( instance != null ) {
            return instance;
        }
        initInstance();
        return instance;
    }
    
    protected Manager() {
    }
    
    /**
     * Refreshes one cluster off the request thread. getNodeURL moves lastUpdate forward before
     * starting it, so no second refresh starts in the meantime.
     */
    class UpdateClusterThread implements Runnable {
        RoundRobinCluster cluster;
        String serverURL;
        
        public UpdateClusterThread(RoundRobinCluster cluster, String serverURL) {
            this.cluster = cluster;
            this.serverURL = serverURL;
        }
        
        
        /**
         * Asks the cluster's known nodes first and falls back to the cluster URL. If neither
         * answers, the cluster is marked offline, and an offline cluster makes getNodeURL start
         * another refresh on its next call.
         */
        public void run() {
            if( null != updateCluster(cluster)) {
                synchronized (clusterMap) {
                    // Registers the cluster again under the URL it was requested by, because
                    // updateCluster registered it under the node URL that answered.
                    clusterMap.put(serverURL, cluster);
                }
                return;
            }
            MDSInfo[] infos = getMDSList(serverURL);
            if( null != infos ) {
                setClusterMdsInfos(cluster, serverURL, infos);
                synchronized (clusterMap) {
                    clusterMap.put(serverURL, cluster);
                }
            } else {
                cluster.setOffline(true);
            }
        }
    }
    
    /**
     * Returns null when no MDS list can be fetched for an unknown URL, or when the cluster finds
     * no usable node.
     */
    public String getNodeURL(String serverURL) {
        ++requestCount;
        if( disabled ) {
            return serverURL;
        }
        RoundRobinCluster cluster = null;
        synchronized( clusterMap ) {
            cluster = (RoundRobinCluster)clusterMap.get(serverURL);
        }
        if( null == cluster ) {
            // First use blocks on a SOAP call that fetches the MDS list.
            cluster = getCluster(serverURL);
        }
        
        String nodeURL = null;
        if( null != cluster ) {
            // The cheap unlocked test keeps most requests from taking the cluster lock. The test
            // is repeated under the lock so that, of several threads that see a stale cluster,
            // only the first starts a refresh. setForceUpdate holds the same monitor and zeroes
            // lastUpdate to make this test pass.
            if( timedUpdate && (System.currentTimeMillis() - cluster.getLastUpdate() > msUpdateInterval || cluster.isOffline())) {
                synchronized (cluster) {
                    if( System.currentTimeMillis() - cluster.getLastUpdate() > msUpdateInterval || cluster.isOffline()) {
                        // Stamping lastUpdate before the refresh runs makes the locked test fail
                        // for other threads while the refresh is still in progress.
                        cluster.setLastUpdate(System.currentTimeMillis());
                        UpdateClusterThread updateRunnable = new UpdateClusterThread(cluster, serverURL);
                        try {
                            (new Thread(updateRunnable)).start();
                        } catch( OutOfMemoryError e ) {
                            // If no thread can be created, the refresh runs here and this request
                            // waits for it.
                            updateRunnable.run();
                        }
                    }
                }
            }
            // Picks from whatever node list the cluster holds now, whether or not the refresh has
            // finished.
            nodeURL = cluster.getNodeURL();
        }
        return nodeURL;
    }
    
    /**
     * Only URLs present as keys reach a cluster. The cluster then ignores any URL that is not one
     * of its nodes, so reporting the cluster URL itself has no effect.
     */
    public void setFailure( String serverURL, boolean failed ) {
        RoundRobinCluster cluster;
        synchronized (clusterMap) {
            cluster = (RoundRobinCluster) clusterMap.get(serverURL);
        }
        if (null != cluster) {
            cluster.setFailure(serverURL, failed);
        }
    }
    
    /**
     * Has an effect only for a known URL. The next getNodeURL then sees lastUpdate at 0 and starts
     * a refresh, and the next pick probes and returns the first candidate node.
     */
    public void forceUpdate( String serverURL ) {
        RoundRobinCluster cluster;
        synchronized (clusterMap) {
            cluster = (RoundRobinCluster) clusterMap.get(serverURL);
        }
        if (null != cluster) {
            cluster.setForceUpdate(true);
        }
    }
    
    /**
     * Old node URLs are removed and new ones added under the same lock, so a node dropped from the
     * list stops resolving to the cluster. The loop bound equals newNodeURLs.length because
     * updateMdsInfos sizes that array from the same list.
     */
    public void setClusterMdsInfos(RoundRobinCluster cluster, String serverURL, MDSInfo[] mdsInfos) {
        cluster.setOffline(false);
        synchronized( clusterMap ) {
            String[] oldNodeURLs = cluster.getNodeURLs();
            for( int i = 0; i < oldNodeURLs.length; i++ ) {
                clusterMap.remove(oldNodeURLs[i]);
            }
            cluster.updateMdsInfos( mdsInfos );
            String[] newNodeURLs = cluster.getNodeURLs();
            clusterMap.put(serverURL, cluster);
            for( int i = 0; i < mdsInfos.length; i++ ) {
                clusterMap.put(newNodeURLs[i], cluster);
            }
        }
    }
    
    /**
     * Tries node URLs in array order and stops at the first that returns a list, using that node
     * URL as the registration key. Returns null both for a null cluster and when no node answers.
     */
    public RoundRobinCluster updateCluster(RoundRobinCluster cluster) {
        if( null == cluster ) {
            return cluster;
        }
        NodeManager[] managers = cluster.getNodeManagers();
        for( int i = 0; i < managers.length; i++ ) {
            String serverURL = managers[i].getName();
            MDSInfo[] infos = getMDSList(serverURL);
            if( null != infos ) {
                setClusterMdsInfos(cluster, serverURL, infos);
                return cluster;
            }
        }
        
        return null;
    }
    
    
    /**
     * A null array throws NullPointerException.
     */
    public static void printMDSInfos( MDSInfo[] infos ) {
        for( int i = 0; i < infos.length; i++ ) {
            printMDSInfo( infos[i] );
        }
    }
    
    public static void printMDSInfo( MDSInfo info ) {
        System.out.println( info );
        System.out.print( info.getMDSIPAddress() + "\t");
        System.out.print( info.getMDSPortNumber() + "\t");
        System.out.print( info.getServerName() + "\t");
        System.out.print( info.getServerState() + "");
        System.out.println();
    }
    
    /**
     * When the server gives no MDS list, this registers nothing and returns null.
     */
    protected RoundRobinCluster getCluster( String serverURL ) {
        MDSInfo[] infos = getMDSList( serverURL );
        RoundRobinCluster cluster = null;
        if( infos != null ) {
            cluster = new RoundRobinCluster();
            cluster.setName(serverURL);
            cluster.setMdsInfos(infos);
            String[] nodeURLs = cluster.getNodeURLs();
            synchronized( clusterMap ) {
                clusters.put( cluster, null );
                clusterMap.put( serverURL, cluster );
                for( int i = 0; i < infos.length; i++ ) {
                    clusterMap.put(nodeURLs[i], cluster);
                }
            }
        }
        return cluster;
    }
    
    /**
     * Being synchronized and static, it locks the Manager class, so first-time creation happens
     * one thread at a time.
     */
    synchronized private static void initInstance(){
        if (null == instance) {
            instance = new Manager();
        }
    }
    
    /**
     * Builds a fresh locator and port on every call. It asks for all servers, not only online
     * ones, so the cluster itself filters on each MDS state. A malformed URL, a service failure or
     * a remote failure is swallowed and ends as null, which callers read as no answer.
     */
    protected MDSInfo[] getMDSList(String serverURL) {
        ActuateAPIEx binding = new ActuateAPILocatorEx();
        ActuateSoapPort actuateSoap = null;
        GetSystemMDSInfo parameters = new GetSystemMDSInfo();
        parameters.setOnlineOnly(Boolean.FALSE);
        GetSystemMDSInfoResponse response = null;
        
        try {
            actuateSoap = binding.getActuateSoapPort(new URL(serverURL));
        } catch (ServiceException ex) {
        } catch (MalformedURLException e) {
        }
        
        try {
            if( null != actuateSoap ) {
                response = actuateSoap.getSystemMDSInfo(parameters);
            }
        } catch (RemoteException ex) {
        }
        if( null != response ) {
            ArrayOfMDSInfo arrayOfMDSInfo = null;
            arrayOfMDSInfo = response.getMDSInfoList();
            if( null != arrayOfMDSInfo) {
                return arrayOfMDSInfo.getMDSInfo();
            }
        }
        return null;
        
    }
    
    
    /**
     * Load test: starts ten TestClient threads on the shared instance and lets them run for 10 *
     * 60 * 1000 = 600000 ms. It then clears goon, so each client leaves its loop after its current
     * pass.
     */
    public static void main(String[] args) {
        
        int threads = 10;
        for( int i = 0 ; i < threads; i++ ) {
            ( new Thread( new TestClient() ) ).start();
        }
        try {
            Thread.sleep(10 * 60 * 1000);
        } catch (InterruptedException e) {
        }
        
        goon = false;
    }
    
    public static boolean goon = true;
    public static int debug = 0;

    public static void dbg(String msg) {
        if (debug > 0) {
            System.out.println(msg);
        }
    }
    
    public static boolean isDisabled() {
        return disabled;
    }
    
    public static void setDisabled(boolean disable) {
        Manager.disabled = disable;
    }

    public static long getMsUpdateInterval() {
        return msUpdateInterval;
    }

    public static void setMsUpdateInterval(long msUpdateInterval) {
        Manager.msUpdateInterval = msUpdateInterval;
    }
 
    /**
     * Copies the map under the lock so the stream writes happen without holding it. A cluster is
     * stored under its own URL and under each node URL, so it is written once per key, as several
     * tables.
     */
    public void writeMDSDetailsToHTML(OutputStream os) {
        HashMap map;
        synchronized( clusterMap ) {
            map = new HashMap(clusterMap);
        }
        try
        {
            for(Iterator i = map.keySet().iterator(); i.hasNext();)
            {
                os.write("<br/><br/>".getBytes());
                String key = (String)i.next();
                RoundRobinCluster cl = (RoundRobinCluster)map.get(key);
                MDSInfo mdsInfo[] = cl.getMdsInfos();
                os.write("<table>".getBytes());

                os.write("<tr>".getBytes());
                os.write("<td align=\"center\" colspan=\"3\">".getBytes());
                // The header shows the key and the cluster's offline flag.
                os.write((key + " - " + cl.isOffline()).getBytes());
                os.write("</td>".getBytes());
                os.write("</tr>".getBytes());

                for(int j = 0; j < mdsInfo.length; j++)
                {
                    os.write("<tr>".getBytes());
                    os.write("<td>".getBytes());
                    os.write(mdsInfo[j].getMDSIPAddress().getBytes());
                    os.write("</td>".getBytes());
                    os.write("<td>".getBytes());
                    os.write(("" + mdsInfo[j].getMDSPortNumber()).getBytes());
                    os.write("</td>".getBytes());
                    os.write("<td>".getBytes());
                    // Any state other than ONLINE, PASSIVE included, prints as offline.
                    os.write(mdsInfo[j].getServerState().equals(ServerState.ONLINE) ? "online".getBytes() : "offline".getBytes());
                    os.write("</td>".getBytes());
                    os.write("</tr>".getBytes());
                }

                os.write("</table>".getBytes());
            }

        }
        catch(IOException e)
        {
            // An IOException stops the output partway and is printed, not rethrown.
            e.printStackTrace();
        }
    }
 
}
