package com.obvivio.activeportal.mds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.obvivio.StandIn;
import com.obvivio.activeportal.idapiadapter.AcGetVolumesAdapter;
import com.obvivio.reportcast.idapiadapter.GetSystemServerListAdapter;
import com.obvivio.reportcast.utils.BaseRequestHandlerBean;
import com.obvivio.reportcast.utils.StaticFuncs;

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
		assertEquals("https://localhost:" + StandIn.server().getSslPort(), StaticFuncs.getMDSUrlWithReq(StandIn.url(), req));

		BaseRequestHandlerBean secure = StandIn.handler();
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
			clients.get(i).clusterURL = StandIn.url();
		}
		StandIn.runClients(clients, () -> clients.stream().mapToInt(c -> c.succeed).sum(), on -> Manager.goon = on);
		assertEquals(0, clients.stream().mapToInt(c -> c.failed).sum());
	}
}
