/*
 * Keeps a list of idle pooled items per server URL and lends them out under the pool's lock. The
 * first request for a URL builds minPoolSize items at once. Later requests take the last idle
 * item, or create a new one while fewer than maxPoolSize are busy, or else wait until
 * releaseProxyObject returns one and calls notifyAll. busyProxyCount counts items lent out across
 * all URLs. Subclasses supply the URL table and the item factory.
 */
package com.obvivio.activeportal.utils;

import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ProxyPool
{
	/**
	 * Bounds both the busy count, above which no new item is created, and the length of an idle
	 * list on release.
	 */
	protected int maxPoolSize = 100;

	/**
	 * Read only on a URL's first request; it must be at least 1, since one item is taken right
	 * after the list is filled.
	 */
	protected int minPoolSize = 5;

	/**
	 * Zero leaves items at their own timeout; a positive value is applied to each newly created
	 * item, not to ones already pooled.
	 */
	protected int timeOut = 0;

	/**
	 * Shared by every URL of this pool: once maxPoolSize items are busy in total, a request for
	 * any URL with an empty list waits until an item for that URL comes back. volatile lets
	 * getBusyProxyCount read it without the lock.
	 */
	private volatile int busyProxyCount = 0;

	protected abstract IPoolItem createPoolItem( String serverURL );

	protected abstract Hashtable<String, Vector<IPoolItem>> getPoolDict();

	public synchronized IPoolItem getProxyObject( String serverURL )
	{
		Vector<IPoolItem> pool = getPoolDict().get( serverURL );
		if ( pool != null )
		{
			if ( pool.size() > 0 )
			{
				return retrieveCachedProxy( pool, serverURL );
			} else
			{
				final Logger logger = Logger.getLogger( ProxyPool.class.getName() );
				if ( busyProxyCount < maxPoolSize )
				{
					createProxy4Pool( pool, serverURL );
				} else
				{
					// Rechecked after each wake, because notifyAll wakes waiters for every URL and
					// another thread may take the returned item first; wait releases the pool's
					// lock meanwhile.
					while ( pool.size() <= 0 )
					{
						try
						{
							logger.info( "The number of proxies that are used reaches the maximum pool size. Waiting for proxy release ..." );
							wait();
						} catch ( InterruptedException ex )
						{
							logger.log( Level.SEVERE, "Waiting for proxy release was interrupted!", ex );
							// An interrupt returns null instead of an item, so callers must handle
							// null.
							return null;
						}
					}
				}
				return retrieveCachedProxy( pool, serverURL );
			}
		} else
		{
			// Example: with minPoolSize 5 the first request makes 5 items, lends one and leaves 4
			// idle, with busyProxyCount up by 1.
			pool = new Vector<IPoolItem>( minPoolSize );
			for ( int i = 0; i < minPoolSize; i++ )
			{
				createProxy4Pool( pool, serverURL );
			}
			// If an item constructor throws, no list is stored for the URL and the next request
			// tries again from scratch.
			getPoolDict().put( serverURL, pool );
			return retrieveCachedProxy( pool, serverURL );
		}
	}

	private void createProxy4Pool( Vector<IPoolItem> pool, String serverURL )
	{
		IPoolItem item = createPoolItem( serverURL );
		if ( timeOut > 0 )
		{
			item.setTimeOut( timeOut );
		}

		pool.addElement( item );

		final Logger logger = Logger.getLogger( ProxyPool.class.getName() );
		logger.log( Level.FINE, "New proxy instance is created for the pool." + "\t\tPoolSize:{0} BusyProxyCount:{1} ServerURL:{2}",
				new Object[] { pool.size(), busyProxyCount, serverURL } );
	}

	private IPoolItem retrieveCachedProxy( Vector<IPoolItem> pool, String serverURL )
	{
		try
		{
			// Removing the last element avoids shifting the vector, and since releases append at
			// the end, the most recently released item is reused first.
			IPoolItem item = pool.remove( pool.size() - 1 );
			busyProxyCount += 1;
			final Logger logger = Logger.getLogger( ProxyPool.class.getName() );
			logger.log( Level.FINE, "Cached proxy instance is retrieved from the pool." + "\t\tPoolSize:{0} BusyProxyCount:{1} ServerURL:{2}",
					new Object[] { pool.size(), busyProxyCount, serverURL } );

			return item;
		} catch ( RuntimeException ex )
		{
			final Logger logger = Logger.getLogger( ProxyPool.class.getName() );
			logger.log( Level.SEVERE, "ImpossibleE", ex );
			throw ex;
		}
	}

	public int getBusyProxyCount()
	{
		return busyProxyCount;
	}

	/**
	 * The item must come from this pool, since its URL's list must already exist. The busy count
	 * is always lowered; only when the idle list has room is the item kept and waiters woken.
	 */
	public synchronized void releaseProxyObject( IPoolItem anIdapi )
	{
		// Reset runs first so an item kept for reuse never carries the previous caller's session.
		anIdapi.resetProxy();
		Vector<IPoolItem> pool = getPoolDict().get( anIdapi.getServerURL() );
		busyProxyCount -= 1;
		if ( pool.size() < maxPoolSize )
		{
			pool.addElement( anIdapi );
			final Logger logger = Logger.getLogger( ProxyPool.class.getName() );
			logger.log( Level.FINE, "Proxy instance is reset and released." + "\t\t\tPoolSize:{0} BusyProxyCount:{1} ServerURL:{2}", new Object[] {
					pool.size(), busyProxyCount, anIdapi.getServerURL() } );

			// Wakes every waiter for every URL; those whose list is still empty go back to
			// waiting.
			notifyAll();
		}
	}

	public int getMaxPoolSize()
	{
		return maxPoolSize;
	}

	/**
	 * A new limit does not trim existing idle lists; it only affects later creation and release
	 * checks.
	 */
	public void setMaxPoolSize( int poolSize )
	{
		maxPoolSize = poolSize;
	}

	public int getMinPoolSize()
	{
		return minPoolSize;
	}

	public void setMinPoolSize( int poolSize )
	{
		minPoolSize = poolSize;
	}

	public int getTimeOut()
	{
		return timeOut;
	}

	public void setTimeOut( int theTimeOut )
	{
		timeOut = theTimeOut;
	}

}
