/*
 * Checks that two locator classes carry their settings on the Axis Call they build.
 * ProvisioningAPILocatorEx sets RequestID and AuthId headers plus a timeout, and
 * ActuateAPILocatorEx sets only the headers that were given values.
 */
package com.obvivio.web.proxy.provision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obvivio.activeportal.idapiadapter.ActuateAPILocatorEx;

import org.apache.axis.client.Call;
import org.apache.axis.message.SOAPHeaderElement;
import org.junit.Test;

public class ProvisioningAPILocatorExTest {

	/**
	 * Axis keeps a Call's headers in the private myHeaders vector, so it is read by reflection.
	 * The method returns the value of the first header with that name, or null when none has it.
	 */
	private static String header(Call call, String name) throws Exception {
		java.lang.reflect.Field headers = Call.class.getDeclaredField("myHeaders");
		headers.setAccessible(true);
		for (Object h : (java.util.Vector<?>) headers.get(call))
			if (((SOAPHeaderElement) h).getName().equals(name))
				return ((SOAPHeaderElement) h).getValue();
		return null;
	}

	@Test
	public void callCarriesRequestIdAuthIdAndTimeoutInMilliseconds() throws Exception {
		ProvisioningAPILocatorEx locator = new ProvisioningAPILocatorEx();
		locator.setRequestID("42");
		locator.setAuthId("auth");
		// Given in seconds, and expected on the Call in milliseconds: 30 × 1000 = 30000.
		locator.setSoapTimeout(30);
		Call call = (Call) locator.createCall();
		assertEquals("42", header(call, "RequestID"));
		assertEquals("auth", header(call, "AuthId"));
		assertEquals(Integer.valueOf(30000), call.getTimeout());
	}

	@Test
	public void portLocatorSendsOnlyTheHeadersThatAreSet() throws Exception {
		ActuateAPILocatorEx locator = new ActuateAPILocatorEx();
		locator.setTargetVolume("vol");
		locator.setConnectionHandle("handle");
		Call call = locator.getCall();
		assertEquals("vol", header(call, "TargetVolume"));
		assertEquals("handle", header(call, "ConnectionHandle"));
		// AuthId was never set on this locator, so no such header may be added.
		assertNull(header(call, "AuthId"));
	}
}
