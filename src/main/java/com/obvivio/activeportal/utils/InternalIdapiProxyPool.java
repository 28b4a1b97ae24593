/*
 * Eagerly created singleton ProxyPool whose items are InternalIdapiProxy objects; its own URL
 * table keeps these idle lists and limits separate from IdapiProxyPool's.
 */
package com.obvivio.activeportal.utils;

import java.util.Hashtable;
import java.util.Vector;

public class InternalIdapiProxyPool extends ProxyPool
{
	private static InternalIdapiProxyPool thePool = new InternalIdapiProxyPool();

	private Hashtable<String, Vector<IPoolItem>> poolDic = new Hashtable<String, Vector<IPoolItem>>();

	private InternalIdapiProxyPool()
	{
	}

	public static InternalIdapiProxyPool getInstance()
	{
		return thePool;
	}

	protected Hashtable<String, Vector<IPoolItem>> getPoolDict()
	{
		return poolDic;
	}

	protected IPoolItem createPoolItem( final String theServerURL )
	{
		return new InternalIdapiProxy( theServerURL );
	}

}
