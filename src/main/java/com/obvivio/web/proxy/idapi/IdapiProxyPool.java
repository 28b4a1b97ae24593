package com.obvivio.web.proxy.idapi;

import com.obvivio.web.proxy.IPoolItem;
import com.obvivio.web.proxy.ProxyPool;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The pool of proxies for access to the iServer
 */
public class IdapiProxyPool extends ProxyPool {
	/**
	 * This is created once when the class loads, and the private constructor blocks other
	 * instances, so all callers share one pool dictionary.
	 */
	private static IdapiProxyPool theInstance = new IdapiProxyPool();

	// Pools of proxies keyed by server URL
	private Hashtable<String, Vector<IPoolItem>> poolDic = new Hashtable<String, Vector<IPoolItem>>();

	private IdapiProxyPool() {
	} // end of IdapiProxyPool

	@Override
	protected Hashtable<String, Vector<IPoolItem>> getPoolDict() {
		return poolDic;
	}

	@Override
	protected IPoolItem createPoolItem(String serverURL) {
		return new IdapiProxy(serverURL);
	}

	public static IdapiProxyPool getInstance() {
		return theInstance;
	}

}
