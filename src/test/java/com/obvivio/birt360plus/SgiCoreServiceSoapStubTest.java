/*
 * Tests that the SOAP stub's object-list call returns the server's objects of a given kind. names
 * collects them into a set, and containsAll lets other objects be present.
 */
package com.obvivio.birt360plus;

import static org.junit.Assert.assertTrue;

import com.obvivio.StandIn;

import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class SgiCoreServiceSoapStubTest {

	private static Set<String> names(String kind) throws Exception {
		Set<String> names = new HashSet<String>();
		for (ObjInfo o : new SgiCoreServiceSoapStub(new URL(StandIn.url() + "/SgiCoreService.asmx"), null).getObjectList(kind).getObjInfo())
			names.add(o.getName());
		return names;
	}

	@Test
	public void listsTheServersObjectsOfAKind() throws Exception {
		assertTrue(names("rptdesign").containsAll(Arrays.asList("Customers.rptdesign", "Sales.rptdesign")));
	}
}
