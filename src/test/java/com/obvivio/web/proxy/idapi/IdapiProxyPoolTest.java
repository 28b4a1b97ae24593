/*
 * Takes a proxy from the shared pool for the StandIn URL and calls getSystemMDSInfo through it. It
 * expects the first node to carry the server's port. After a release, the same URL must give back
 * the same object. The final release hands it back to the pool.
 */
package com.obvivio.web.proxy.idapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obvivio.StandIn;
import com.obvivio.schemas.GetSystemMDSInfo;
import com.obvivio.schemas.MDSInfo;

import org.junit.Test;

public class IdapiProxyPoolTest {

	@Test
	public void pooledProxyReachesTheServerAndIsReused() throws Exception {
		IdapiProxyPool pool = IdapiProxyPool.getInstance();
		IdapiProxy proxy = (IdapiProxy) pool.getProxyObject(StandIn.url());
		proxy.getActuateAPI().setAuthId("test-auth");
		MDSInfo node = proxy.getProxyPort().getSystemMDSInfo(new GetSystemMDSInfo()).getMDSInfoList().getMDSInfo()[0];
		assertEquals(StandIn.server().getPort(), node.getMDSPortNumber());
		pool.releaseProxyObject(proxy);
		assertSame(proxy, pool.getProxyObject(StandIn.url()));
		pool.releaseProxyObject(proxy);
	}
}
