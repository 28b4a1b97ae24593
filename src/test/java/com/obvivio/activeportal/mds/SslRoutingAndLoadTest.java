/*
 * Tests routing secure requests to the node's TLS port, load-test clients against the cluster, a
 * load-test client closing its socket, and writing Manager's status page while a cluster refresh
 * runs. Each test has a timeout, so a hung socket or thread fails the test instead of stalling the
 * run.
 */
package com.obvivio.activeportal.mds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.obvivio.StandIn;
import com.obvivio.activeportal.idapiadapter.AcGetVolumesAdapter;
import com.obvivio.reportcast.idapiadapter.GetSystemServerListAdapter;
import com.obvivio.reportcast.utils.BaseRequestHandlerBean;
import com.obvivio.reportcast.utils.StaticFuncs;
import com.obvivio.schemas.MDSInfo;
import com.obvivio.schemas.ServerState;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

public class SslRoutingAndLoadTest {

	/** Both adapter families get their answer from the stand-in's TLS port. */
	@Test(timeout = 20000)
	public void secureRequestIsRoutedToTheNodesSslUrl() {
		HttpServletRequest req = mock(HttpServletRequest.class);
		when(req.isSecure()).thenReturn(true);
		// A mocked secure request maps the cluster URL to https on the server's SSL port.
		assertEquals("https://localhost:" + StandIn.server().getSslPort(), StaticFuncs.getMDSUrlWithReq(StandIn.url(), req));

		BaseRequestHandlerBean secure = StandIn.handler();
		// when() is applied to getRequest(), so the handler from StandIn.handler() must hand back
		// a Mockito mock request.
		when(secure.getRequest().isSecure()).thenReturn(true);
		AcGetVolumesAdapter volumes = new AcGetVolumesAdapter();
		volumes.setParameterHandler(secure);
		assertNotNull(volumes.execute());
		GetSystemServerListAdapter servers = new GetSystemServerListAdapter();
		servers.setParameterHandler(secure);
		assertNotNull(servers.execute());
	}

	@Test(timeout = 20000)
	public void loadTestClientsGetANodeAndConnect() throws Exception {
		List<TestClient> clients = new ArrayList<TestClient>();
		for (int i = 0; i < 10; i++) {
			clients.add(new TestClient());
			// Ten clients all target the same cluster URL. runClients gets the summed success
			// count and a switch that sets Manager.goon.
			clients.get(i).clusterURL = StandIn.url();
		}
		StandIn.runClients(clients, () -> clients.stream().mapToInt(c -> c.succeed).sum(), on -> Manager.goon = on);
		// No client may record a failure.
		assertEquals(0, clients.stream().mapToInt(c -> c.failed).sum());
	}

	/** The load-test client closes each connection it makes. */
	@Test(timeout = 20000)
	public void loadTestClientClosesItsConnection() throws Exception {
		try (ServerSocket node = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
			String url = "http://localhost:" + node.getLocalPort();
			MDSInfo[] infos = {new MDSInfo("localhost", node.getLocalPort(), 443, "n", ServerState.ONLINE)};
			RoundRobinCluster c = new RoundRobinCluster();
			c.setMdsInfos(infos);
			// Registering the cluster with Manager makes the client resolve its node through this
			// single socket.
			Manager.getInstance().setClusterMdsInfos(c, url, infos);
			TestClient client = new TestClient();
			client.clusterURL = url;
			StandIn.runClients(List.of(client), () -> client.succeed, on -> Manager.goon = on);
			// The first connection is Manager's probe and is closed unanswered. The second,
			// accepted next, is the client's.
			node.accept().close(); // the manager's probe
			try (Socket s = node.accept()) {
				s.setSoTimeout(3000);
				// A read of -1 means the client closed the connection. The 3000 ms timeout turns a
				// connection left open into a failure instead of a hang.
				assertEquals(-1, s.getInputStream().read());
			}
		}
	}

	/** The status page is written while another thread refreshes a cluster. */
	@Test(timeout = 20000)
	public void statusPageIsWrittenDuringARefresh() throws Exception {
		// A new Manager is used rather than getInstance, so the refresh does not touch the shared
		// singleton.
		Manager m = new Manager();
		MDSInfo[] a = {new MDSInfo("a", 1, 2, "a", ServerState.ONLINE)};
		RoundRobinCluster c = new RoundRobinCluster();
		c.setMdsInfos(a);
		m.setClusterMdsInfos(c, "http://s", a);
		// The refresh replaces node a with node b on the same cluster.
		Thread refresh = new Thread(() -> m.setClusterMdsInfos(c, "http://s", new MDSInfo[] {new MDSInfo("b", 1, 2, "b", ServerState.ONLINE)}));
		StringBuilder html = new StringBuilder();
		m.writeMDSDetailsToHTML(new OutputStream() {
			public void write(int b) {
				html.append((char) b);
				// On the first byte written, the refresh starts. join is limited to 500 ms, so a
				// refresh blocked on the writer cannot stall the write.
				if (refresh.getState() == Thread.State.NEW) {
					refresh.start();
					try {
						refresh.join(500);
					} catch (InterruptedException e) {
					}
				}
			}
		});
		// Node a's URL must still be in the page even though b replaced it while the page was
		// being written.
		assertTrue(html.toString().contains("http://a:1"));
	}
}
