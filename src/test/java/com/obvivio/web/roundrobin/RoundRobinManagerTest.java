/*
 * Drives the round-robin Manager and RoundRobinCluster against the StandIn server, which reports
 * itself as the only node, and against a URL whose port is closed. The tests cover routing after a
 * failure mark and after a forced update, the HTML node report, ten concurrent clients, a pick
 * counter at Integer.MAX_VALUE, and a node that cannot be reached.
 */
package com.obvivio.web.roundrobin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obvivio.StandIn;
import com.obvivio.schemas.MDSInfo;
import com.obvivio.schemas.ServerState;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class RoundRobinManagerTest {

	@Test
	public void routesToTheStandInThroughFailureAndForcedUpdateAndWritesItsNodes() throws Exception {
		Manager m = Manager.getInstance();
		String url = StandIn.url();
		// With one node on the same host and port, the node URL is expected to equal the cluster
		// URL.
		assertEquals(url, m.getNodeURL(url));
		m.setFailure(url, true);
		// Marking the cluster as failed must not stop it from routing to its only node.
		assertEquals(url, m.getNodeURL(url));
		m.forceUpdate(url);
		assertEquals(url, m.getNodeURL(url));
		ByteArrayOutputStream html = new ByteArrayOutputStream();
		m.writeMDSDetailsToHTML(html);
		// The cluster row shows its URL and the failure flag, which reads false again after
		// forceUpdate even though setFailure(url, true) ran.
		assertTrue(html.toString().contains("<td align=\"center\" colspan=\"3\">" + url + " - false</td>"));
		assertTrue(html.toString().contains("<td>localhost</td><td>" + StandIn.server().getPort() + "</td><td>online</td>"));
	}

	@Test
	public void noServerGivesNoNode() throws Exception {
		// Nothing listens on this port, so no node can be found and null comes back.
		assertNull(Manager.getInstance().getNodeURL(StandIn.closedPortUrl()));
	}

	@Test(timeout = 20000)
	public void loadTestClientsGetANodeAndConnect() throws Exception {
		List<TestClient> clients = new ArrayList<TestClient>();
		for (int i = 0; i < 10; i++) {
			clients.add(new TestClient());
			clients.get(i).clusterURL = StandIn.url();
		}
		// runClients gets a lambda that totals the clients' successes and a lambda that sets
		// Manager.goon, the switch the clients read. The 20-second timeout bounds the whole run.
		StandIn.runClients(clients, () -> clients.stream().mapToInt(c -> c.succeed).sum(), on -> Manager.goon = on);
		assertEquals(0, clients.stream().mapToInt(c -> c.failed).sum());
	}

	@Test
	public void clusterKeepsItsNodesOnNullAndPicksPastTheCounterWrap() throws Exception {
		MDSInfo node = new MDSInfo("localhost", StandIn.server().getPort(), 0, "node", ServerState.ONLINE);
		RoundRobinCluster c = new RoundRobinCluster();
		c.setMdsInfos(new MDSInfo[] { node, node, node });
		// A null list must leave the three nodes in place, so the picks below still find one.
		c.setMdsInfos(null);
		Field index = RoundRobinCluster.class.getDeclaredField("index");
		index.setAccessible(true);
		((AtomicInteger) index.get(c)).set(Integer.MAX_VALUE);
		for (int i = 0; i < 3; i++)
			assertEquals(StandIn.url(), c.getNodeURL());
	}

	@Test(timeout = 10000)
	public void aNodeWhoseProbeFailsIsSkipped() throws Exception {
		RoundRobinCluster c = new RoundRobinCluster();
		// Whichever node the counter starts at, the answer must be the reachable one, so the down
		// node has to be skipped once its probe fails.
		c.setMdsInfos(new MDSInfo[] { new MDSInfo("localhost", new URL(StandIn.closedPortUrl()).getPort(), 0, "down", ServerState.ONLINE),
				new MDSInfo("localhost", StandIn.server().getPort(), 0, "up", ServerState.ONLINE) });
		assertEquals(StandIn.url(), c.getNodeURL());
	}
}
