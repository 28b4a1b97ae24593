/*
 * Tracks whether one node URL is worth trying, from the connect results reported to it. Successes
 * and failures arrive through setFailure. A failure streak takes the node offline only when a
 * failure comes at least failureThreshold after the streak's first failure. shouldTry lets an
 * offline node be tried again once retryInterval has passed since the latest recorded failure.
 */
package com.obvivio.web.roundrobin;

import java.net.Socket;
import java.net.URL;

public class NodeManager {
    
    public static final int STATE_OFFLINE = 0;
    public static final int STATE_ONLINE = 1;
    /**
     * 10 * 1000 = 10000 ms: within this window after a streak's first failure, failures leave the
     * state unchanged.
     */
    protected static final long failureThreshold = 10 * 1000L;
    /**
     * 4 * 1000 = 4000 ms: how long an offline node waits after its latest recorded failure before
     * shouldTry allows another attempt.
     */
    protected static final long retryInterval = 4 * 1000L;
    /**
     * New nodes start offline, so the first pick of each one probes it when the cluster's internal
     * check is on.
     */
    protected int nodeState = STATE_OFFLINE;

    private int nodeConnectFailure = 0;
    private long nodeConnectFailureEarliestTimeStamp = 0L;
    private long nodeConnectFailureLatestTimeStamp = 0L;
    private long nodeOnlineTimeStamp = 0L;
    protected String name;
    
    public NodeManager(String serverURL) {
        this.name = serverURL;
    }
    
    public boolean shouldTry() {
        long timeNow = System.currentTimeMillis();
        
        boolean isOnline = (nodeState == STATE_ONLINE) ? true : false;

        boolean needRetry = false;
        // The latest-failure time is set only from the second failure of a streak onward. Until
        // then it keeps its old value, starting at 0, so a node with no such failure counts as due
        // for a retry.
        if( !isOnline ) needRetry = timeNow - nodeConnectFailureLatestTimeStamp > retryInterval ? true : false;
        
        return isOnline || needRetry;
        
    }
    
    public void setFailure(boolean failure) {
        if( failure ) {
            MarkFailed();
        } else {
            MarkSucceed();
        }
    }   
    
    
    /**
     * The first failure of a streak stamps the earliest time and later failures stamp the latest.
     * Example: failures at 0 s and 12 s on an online node. The first is inside the 10 s window and
     * leaves it online; the second is past the window and takes it offline.
     */
    public void MarkFailed() {
        if( 0 == nodeConnectFailure ) {
            nodeConnectFailureEarliestTimeStamp = System.currentTimeMillis();
        } else {
            nodeConnectFailureLatestTimeStamp = System.currentTimeMillis();
        }
        nodeConnectFailure++;
        setServerState(STATE_OFFLINE);
    }
    
    /**
     * Ends the streak, so the next failure opens a new window.
     */
    public void MarkSucceed() {
        nodeConnectFailure = 0;
        setServerState(STATE_ONLINE);
    }
    
    protected boolean isServerFailedRecently() {
        return System.currentTimeMillis() - nodeConnectFailureEarliestTimeStamp < failureThreshold;
    }
    
    /**
     * Only real changes are applied. A move to offline inside the window is dropped, while a move
     * to online always goes through and stamps nodeOnlineTimeStamp.
     */
    private void setServerState(int state) {
        if( state != nodeState ) {
            boolean failedRecently = isServerFailedRecently();
            if( state == STATE_OFFLINE && failedRecently ) {
                return;
            }
            nodeState = state;
            if( STATE_ONLINE == nodeState ) {
                nodeOnlineTimeStamp = System.currentTimeMillis();
            }
        }
    }
    
    
    public static int debug = 1;
    public static void dbg(String msg) {
        if (debug > 0) {
            System.out.println(msg);
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNodeState() {
        return nodeState;
    }

    /**
     * Opens and closes a TCP connection to the URL's host and port, and returns true once the
     * connection was made. A URL without an explicit port gives port -1, which the Socket
     * constructor rejects, so such a URL reads as not listening.
     */
    public static boolean isServerListening(String serverURL) {
        Socket socket = null;
        try {
            URL url = new URL(serverURL);
            socket = new Socket(url.getHost(), url.getPort());
            socket.close();
        } catch (Exception e) {
        }
        return !(null == socket);
    }

    /**
     * @return Returns the nodeOnlineTimeStamp.
     */
    public long getNodeOnlineTimeStamp()
    {
        return nodeOnlineTimeStamp;
    }
    
}
