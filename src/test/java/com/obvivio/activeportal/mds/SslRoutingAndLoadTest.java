package com.obvivio.activeportal.mds;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.obvivio.StandIn;
import com.obvivio.reportcast.utils.StaticFuncs;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

public class SslRoutingAndLoadTest {

	@Test
	public void secureRequestIsRoutedToTheNodesSslUrl() {
		HttpServletRequest req = mock(HttpServletRequest.class);
		when(req.isSecure()).thenReturn(true);
		assertEquals("https://localhost:" + StandIn.server().getPort(), StaticFuncs.getMDSUrlWithReq(StandIn.url(), req));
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
