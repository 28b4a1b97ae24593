/*
 * Eagerly created singleton ProxyPool whose items are IdapiProxy objects; its own URL table keeps
 * its idle lists and limits apart from other ProxyPool subclasses.
 */
package com.obvivio.activeportal.utils;

import java.util.Hashtable;
import java.util.Vector;

public class IdapiProxyPool extends ProxyPool
{
	private static IdapiProxyPool thePool = new IdapiProxyPool();

	private Hashtable<String, Vector<IPoolItem>> poolDic = new Hashtable<String, Vector<IPoolItem>>();

	private IdapiProxyPool()
	{
	}

	public static IdapiProxyPool getInstance()
	{
		return thePool;
	}

	protected Hashtable<String, Vector<IPoolItem>> getPoolDict()
	{
		return poolDic;
	}

	protected IPoolItem createPoolItem( final String theServerURL )
	{
		return new IdapiProxy( theServerURL );
	}

}
