/*
 * Checks the system adapters: login, the server list, a node that stops between two calls, and a
 * volume properties call that gets no answer. Most tests give the adapter its context through
 * StandIn.handler(). The last one injects a mocked proxy instead.
 */
package com.obvivio.reportcast.idapiadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.obvivio.StandIn;
import com.obvivio.activeportal.utils.IdapiProxy;
import com.obvivio.schemas.ActuateSoapPort;
import com.obvivio.schemas.SystemLoginResponse;
import com.obvivio.standin.StandInServer;

import org.junit.Test;

public class SystemAdaptersTest {

	@Test
	public void loginGivesANewAuthId() {
		SystemLoginAdapter a = new SystemLoginAdapter();
		a.setParameterHandler(StandIn.handler());
		a.setPassword("secret");
		// Each execute is expected to issue a fresh auth ID, so two logins with the same password
		// must not match.
		String first = ((SystemLoginResponse) a.execute()).getAuthId();
		assertNotNull(first);
		assertNotEquals(first, ((SystemLoginResponse) a.execute()).getAuthId());
	}

	@Test
	public void emptyPasswordGivesAnErrorObject() {
		SystemLoginAdapter a = new SystemLoginAdapter();
		a.setParameterHandler(StandIn.handler());
		a.setPassword("");
		// An empty password gives a null result, with the error key and message left in the error
		// object.
		assertNull(a.execute());
		assertEquals("3001", a.getErrorObj().getKey());
		assertEquals("The system password is not valid.", a.getErrorObj().getMessage());
	}

	@Test
	public void serverList() {
		GetSystemServerListAdapter a = new GetSystemServerListAdapter();
		a.setParameterHandler(StandIn.handler());
		assertNotNull(a.execute());
		// The first server's name is expected to carry the port of the server StandIn runs.
		assertEquals("standin-" + StandIn.server().getPort(), a.getServerInformationList()[0].getServerName());
	}

	@Test(timeout = 60000)
	public void aStoppedNodeIsRetriedAsAConnectionFailure() throws Exception {
		// A server of its own is started here, so stopping it leaves the shared one running. The
		// timeout caps however long the retries after the stop take.
		StandInServer server = StandInServer.start(0, 0);
		GetSystemServerListAdapter a = new GetSystemServerListAdapter();
		a.setParameterHandler(StandIn.handler("serverurl", server.getUrl()));
		assertNotNull(a.execute());
		server.stop();
		// After the stop, both execute paths return null and no error object is set, so the drop
		// is treated as a connection failure.
		assertNull(a.execute());
		assertNull(a.getErrorObj());
		assertNull(a.executeNoMDS());
	}

	@Test
	public void aNullVolumePropertiesResponseLeavesNoFolder() throws Exception {
		// Methods of a Mockito mock that return objects give null by default, so invokeService
		// receives a null response. No resource folder is expected to be set from it.
		IdapiProxy p = mock(IdapiProxy.class);
		when(p.getProxyPort()).thenReturn(mock(ActuateSoapPort.class));
		GetVolumePropertiesAdapter a = new GetVolumePropertiesAdapter() {
			{
				proxy = p;
			}
		};
		assertNull(a.invokeService());
		assertNull(a.getResourceFolder());
	}
}
