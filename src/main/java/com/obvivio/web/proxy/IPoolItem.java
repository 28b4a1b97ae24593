package com.obvivio.web.proxy;

/**
 * The interface of the items in the proxy pool.
 */
public interface IPoolItem {
	/**
	 * The server URL.
	 * 
	 * @return	The server URL this item is bound to.
	 */
	public String getServerURL();

	/**
	 * Reset the proxy object.
	 */
	public void resetProxy();
	/**
	 * Get SOAP Timeout value
	 * @return	Soap timeout
	 */
	
	public int getTimeOut();
	/**
	 * Set SOAP Timeout
	 * @param timeout	Soap timeout
	 */
	
	public void setTimeOut(int timeout);
}
