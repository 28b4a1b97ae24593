package com.obvivio.activeportal.mds;

import java.net.Socket;
import java.net.URL;

/**
 * 
 * This is the node manager in charge of each node of a cluster.  If any problems arise with a node, this
 * manager marks the node as down.  A node that is down is tried again after a retry interval.
 *
 */

public class NodeManager {

	final static public int STATE_OFFLINE = 0;
	final static public int STATE_ONLINE = 1;

	// 10 seconds. Resolve node failure ASAP.
	protected final static long failureThreshold = 10*1000; // 10 sec
	// 4 sec. We want to resolve node failure as quickly as possible
	protected final static long retryInterval = 4*1000;		// 4 sec
	
	// Keep track of our node state
	// Set to offline initially to trigger a check to see if it is online
	protected int nodeState = STATE_OFFLINE;

	// this is the URL associated with the node being managed by this node manager
	protected String name;
	protected String sslName;
	
	// number of failures since the last success
	private int nodeConnectFailure = 0;
	// time-stamp of the first failure since the last success
	private long nodeConnectFailureEarliestTimeStamp= 0;
	// time-stamp of the latest failure after the first one
	private long nodeConnectFailureLatestTimeStamp = 0;
	// time node was last marked online
	private long nodeOnlineTimeStamp = 0;

    /**
     * @param nodeURL
     * @param sslNodeURL
     */
    public NodeManager(String nodeURL, String sslNodeURL) {
        this.name = nodeURL;
        this.sslName = sslNodeURL;
    }

	/*
	 * returns false if it is not a good time to check the current node for existence
	 */
	public boolean shouldTry() {
		long currentTime = System.currentTimeMillis();
		boolean goodTime = (nodeState == NodeManager.STATE_ONLINE);
		if (!goodTime) {
			// An online node is always tried; an offline one only after more than 4000 ms since
			// the latest failure stamp.
			goodTime = (currentTime - nodeConnectFailureLatestTimeStamp) > retryInterval;
		}
		return goodTime;
	}

	/*
	 * marks the node as failed or as succeeded
	 */

	public void setFailure(boolean isFailed) 
	{
		if (isFailed)
		{
			MarkFailed();
		}
		else
		{
			MarkSucceed();
		}
	}
	
	public void MarkFailed() 
	{
		// The first failure records only the earliest stamp; the latest stamp is written from the
		// second failure on. A success resets only the counter, so the next failure starts a new
		// window.
		if (0 == nodeConnectFailure)
		{
			// Note when the first failure occurs
			nodeConnectFailureEarliestTimeStamp = System.currentTimeMillis();
		}
		else
		{
			// Note the last failure
			nodeConnectFailureLatestTimeStamp = System.currentTimeMillis();
		}
		
		nodeConnectFailure++;
		// Mark the node as down
		setServerState(STATE_OFFLINE);
	}

	public void MarkSucceed() 
	{
		// Reset the number of failures
		nodeConnectFailure = 0;
		// Mark the server as up again if it is not
		setServerState(STATE_ONLINE);
	}

	/* 
	 * returns true if the first failure since the last success happened
	 * less than failureThreshold ago.
	 */	
	protected boolean isServerFailedRecently() {
		// Before any failure the earliest stamp is 0, so the difference is the current time and
		// the result is false.
		long failureTime = System.currentTimeMillis()
				- this.nodeConnectFailureEarliestTimeStamp;
		return failureTime < failureThreshold ;
	}

	/*
	 * asserts state from an action/result only if the state is changing otherwise
	 * no action is taken.
	 */
	private void setServerState(final int newState) {

		// only take affect if state is changing
		if (newState != nodeState) {
			// A node goes offline only once failures continue past 10000 ms after the first one:
			// failures at t=0 and t=3s leave it online, a failure at t=12s takes it offline.
			boolean recentFailures = isServerFailedRecently();
			// Don't put the server down if we had just recently failed either.
			if (newState == STATE_OFFLINE && recentFailures) {
				return;
			}
			nodeState = newState;
			// Note when the node is marked online
			if (STATE_ONLINE == nodeState) {
				nodeOnlineTimeStamp = System.currentTimeMillis();
			}
		}
	}

	// returns true if a socket can be opened to the host and port of the url
	public static boolean isServerListening(String url) {
		// socket is assigned only when the connection opens, so any failure, including a URL
		// without an explicit port (getPort gives -1), yields false.
		Socket socket = null;
		try {
			URL nodeURL = new URL(url);
			String host = nodeURL.getHost();
			int port = nodeURL.getPort();
			socket = new Socket(host, port);
			socket.close();
		} catch (Exception e) {
		}
		return socket != null;
	}

	// debugger dumps
	public static int debug = 1;

	public static void dbg(String s) {
		if (debug > 0)
			System.out.println(s);
	}

	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}
	/**
	 * @return Returns the sslName.
	 */
	public String getSslName() {
		return sslName;
	}
	/**
	 * @param name The name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @param sslName The sslName to set.
	 */
	public void setSslName(String sslName) {
		this.sslName = sslName;
	}
	/**
	 * @return Returns the nodeState.
	 */
	public int getNodeState() {
		return nodeState;
	}

	public long getNodeOnlineTimeStamp() {
		return nodeOnlineTimeStamp;
	}
}
