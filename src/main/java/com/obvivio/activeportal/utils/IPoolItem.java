/*
 * What ProxyPool needs from pooled items: URL key, reset and timeout.
 */
package com.obvivio.activeportal.utils;

public interface IPoolItem {
	String getServerURL();
	void resetProxy();
	int getTimeOut();
	void setTimeOut(int theTimeOut);
}
