/*
 * Tests that RoundRobinCluster probes a node before returning its URL and moves on to the next
 * node when the probe fails.
 */
package com.obvivio.activeportal.mds;

import static org.junit.Assert.assertEquals;

import com.obvivio.StandIn;
import com.obvivio.schemas.MDSInfo;
import com.obvivio.schemas.ServerState;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;

import org.junit.Test;

public class RoundRobinClusterTest {

	/**
	 * Every node is on localhost with 443 as its second port, is named n0, n1 and so on, and
	 * starts ONLINE.
	 */
	private static RoundRobinCluster cluster(int... ports) {
		MDSInfo[] infos = new MDSInfo[ports.length];
		for (int i = 0; i < ports.length; i++)
			infos[i] = new MDSInfo("localhost", ports[i], 443, "n" + i, ServerState.ONLINE);
		RoundRobinCluster c = new RoundRobinCluster();
		c.setMdsInfos(infos);
		return c;
	}

	@Test(timeout = 10000)
	public void aNodeWhoseProbeFailsIsSkipped() throws Exception {
		// A loopback socket with a backlog completes TCP connects without accept being called, so
		// the probe succeeds. The closed port comes first, so getting the live one shows the first
		// node was skipped.
		try (ServerSocket live = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
			RoundRobinCluster c = cluster(new URL(StandIn.closedPortUrl()).getPort(), live.getLocalPort());
			assertEquals("http://localhost:" + live.getLocalPort(), c.getNodeURL());
		}
	}

	@Test(timeout = 10000)
	public void aForcedSslLookupGetsTheSslUrl() throws Exception {
		// The HTTP port is closed, yet the forced lookup still returns an https URL built from the
		// host and the node's 443 port.
		RoundRobinCluster c = cluster(new URL(StandIn.closedPortUrl()).getPort());
		c.setForceUpdate(true);
		assertEquals("https://localhost:443", c.getSslNodeURL());
	}
}
