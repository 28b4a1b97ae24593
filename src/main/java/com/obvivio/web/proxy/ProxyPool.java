package com.obvivio.web.proxy;

import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The base class for proxy pools
 */
public abstract class ProxyPool {
	public ProxyPool() {
	}

	/**
	 * Get the dictionary of pooled proxy objects, keyed by server URL.
	 * @return			The dictionary.
	 */
	protected abstract Hashtable<String, Vector<IPoolItem>> getPoolDict();

	/**
	 * Create a pool item.
	 * @param serverURL	The server URL of the item.
	 * @return			The new item.
	 */
	protected abstract IPoolItem createPoolItem(String serverURL);

	/**
	 * Number of proxies currently handed out.
	 */
	private volatile int busyProxyCount = 0;

	/**
	 * get the proxy object from the pool of objects
	 * 
	 * Must use synchronize or the busyProxyCount will count wrong.
	 * 
	 * @return the proxy, or null if waiting for a released proxy was interrupted
	 */
	public synchronized IPoolItem getProxyObject(String serverURL) {
		Vector<IPoolItem> proxies = getPoolDict().get(serverURL);
		IPoolItem item = null;

		if (proxies != null) {
			if (proxies.size() > 0) {
				item = retrieveCachedProxy(proxies, serverURL);
			} else {
				// The busy count covers proxies handed out for every server URL, so maxPoolSize
				// caps the total across all URLs, not each URL.
				if(busyProxyCount < maxPoolSize){
					// Create a new proxy
					createProxy4Pool(proxies,serverURL);					
				}else{
					// This loops rather than waiting once, because notifyAll wakes every waiter.
					// Another thread may take the freed proxy first, or the release may have been
					// for a different URL.
					while(proxies.size()<=0){
						try{
							logger.warning("The number of proxies that are used reaches the maximum pool size. Waiting for proxy realse ...");						
							// wait() gives up the monitor, so releaseProxyObject can run and call
							// notifyAll.
							wait();
						}catch(InterruptedException ie){
							logger.log(Level.SEVERE, "Waiting for proxy release was interrupted!", ie);
							return null;
						}
					}					
				}
				item = retrieveCachedProxy(proxies, serverURL);
			}
		} else {
			// Create a pool object for this proxy.
			proxies = new Vector<IPoolItem>(minPoolSize);
			for (int i = 0; i < minPoolSize; i++) {
				createProxy4Pool(proxies,serverURL);
			}
			getPoolDict().put(serverURL, proxies);
			item = retrieveCachedProxy(proxies, serverURL);

		}

		return item;
	}

	private void createProxy4Pool(Vector<IPoolItem> proxies, String serverURL) {
		IPoolItem proxyItem = createPoolItem(serverURL);
		// A pool timeout of zero or less leaves each new item at its own default.
		if(timeOut>0) proxyItem.setTimeOut(timeOut);
		proxies.addElement(proxyItem);
		logger.log(Level.INFO, "New proxy instance is created for the pool.\t\tPoolSize:{0} BusyProxyCount:{1} ServerURL:{2}", new Object[] {proxies.size(),busyProxyCount,serverURL});
	}

	private IPoolItem retrieveCachedProxy(Vector<IPoolItem> proxies,
			String serverURL) {
		IPoolItem item;
		// Taking the last element avoids shifting the vector, so the most recently released proxy
		// is reused first.
		item = proxies.remove(proxies.size()-1);
		busyProxyCount++;
		logger.log(Level.INFO, "Cached proxy instance is retrieved from the pool.\t\tPoolSize:{0} BusyProxyCount:{1} ServerURL:{2}", new Object[] {proxies.size(),busyProxyCount,serverURL});
		return item;
	}

	public int getBusyProxyCount() {
		return busyProxyCount;

	}

	/**
	 * Put the proxy object back into the pool for reuse
	 * 
	 * @param item
	 *            The proxy to add to the pool
	 */

	public synchronized void releaseProxyObject(IPoolItem item) {
		// The proxy is reset before it is pooled again, so the next borrower does not inherit its
		// session state.
		item.resetProxy();
		Vector<IPoolItem> proxies = getPoolDict().get(item.getServerURL());
		if (proxies.size() < maxPoolSize) {
			proxies.addElement(item);
			busyProxyCount--;
			logger.log(Level.INFO, "Proxy instance is reset and released.\t\t\tPoolSize:{0} BusyProxyCount:{1} ServerURL:{2}", new Object[] {proxies.size(),busyProxyCount, item.getServerURL()});
			notifyAll();
		}
	}

	// Default values for max/min pool size.
	protected int maxPoolSize = 100;

	private static final Logger logger = Logger
			.getLogger(ProxyPool.class.getName());


	public int getMaxPoolSize() {
		return maxPoolSize;
	}

	public void setMaxPoolSize(int maxPoolSize) {
		this.maxPoolSize = maxPoolSize;
	}

	protected int minPoolSize = 5;

	public int getMinPoolSize() {
		return minPoolSize;
	}

	public void setMinPoolSize(int minPoolSize) {
		this.minPoolSize = minPoolSize;
	}
	protected int timeOut = 0;
	public int getTimeOut() {
		return timeOut;
	}
	/**
	 * Set Soap Timeout
	 * 
	 * @param timeOut
	 *            Soap Timeout
	 */
	public void setTimeOut(int timeOut) {
		this.timeOut = timeOut;
	}

}// end of ProxyPool
