/*
 * Runs report, query, job, schedule, notice, channel and saved-search adapters end to end against
 * the shared StandIn server. A static block adds /t6 fixture files to the shared volume once. Most
 * calls go through run, which fails the test on any error object. details and direct execute calls
 * leave room for expected failures. Jobs 1 and 2 and the Sales channel are server fixtures that
 * several tests read or change.
 */
package com.obvivio.activeportal.idapiadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.obvivio.StandIn;
import com.obvivio.activeportal.beans.CurrentTableBean;
import com.obvivio.activeportal.beans.TableParameterListBean;
import com.obvivio.reportcast.utils.BaseRequestHandlerBean;
import com.obvivio.schemas.*;
import com.obvivio.schemas.Record;
import com.obvivio.standin.Volume;

import java.util.Arrays;

import javax.servlet.http.HttpSession;

import org.junit.Test;

public class ReportsAndJobsTest {
	/**
	 * The volume is shared with other test classes, so fixtures stay under /t6 to avoid clashing
	 * paths.
	 */
	private static final Volume VOL = StandIn.server().getVolume();
	static {
		VOL.folder("/t6");
		VOL.file("/t6/Orders.rptdesign", "<report/>".getBytes(), null);
		VOL.file("/t6/Stock.rox", "rox".getBytes(), null);
	}

	/**
	 * Passes name/value pairs to the request handler and asserts the adapter reported no error
	 * before returning its result.
	 */
	private static Object run(AcBaseAdapter adapter, String... params) {
		Object result = StandIn.run(adapter, params);
		assertNull(adapter.getErrorObj());
		return result;
	}

	/**
	 * A wait time of 0 leaves the job pending; 1 lets it finish, as the delete-by-state test
	 * relies on.
	 */
	private static ExecuteReportResponse report(String jobName, int waitTime) {
		AcExecuteReportAdapter2 a = new AcExecuteReportAdapter2();
		a.setJobName(jobName);
		a.setInputFileName("/t6/Orders.rptdesign");
		a.setWaitTime(waitTime);
		return (ExecuteReportResponse) run(a);
	}

	/**
	 * No error check here, so lookups of deleted or missing jobs return null instead of failing.
	 */
	private static GetJobDetailsResponse details(String jobId) {
		AcGetJobDetailsAdapter2 a = new AcGetJobDetailsAdapter2();
		a.setJobId(jobId);
		a.setParameterHandler(StandIn.handler());
		return (GetJobDetailsResponse) a.execute();
	}

	private static ParameterValue value(String name, String group, String value) {
		ParameterValue v = new ParameterValue();
		v.setName(name);
		v.setGroup(group);
		v.setValue(value);
		return v;
	}

	private static NewFile newFile(String name) {
		NewFile f = new NewFile();
		f.setName(name);
		return f;
	}

	private static ObjectIdentifier object(String name) {
		ObjectIdentifier o = new ObjectIdentifier();
		o.setName(name);
		return o;
	}

	/**
	 * One record with a single Region field, matching the Regions record definition.
	 */
	private static Record row(String region) {
		return new Record(new FieldValue[] {new FieldValue("Region", region)});
	}

	@Test
	public void runsAReportByNameWithGroupedAndTableParametersThenWaitsForIt() {
		ParameterDefinition regions = new ParameterDefinition();
		regions.setName("Regions");
		regions.setDataType(DataType.Table);
		regions.setRecordDefinition(new ArrayOfFieldDefinition(new FieldDefinition[] {new FieldDefinition("Region")}));
		// The table starts with East as its default row.
		regions.setDefaultTableValues(new ArrayOfRecord(new Record[] {row("East")}));
		TableParameterListBean tables = new TableParameterListBean();
		tables.addTable(regions);
		CurrentTableBean current = new CurrentTableBean();
		current.setName("Regions");
		current.setFieldDefinitions(tables.getFieldDefinitions("Regions"));
		current.setRows(tables.getRows("Regions"));
		// West goes in front to give [West, East]; editing row 1 then replaces East with North,
		// leaving [West, North].
		current.insertRow(row("West"));
		current.setEditingRow(1);
		current.updateCurrentRow(row("North"));

		BaseRequestHandlerBean handler = StandIn.handler();
		// constructParameters fetches table values from the session under this attribute, so the
		// mocked request must return a session holding the list.
		HttpSession session = mock(HttpSession.class);
		when(handler.getRequest().getSession()).thenReturn(session);
		when(session.getAttribute("com.obvivio.beans.parameters.table.list")).thenReturn(tables);
		// Year belongs to group Period and comes out as Period=[Year=2024]; Title has no group and
		// stays flat; Regions has no value and is filled from the session table.
		ArrayOfParameterValue values = AcBaseJobAdapter.constructParameters(Arrays.asList("Period"), new ParameterValue[] {
				value("Year", "Period", "2024"), value("Title", null, "Orders"), value("Regions", null, null)}, handler);

		AcExecuteReportAdapter2 a = new AcExecuteReportAdapter2();
		a.setParameterHandler(handler);
		a.setInputFileName("/t6/Orders.rptdesign");
		a.setArrayOfParameterValue(values.getParameterValue());
		ExecuteReportResponse started = (ExecuteReportResponse) a.execute();
		// No wait time was set, so the report is still pending when execute returns.
		assertEquals("Pending", started.getStatus());

		WaitForExecuteReportResponse done = (WaitForExecuteReportResponse) run(new AcWaitForExecuteReportAdapter(), "id",
				started.getObjectId());
		assertEquals("Succeeded", done.getStatus());
		// The output goes into the Administrator home folder, named after the design with a
		// .rptdocument extension.
		assertEquals("/Home/Administrator/Orders.rptdocument", done.getOutputFileName());
		AcDownloadFileAdapter download = new AcDownloadFileAdapter(true);
		download.setFileName(done.getOutputFileName());
		String text = new String(((DownloadFileResponse) run(download)).getContent().getContentData());
		// The downloaded output lists the parameters the server received; the test text is also
		// the failure message.
		assertTrue(text, text.contains("Period=[Year=2024]\nTitle=Orders\nRegions=[Region=West][Region=North]"));
	}

	@Test
	public void runsAReportByIdThenCancelsOneAndChecksResources() {
		AcExecuteReportAdapter2 a = new AcExecuteReportAdapter2();
		// Here the input is given by volume id instead of by name.
		a.setUseInputFileId(true);
		a.setInputFileId(VOL.byPath("/t6/Orders.rptdesign").id);
		ExecuteReportResponse started = (ExecuteReportResponse) run(a);
		assertEquals("Cancelled", ((CancelReportResponse) run(new AcCancelReportAdapter(), "id", started.getObjectId())).getStatus());
		WaitForExecuteReportResponse after = (WaitForExecuteReportResponse) run(new AcWaitForExecuteReportAdapter(), "id",
				started.getObjectId());
		assertEquals("Cancelled", after.getStatus());
		// A cancelled run produces no output file.
		assertNull(after.getOutputFileName());

		AcCheckReportResourcesAdapter check = new AcCheckReportResourcesAdapter();
		check.setFileName("/t6/Orders.rptdesign");
		assertNotNull(run(check));
	}

	@Test
	public void createsExecutesAndReadsAQuery() {
		ParameterDefinition customer = new ParameterDefinition();
		customer.setName("Customer");
		Query query = new Query();
		query.setParameterDefinitionList(new ArrayOfParameterDefinition(new ParameterDefinition[] {customer}));
		AcCreateQueryAdapter create = new AcCreateQueryAdapter();
		create.setBasedOnFileName("/t6/Stock.rox");
		create.setQuery(query);
		create.setQueryFile(newFile("/t6/Stock.qry"));
		create.setCopyFromLatestVersion(true);
		run(create);
		// The query file keeps the name given through its NewFile.
		assertEquals("/t6/Stock.qry", create.getQueryFile().getName());

		AcExecuteQueryAdapter execute = new AcExecuteQueryAdapter();
		String input = VOL.byPath("/t6/Stock.rox").id;
		execute.setInputFileId(input);
		execute.setQueryFileId(create.getQueryFile().getId());
		run(execute);
		assertEquals("Succeeded", execute.getStatus());
		// The executable id echoes the input .rox id, and the output type is roi.
		assertEquals(input, execute.getExecutableFileId());
		assertEquals("roi", execute.getOutputFileType());
		assertNotNull(execute.getConnectionHandle());

		AcGetQueryAdapter get = new AcGetQueryAdapter();
		get.setFileType("rox");
		get.setJobId(execute.getObjectId());
		run(get);
		assertEquals("Customer", get.getQuery().getParameterDefinitionList().getParameterDefinition(0).getName());
	}

	@Test
	public void aQueryRunSendsTheConnectionHandleItWasGiven() {
		AcExecuteQueryAdapter first = new AcExecuteQueryAdapter();
		first.setInputFileName("/t6/Orders.rptdesign");
		run(first);
		AcExecuteQueryAdapter second = new AcExecuteQueryAdapter();
		second.setInputFileName("/t6/Orders.rptdesign");
		second.setConnectionHandle(first.getConnectionHandle());
		run(second);
		// Both runs share the one handle but still get separate object ids.
		assertEquals(first.getConnectionHandle(), second.getConnectionHandle());
		assertNotEquals(first.getObjectId(), second.getObjectId());
	}

	@Test
	public void savesASearchAndReadsItBack() {
		ObjectIdentifier document = object("/Home/Administrator/Sales.rptdocument");
		AcSaveSearchAdapter save = new AcSaveSearchAdapter();
		save.setBasedOnFile(document);
		// The search file name is bare; the test reads it back from the based-on document's
		// folder.
		save.setSearchFile(newFile("Sales search.sea"));
		save.setSelectList(new ArrayOfComponentIdentifier(new ComponentIdentifier[] {new ComponentIdentifier("Customer")}));
		save.setSearchList(new ArrayOfComponent(new Component[] {new Component("Region", "West")}));
		run(save);

		AcGetSavedSearchAdapter get = new AcGetSavedSearchAdapter();
		get.setSearchObject(object("/Home/Administrator/Sales search.sea"));
		run(get);
		assertEquals("Customer", get.getResponse().getSelectList().getComponentIdentifier(0).getName());
		assertEquals("West", get.getResponse().getSearchList().getComponent(0).getValue());
	}

	@Test
	public void readsJobDetailsWithBothAdapters() {
		AcGetJobDetailsAdapter one = new AcGetJobDetailsAdapter();
		one.setIsQuery(true);
		// Job 1 is a server fixture named Sales monthly, with its first parameter value 05.
		GetJobDetailsResponse r = (GetJobDetailsResponse) run(one, "jobid", "1");
		assertEquals("Sales monthly", r.getJobAttributes().getJobName());
		assertEquals("05", r.getInputDetail().getParameterValues().getParameterValue(0).getValue());
		assertEquals("Month", r.getQuery().getParameterDefinitionList().getParameterDefinition(0).getName());

		AcGetJobDetailsAdapter2 two = new AcGetJobDetailsAdapter2();
		two.setJobId("1");
		run(two);
		assertEquals("Scheduled", two.getJobAttributes().getState());
		assertEquals("Monthly", two.getSchedules().getScheduleType());
		assertEquals("/Resources/Sales.rptdesign", two.getInputDetail().getInputFileName());
		// Unlike the first adapter, the second leaves input parameter values null for the same
		// job.
		assertNull(two.getInputDetail().getParameterValues());
		assertNotNull(two.getQuery());
		assertEquals(FileAccess.Private, two.getOutputFileAccessType());
	}

	@Test
	public void cancelsAJobAndReportsAJobThatDoesNotExist() {
		// Wait time 0 keeps the job pending, so it can still be cancelled.
		String id = report("To cancel", 0).getObjectId();
		run(new AcCancelJobAdapter(), "jobid", id);
		assertEquals("Cancelled", details(id).getJobAttributes().getState());

		AcCancelJobAdapter missing = new AcCancelJobAdapter();
		missing.setParameterHandler(StandIn.handler("jobid", "9999"));
		assertNull(missing.execute());
		// An unknown job gives key 3074, with the job id as the first argument.
		assertEquals("3074", missing.getErrorObj().getKey());
		assertEquals("The job 9999 does not exist.", missing.getErrorObj().getMessage());
		assertEquals("9999", missing.getErrorObj().getArguments()[0]);
	}

	@Test
	public void deletesJobsByIdAndByNameAndState() {
		String byId = report("Delete by id", 1).getObjectId();
		// Wait time 1 lets these two succeed, while the third stays pending with the same name.
		String first = report("Delete batch", 1).getObjectId(), second = report("Delete batch", 1).getObjectId();
		String pending = report("Delete batch", 0).getObjectId();
		run(new AcDeleteJobAdapter(), "jobid", byId);
		// The name pattern with a state filter deletes only succeeded Delete batch jobs, so the
		// pending one survives.
		run(new AcDeleteJobAdapter(), "jobname", "Delete b*", "jobstate", "Succeeded");
		assertNull(details(byId));
		assertNull(details(first));
		assertNull(details(second));
		assertEquals("Delete batch", details(pending).getJobAttributes().getJobName());
	}

	@Test
	public void updatesAndDeletesJobSchedules() {
		JobScheduleSearch search = new JobScheduleSearch();
		search.setConditionArray(new ArrayOfJobScheduleCondition(new JobScheduleCondition[] {
				new JobScheduleCondition(JobScheduleField.JobName, "Sales monthly")}));
		AcUpdateJobSchedulesAdapter update = new AcUpdateJobSchedulesAdapter();
		update.setJobSearch(search);
		// Only the priority field is set, to 700, for jobs found by name.
		update.setAttributes(new JobProperties(null, null, null, 700, null));
		run(update);
		assertEquals(Integer.valueOf(700), details("1").getJobAttributes().getPriority());

		// Deleting job 2's schedule keeps the job but clears its schedules.
		run(new AcDeleteJobScheduleAdapter(), "jobid", "2");
		assertNull(details("2").getSchedules());
	}

	@Test
	public void readsAndDeletesJobNoticesForChannelsAndUsers() {
		AcGetNoticeJobDetailsAdapter byName = new AcGetNoticeJobDetailsAdapter();
		assertEquals("1", ((GetNoticeJobDetailsResponse) run(byName, "jobid", "1", "channelname", "Sales")).getJobAttributes().getJobId());
		AcGetNoticeJobDetailsAdapter byId = new AcGetNoticeJobDetailsAdapter();
		assertEquals("2", ((GetNoticeJobDetailsResponse) run(byId, "channelid", "2")).getJobAttributes().getJobId());

		run(new AcDeleteJobNoticeAdapter(), "jobid", "2", "channelname", "Sales");
		run(new AcDeleteJobNoticeAdapter(), "jobid", "2", "channelid", "2");
		AcGetNoticeJobDetailsAdapter left = new AcGetNoticeJobDetailsAdapter();
		assertEquals("2", ((GetNoticeJobDetailsResponse) run(left, "jobid", "2")).getJobAttributes().getJobId());
		run(new AcDeleteJobNoticeAdapter(), "jobname", "Sales weekly", "username", "Administrator");
		AcGetNoticeJobDetailsAdapter none = new AcGetNoticeJobDetailsAdapter();
		none.setParameterHandler(StandIn.handler("jobid", "2"));
		// With no notices left, the lookup fails with the missing-job key 3074.
		assertNull(none.execute());
		assertEquals("3074", none.getErrorObj().getKey());
	}

	@Test
	public void createsAChannelWithoutARefreshTimeAndDeletesIt() {
		// The channel is created with only expiration days, without a refresh time.
		assertNotNull(run(new AcCreateChannelAdapter(), "name", "News", "expirationdays", "2"));
		assertNotNull(run(new AcDeleteChannelAdapter(), "name", "News"));
		AcDeleteChannelAdapter again = new AcDeleteChannelAdapter();
		again.setParameterHandler(StandIn.handler("name", "News"));
		assertNull(again.execute());
		// Deleting a channel that is already gone gives key 3075.
		assertEquals("3075", again.getErrorObj().getKey());
	}
}
