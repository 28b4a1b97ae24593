/*
 * Exercises data connection, connection property, cache, conversion option and ODBO tunnel
 * adapters against the shared StandIn server and its volume. Helpers run adapters through
 * StandIn.run with the default handler, then read results from the adapter itself. Definitions and
 * caches created here stay in the shared volume for the rest of the run.
 */
package com.obvivio.activeportal.idapiadapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obvivio.StandIn;
import com.obvivio.schemas.ArrayOfPropertyValue;
import com.obvivio.schemas.DatabaseConnectionDefinition;
import com.obvivio.schemas.GetConnectionPropertiesResponse;
import com.obvivio.schemas.GetConnectionPropertyAssigneesResponse;
import com.obvivio.schemas.GetDocumentConversionOptionsResponse;
import com.obvivio.schemas.IOCacheDBIndexConstraint;
import com.obvivio.schemas.IOCacheDefinition;
import com.obvivio.schemas.ODBOTunnelResponse;
import com.obvivio.schemas.ParameterDefinition;
import com.obvivio.schemas.PropertyValue;
import com.obvivio.reportcast.utils.beans.message.MessageItem;

import org.junit.Test;

/** Data connection definitions, connection properties, caches, conversion options and the ODBO tunnel against the stand-in. */
public class DataConnectionsTest {
	/**
	 * Returns the adapter itself rather than execute's result, so callers can chain its typed
	 * getters.
	 */
	static <T extends AcBaseAdapter> T run(T adapter) {
		StandIn.run(adapter);
		return adapter;
	}

	/**
	 * A JDBC definition holding one URL property; the tests read it back at property index 0.
	 */
	static DatabaseConnectionDefinition definition(String name, String url) {
		return new DatabaseConnectionDefinition(name, "JDBC", new ArrayOfPropertyValue(new PropertyValue[] {new PropertyValue("URL", url)}));
	}

	static String create(String name) {
		AcCreateConnectionDefinitionAdapter create = new AcCreateConnectionDefinitionAdapter();
		create.setDatabaseConnection(definition(name, "jdbc:db://one"));
		return run(create).getConnectionFileId();
	}

	/**
	 * Yields null when the file does not exist, as the delete and missing-file tests rely on.
	 */
	static DatabaseConnectionDefinition get(String name) {
		AcGetConnectionDefinitionAdapter get = new AcGetConnectionDefinitionAdapter();
		get.setFileName(name);
		return run(get).getDatabaseConnection();
	}

	@Test
	public void connectionDefinitionCreateGetUpdateDelete() {
		String name = "/Home/Administrator/Orders.dcd";
		String id = create(name);
		// The returned id must match the volume's entry for the path.
		assertEquals(id, StandIn.server().getVolume().byPath(name).id);
		assertEquals("jdbc:db://one", get(name).getConnectionParameters().getPropertyValue(0).getValue());

		AcUpdateConnectionDefinitionAdapter update = new AcUpdateConnectionDefinitionAdapter();
		update.setDatabaseConnection(definition(name, "jdbc:db://two"));
		// An update keeps the same file id and only replaces the URL.
		assertEquals(id, run(update).getConnectionFileId());
		assertEquals("jdbc:db://two", get(name).getConnectionParameters().getPropertyValue(0).getValue());

		AcDeleteConnectionDefinitionAdapter delete = new AcDeleteConnectionDefinitionAdapter();
		// The delete adapter takes its file name through its request object, not a setter.
		delete.getRequest().setFileName(name);
		assertNotNull(run(delete).getResponse());
		assertNull(get(name));
	}

	@Test
	public void missingConnectionDefinitionGivesTheErrorObject() {
		AcGetConnectionDefinitionAdapter get = new AcGetConnectionDefinitionAdapter();
		get.setFileName("/Home/Administrator/Missing.dcd");
		assertNull(run(get).getDatabaseConnection());
		MessageItem error = get.getErrorObj();
		// A missing file gives key 3072, with the path as the only message argument.
		assertEquals("3072", error.getKey());
		assertEquals("The file or folder /Home/Administrator/Missing.dcd does not exist.", error.getMessage());
		assertArrayEquals(new Object[] {"/Home/Administrator/Missing.dcd"}, error.getArguments());
	}

	@Test
	public void connectionTypesAndTheParametersOfOne() {
		assertArrayEquals(new String[] {"JDBC", "ODBC"}, run(new AcGetDatabaseConnectionTypesAdapter()).getList());
		AcGetDatabaseConnectionParametersAdapter params = new AcGetDatabaseConnectionParametersAdapter();
		params.setType("ODBC");
		ParameterDefinition[] defs = run(params).getParameterDefinition();
		assertEquals(3, defs.length);
		assertEquals("DataSource", defs[0].getName());
		// The third ODBC parameter is flagged as a password.
		assertEquals(Boolean.TRUE, defs[2].getIsPassword());
	}

	@Test
	public void connectionPropertiesSetGetAndAssignees() {
		String file = "/Resources/Sales.rptdesign";
		SetConnectionPropertiesAdapter set = new SetConnectionPropertiesAdapter();
		set.getRequest().setFileName(file);
		set.getRequest().setUserName("Alice");
		// Properties are stored per file and user, here Alice on the design file.
		set.getRequest().setConnectionProperties(new ArrayOfPropertyValue(new PropertyValue[] {new PropertyValue("UserName", "alice")}));
		assertNotNull(run(set).getResponse());

		GetConnectionPropertiesAdapter get = new GetConnectionPropertiesAdapter();
		get.getRequest().setFileName(file);
		get.getRequest().setUserName("Alice");
		GetConnectionPropertiesResponse props = (GetConnectionPropertiesResponse)run(get).getResponse();
		assertEquals("alice", props.getConnectionProperties().getPropertyValue(0).getValue());

		GetConnectionPropertyAssigneesAdapter assignees = new GetConnectionPropertyAssigneesAdapter();
		assignees.getRequest().setFileName(file);
		GetConnectionPropertyAssigneesResponse who = run(assignees).getResponse();
		// Alice is listed as an assignee once her properties are set.
		assertArrayEquals(new String[] {"Alice"}, who.getAssignees().getString());
	}

	@Test
	public void cacheCreateGetUpdateDelete() {
		// A cache needs an existing connection definition, so one is created first.
		create("/Home/Administrator/Cache.dcd");
		String name = "/Home/Administrator/Orders.dcache";
		AcCreateCacheAdapter create = new AcCreateCacheAdapter();
		create.setCacheFileName(name);
		create.setSourceFileName("/Resources/Sales.rptdesign");
		create.setDatabaseConnectionFileName("/Home/Administrator/Cache.dcd");
		create.setIOCacheDBIndexConstraint(new IOCacheDBIndexConstraint[] {new IOCacheDBIndexConstraint("OrderId", true)});
		String id = run(create).getCacheFileId();
		assertEquals(StandIn.server().getVolume().byPath(name).id, id);

		AcUpdateCacheAdapter update = new AcUpdateCacheAdapter();
		update.setFileName(name);
		update.setState("Enabled");
		update.setTable("ORDERS_CACHE");
		update.setDropTable("true");
		assertNotNull(run(update).getResponse());

		AcGetCacheDefinitionAdapter get = new AcGetCacheDefinitionAdapter();
		get.setFileName(name);
		IOCacheDefinition cache = run(get).getCacheDefinition();
		assertEquals("/Resources/Sales.rptdesign", cache.getSourceFileName());
		assertEquals("OrderId", cache.getIndexes().getIOCacheDBIndexConstraint(0).getColumnName());
		assertEquals("Enabled ORDERS_CACHE true", cache.getCacheState() + " " + cache.getTableName() + " " + cache.getDropCacheTableOnDelete());

		AcDeleteCacheAdapter delete = new AcDeleteCacheAdapter();
		delete.setFileName(name);
		// After deletion with DDL removal, the volume no longer holds the cache path.
		delete.removeDDL(true);
		assertNotNull(run(delete).getResponse());
		assertNull(StandIn.server().getVolume().byPath(name));

		// a cache named only through its NewFile
		create = new AcCreateCacheAdapter();
		// With no cache file name set, the name comes from the NewFile and the cache is still
		// created at that path.
		create.getCacheFile().setName("/Home/Administrator/Named.dcache");
		create.setDatabaseConnectionFileName("/Home/Administrator/Cache.dcd");
		id = run(create).getCacheFileId();
		assertEquals(StandIn.server().getVolume().byPath("/Home/Administrator/Named.dcache").id, id);
	}

	@Test
	public void conversionOptionsForTheDefaultAndAGivenFileType() {
		AcGetDocumentConversionOptionsAdapter options = new AcGetDocumentConversionOptionsAdapter();
		options.setOutputFormat("PDF");
		// The handler is set directly because execute runs twice on the same adapter.
		options.setParameterHandler(StandIn.handler());
		ParameterDefinition[] defs = ((GetDocumentConversionOptionsResponse)options.execute()).getConversionOptions().getParameterDefinition();
		assertEquals("PageRange", defs[0].getName());
		assertEquals("true", defs[1].getDefaultValue());

		options.setFileType("rptdesign");
		// With file type rptdesign and format PDF, execute returns null and the error carries both
		// values as arguments.
		assertNull(options.execute());
		assertArrayEquals(new Object[] {"rptdesign", "PDF"}, options.getErrorObj().getArguments());
	}

	@Test
	public void odboTunnelHandsOutAConnectionHandle() {
		// Handles returned for a tunnel start with "odbo-".
		AcODBOTunnelAdapter tunnel = new AcODBOTunnelAdapter(true);
		tunnel.setParameterHandler(StandIn.handler());
		ODBOTunnelResponse response = (ODBOTunnelResponse)tunnel.execute();
		assertTrue(response.getConnectionHandle().startsWith("odbo-"));
	}
}
