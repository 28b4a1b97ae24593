/*
 * Drives the configuration adapters against one shared domain. A printer object is added with
 * attributes, then its attributes and a list are set, read and removed. Finally the object is
 * removed, so a later read fails. Each adapter needs a domain and an object reference before
 * execute or executeNoMDS. A null result means failure, with the key, message and arguments in
 * getErrorObj. Template listing is checked for server names, distinct names, sort order, and
 * picking up a template added between two runs of the same adapter.
 */
package com.obvivio.reportcast.idapiadapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obvivio.StandIn;
import com.obvivio.common.util.LocaleManager;
import com.obvivio.schemas.internal.AttributeNameValuePair;
import com.obvivio.schemas.internal.ConfigAttribute;
import com.obvivio.schemas.internal.ObjectReference;
import com.obvivio.schemas.internal.Template;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ServerConfigurationTest {
	/**
	 * Every adapter here targets this one domain, so an object added in one step is visible to the
	 * next.
	 */
	private static final ObjectReference DOMAIN = ref("Cluster");

	private static ObjectReference ref(String name) {
		ObjectReference r = new ObjectReference();
		r.setName(name);
		return r;
	}

	private static AttributeNameValuePair pair(String name, String value) {
		return new AttributeNameValuePair(name, value);
	}

	/**
	 * Gives the adapter its request context through StandIn.handler(). The first test instead sets
	 * URL, auth ID and locale one by one.
	 */
	private static <T extends BaseSystemAdapter> T viaHandler(T adapter) {
		adapter.setParameterHandler(StandIn.handler());
		return adapter;
	}

	/**
	 * Flattens attributes into "name=value;" pairs in array order, so a string comparison also
	 * checks their order and that nothing extra came back.
	 */
	private static String attrs(ConfigAttribute[] attributes) {
		StringBuilder sb = new StringBuilder();
		for (ConfigAttribute a : attributes)
			sb.append(a.getName()).append('=').append(a.getValue()).append(';');
		return sb.toString();
	}

	/**
	 * Creates a template under the Template parent, then sets its Servers list. Both calls must
	 * succeed or the test fails here.
	 */
	private static void addTemplate(String name, String... servers) {
		AddConfigurationObjectAdapter add = viaHandler(new AddConfigurationObjectAdapter());
		add.setDomain(DOMAIN);
		add.setParentObject(ref("Template"));
		add.setNewObject(ref(name));
		assertNotNull(add.execute());
		SetConfigurationListAdapter list = viaHandler(new SetConfigurationListAdapter());
		list.setDomain(DOMAIN);
		list.setObject(ref(name));
		list.setListName("Servers");
		list.setListItems(servers);
		assertNotNull(list.execute());
	}

	@Test
	public void objectAttributesAndListsRoundTripAndAMissingObjectIsReported() {
		ObjectReference printer = ref("Printer1");
		AddConfigurationObjectAdapter add = new AddConfigurationObjectAdapter();
		add.setParameters(StandIn.url(), null);
		add.setAuthID("test-auth");
		add.setLocale(LocaleManager.instance().getLocale("en_US"));
		add.setDomain(DOMAIN);
		add.setParentObject(ref("Printers"));
		add.setNewObject(printer);
		add.setAttributes(new AttributeNameValuePair[] {pair("Color", "yes"), pair("Tray", "2")});
		assertNotNull(add.execute());

		SetConfigurationAttributesAdapter set = viaHandler(new SetConfigurationAttributesAdapter());
		set.setDomain(DOMAIN);
		set.setObject(printer);
		set.setAttributes(new AttributeNameValuePair[] {pair("Tray", "3")});
		// Only Tray is replaced; Color from the add is kept, so the read expects both, Color
		// first.
		assertNotNull(set.executeNoMDS());
		GetConfigurationAttributesAdapter get = viaHandler(new GetConfigurationAttributesAdapter());
		get.setDomain(DOMAIN);
		get.setObject(printer);
		assertNotNull(get.execute());
		assertEquals("Color=yes;Tray=3;", attrs(get.getAttributes()));

		RemoveConfigurationAttributesAdapter remove = viaHandler(new RemoveConfigurationAttributesAdapter());
		remove.setDomain(DOMAIN);
		remove.setObject(printer);
		remove.setAttributes(new String[] {"Color"});
		assertNotNull(remove.executeNoMDS());
		// The same get adapter is reused with an explicit name list. The removed Color is expected
		// to be left out, not returned empty.
		get.setAttributeNames(new String[] {"Color", "Tray"});
		assertNotNull(get.executeNoMDS());
		assertEquals("Tray=3;", attrs(get.getAttributes()));

		SetConfigurationListAdapter setList = viaHandler(new SetConfigurationListAdapter());
		setList.setDomain(DOMAIN);
		setList.setObject(printer);
		setList.setListName("Users");
		setList.setListItems(new String[] {"anna", "ben"});
		assertNotNull(setList.execute());
		GetConfigurationListAdapter getList = viaHandler(new GetConfigurationListAdapter());
		getList.setDomain(DOMAIN);
		getList.setObject(printer);
		getList.setListName("Users");
		assertNotNull(getList.executeNoMDS());
		assertEquals("Users", getList.getResponseList().getListName());
		// The list is expected to read back in the order it was set.
		assertArrayEquals(new String[] {"anna", "ben"}, getList.getResponseList().getListItems().getString());

		GetConfigurationObjectAdapter getObject = viaHandler(new GetConfigurationObjectAdapter());
		getObject.setDomain(DOMAIN);
		getObject.setObject(printer);
		assertNotNull(getObject.execute());
		// One object read returns both the reference and the attributes left after the removal.
		assertEquals("Printer1", getObject.getResponseObject().getObject().getName());
		assertEquals("Tray=3;", attrs(getObject.getResponseObject().getAttributes().getConfigAttribute()));

		RemoveConfigurationObjectAdapter removeObject = viaHandler(new RemoveConfigurationObjectAdapter());
		removeObject.setDomain(DOMAIN);
		removeObject.setObject(printer);
		assertNotNull(removeObject.executeNoMDS());
		GetConfigurationObjectAdapter missing = viaHandler(new GetConfigurationObjectAdapter());
		missing.setDomain(DOMAIN);
		missing.setObject(printer);
		// Reading the removed object returns null. The error object holds its key and message, and
		// the object name as its only argument.
		assertNull(missing.execute());
		assertEquals("3102", missing.getErrorObj().getKey());
		assertEquals("Configuration object not found", missing.getErrorObj().getMessage());
		assertArrayEquals(new Object[] {"Printer1"}, missing.getErrorObj().getArguments());

		AddConfigurationObjectAdapter unnamed = viaHandler(new AddConfigurationObjectAdapter());
		unnamed.setDomain(DOMAIN);
		unnamed.setParentObject(ref("Printers"));
		// An add with no new object set is expected to fail with a different error key.
		assertNull(unnamed.execute());
		assertEquals("3101", unnamed.getErrorObj().getKey());
	}

	@Test
	public void templatesServerNamesDistinctNamesAndSorting() {
		GetTemplateListAdapter adapter = viaHandler(new GetTemplateListAdapter());
		assertNotNull(adapter.execute());
		assertEquals(Arrays.asList("node1", "node2"), adapter.getServerNames("default"));
		assertTrue(adapter.getTemplateNames().containsAll(Arrays.asList("Default", "Reporting")));
		// Comparing the size with that of a HashSet of the same names checks that getTemplateNames
		// holds no duplicates.
		assertEquals(adapter.getTemplateNames().size(), new java.util.HashSet<>(adapter.getTemplateNames()).size());
		List<Template> list = new ArrayList<>(Arrays.asList(adapter.getTemplate()));
		// Reversing first forces sortTemplateList to reorder entries. The loop then checks
		// ascending template names, with server names breaking ties.
		Collections.reverse(list);
		GetTemplateListAdapter.sortTemplateList(list);
		for (int i = 1; i < list.size(); i++) {
			Template a = list.get(i - 1), b = list.get(i);
			int c = a.getTemplateName().compareTo(b.getTemplateName());
			assertTrue(c < 0 || c == 0 && a.getServerName().compareTo(b.getServerName()) <= 0);
		}
	}

	@Test
	public void templateNamesFollowEachRun() {
		GetTemplateListAdapter adapter = viaHandler(new GetTemplateListAdapter());
		assertNotNull(adapter.execute());
		assertTrue(adapter.getTemplateNames().contains("Default"));
		addTemplate("Nightly", "node2");
		// The same adapter is run again after a template is added. Its names and server lists are
		// expected to follow the second run rather than keep the first.
		assertNotNull(adapter.execute());
		assertTrue(adapter.getTemplateNames().contains("Nightly"));
		assertEquals(Arrays.asList("node2"), adapter.getServerNames("Nightly"));
	}
}
