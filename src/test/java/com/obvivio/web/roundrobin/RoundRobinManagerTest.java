package com.obvivio.web.roundrobin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obvivio.StandIn;

import java.io.ByteArrayOutputStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RoundRobinManagerTest {

	@Test
	public void routesToTheStandInThroughFailureAndForcedUpdateAndWritesItsNodes() throws Exception {
		Manager m = Manager.getInstance();
		String url = StandIn.url();
		assertEquals(url, m.getNodeURL(url));
		m.setFailure(url, true);
		assertEquals(url, m.getNodeURL(url));
		m.forceUpdate(url);
		assertEquals(url, m.getNodeURL(url));
		ByteArrayOutputStream html = new ByteArrayOutputStream();
		m.writeMDSDetailsToHTML(html);
		assertTrue(html.toString().contains("<td align=\"center\" colspan=\"3\">" + url + " - false</td>"));
		assertTrue(html.toString().contains("<td>localhost</td><td>" + StandIn.server().getPort() + "</td><td>online</td>"));
	}

	@Test
	public void noServerGivesNoNode() throws Exception {
		int port;
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		assertNull(Manager.getInstance().getNodeURL("http://localhost:" + port));
	}

	@Test(timeout = 20000)
	public void loadTestClientsGetANodeAndConnect() throws Exception {
		Manager.goon = true;
		List<TestClient> clients = new ArrayList<TestClient>();
		for (int i = 0; i < 10; i++) {
			TestClient client = new TestClient();
			client.clusterURL = StandIn.url();
			clients.add(client);
			Thread t = new Thread(client);
			t.setDaemon(true);
			t.start();
		}
		int succeed = 0, failed = 0;
		while (succeed == 0) {
			Thread.sleep(50);
			succeed = failed = 0;
			for (TestClient c : clients) {
				succeed += c.succeed;
				failed += c.failed;
			}
		}
		Manager.goon = false;
		assertEquals(0, failed);
	}
}
