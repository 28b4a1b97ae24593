/*
 * Tests the system-level adapters: volume listing and cluster routing through Manager, offline
 * handling, ping, turning exceptions and AxisFaults into error objects, and volume properties.
 * Each adapter gets its settings from setParameterHandler and then runs through execute. A handler
 * built with a "serverurl" pair points the adapter at another server, such as a closed port or a
 * second StandInServer.
 */
package com.obvivio.activeportal.idapiadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.obvivio.StandIn;
import com.obvivio.activeportal.mds.Manager;
import com.obvivio.reportcast.idapiadapter.GetVolumePropertiesAdapter;
import com.obvivio.reportcast.utils.beans.message.MessageBean;
import com.obvivio.schemas.GetSystemInfoResponse;
import com.obvivio.schemas.PingResponse;
import com.obvivio.standin.StandInServer;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Locale;

import org.apache.axis.AxisFault;
import org.junit.Test;

public class SystemAdaptersTest {

	@Test
	public void routesThroughTheClusterAndListsTheVolumes() {
		AcGetVolumesAdapter a = new AcGetVolumesAdapter();
		a.setParameterHandler(StandIn.handler());
		GetSystemInfoResponse r = (GetSystemInfoResponse) a.execute();
		assertNull(a.getErrorObj());
		assertEquals(StandIn.server().getVolume().name, r.getVolumes().getVolume(0).getName());
		// With a single node, Manager routes the cluster URL to itself.
		assertEquals(StandIn.url(), Manager.getInstance().getNodeURL(StandIn.url()));
	}

	@Test
	public void serverDownGivesNullAndTheReason() throws Exception {
		AcGetVolumesAdapter a = new AcGetVolumesAdapter();
		// Nothing listens on the closed port, so execute returns null and the key is
		// CLUSTER_OFFLINE.
		a.setParameterHandler(StandIn.handler("serverurl", StandIn.closedPortUrl()));
		assertNull(a.execute());
		assertEquals("CLUSTER_OFFLINE", a.getErrorObj().getKey());

		// a routed node that goes down: its failures are reported to Manager until it is taken offline
		StandInServer server = StandInServer.start(0, 0);
		a = new AcGetVolumesAdapter();
		a.setParameterHandler(StandIn.handler("serverurl", server.getUrl()));
		// The first call succeeds, so Manager now knows this node before it is stopped.
		assertNotNull(a.execute());
		server.stop();
		PrintStream err = System.err;
		// The failing call writes to System.err, so it is silenced for the call and restored in
		// finally so later tests keep their output.
		System.setErr(new PrintStream(OutputStream.nullOutputStream()));
		try {
			assertNull(a.execute());
		} finally {
			System.setErr(err);
		}
		assertEquals("CLUSTER_OFFLINE", a.getErrorObj().getKey());
		// The error names the node URL that failed. Manager then returns null for that URL,
		// meaning the node was taken offline.
		assertEquals(server.getUrl(), a.getErrorObj().getArguments()[0]);
		assertNull(Manager.getInstance().getNodeURL(server.getUrl()));
	}

	@Test
	public void pingEchoesThePayload() {
		AcPingAdapter a = new AcPingAdapter();
		a.setParameterHandler(StandIn.handler());
		a.setPayload("hello");
		assertEquals("hello", ((PingResponse) a.execute()).getReply());
	}

	@Test
	public void pingToARefusedConnectionIsRetriedWithoutAnError() throws Exception {
		AcPingAdapter a = new AcPingAdapter();
		a.setParameterHandler(StandIn.handler("serverurl", StandIn.closedPortUrl()));
		// Unlike volume listing, a refused ping leaves no error object, only a null result.
		assertNull(a.execute());
		assertNull(a.getErrorObj());
	}

	@Test
	public void aNullPointerWhileInvokingGivesAnErrorObject() {
		// invokeService throws an NPE; the adapter turns it into an error object whose message is
		// the exception text.
		AcBaseAdapter a = new AcBaseAdapter() {
			protected Object invokeService() {
				throw new NullPointerException("no request");
			}
		};
		assertNull(StandIn.run(a));
		assertEquals("no request", a.getErrorObj().getMessage());
	}

	@Test
	public void adapterFaultWithoutAServerMessageShowsItsText() {
		AcPingAdapter a = new AcPingAdapter();
		// The fault has no detail from a server, so the MessageBean lookup falls back to the
		// fault's own text.
		a.generateErrorObject(new AxisFault("failed"));
		assertEquals("failed", MessageBean.getMessage("com.obvivio.reportcast.resources.ErrorMessages", a.getErrorObj()));
	}

	@Test
	public void volumeProperties() {
		AcGetVolumePropertiesAdapter a = new AcGetVolumePropertiesAdapter();
		a.setParameterHandler(StandIn.handler());
		assertNotNull(a.execute());
		assertEquals("11.0", a.getActuateVersion());
		assertEquals(0, a.getSecurityIntegrationOption());
		GetVolumePropertiesAdapter r = new GetVolumePropertiesAdapter();
		r.setParameterHandler(StandIn.handler());
		assertNotNull(r.execute());
		assertEquals("/Resources", r.getResourceFolder());
	}

	@Test
	public void faultMessageTakesTheStandardLocale() {
		AcPingAdapter a = new AcPingAdapter();
		// The locale string "de_DE" becomes Locale.GERMANY, and the key is taken from the
		// "ErrorCode:" detail text.
		a.setLocale("de_DE");
		AxisFault f = new AxisFault("failed");
		f.addFaultDetailString("ErrorCode:3072 not found");
		a.generateErrorObject(f);
		assertEquals("3072", a.getErrorObj().getKey());
		assertEquals(Locale.GERMANY, a.getErrorObj().getLocale());
	}
}
