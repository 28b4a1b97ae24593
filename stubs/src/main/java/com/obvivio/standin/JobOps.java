/*
 * Part of the stand-in repository/report server (a plain stand-in for the real host program, which
 * is not rebuilt): reports, queries, saved searches, jobs, schedules, notices and channels.
 * It renders nothing: a run writes a text document naming its input and parameter values.
 */
package com.obvivio.standin;

import com.obvivio.schemas.*;
import com.obvivio.schemas.Record;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JobOps {
   private static final Map<String, String> OUTPUT_TYPES = new HashMap<String, String>();
   static {
      OUTPUT_TYPES.put("rptdesign", "rptdocument");
      OUTPUT_TYPES.put("rox", "roi");
      OUTPUT_TYPES.put("sox", "soi");
      OUTPUT_TYPES.put("bizdesign", "bizdocument");
   }

   /** A job: a report or query run, or a scheduled one from the seed. Notices are "channel:Name" or "user:Name". */
   static class Job {
      String id, name, state, owner = "Administrator", input, inputId, output, outputName, schedule;
      Integer priority = 500;
      FileAccess access = FileAccess.Private;
      ParameterValue[] parameters;
      Query query;
      NewFile outputFile;
      final List<String> notices = new ArrayList<String>();
   }

   private final StandInServer server;
   private final Map<String, Job> jobs = new LinkedHashMap<String, Job>();
   private final Map<String, Channel> channels = new LinkedHashMap<String, Channel>();
   private final Map<String, String> channelIds = new LinkedHashMap<String, String>();
   private final Map<String, Query> queries = new HashMap<String, Query>();
   private final Map<String, GetSavedSearchResponse> searches = new HashMap<String, GetSavedSearchResponse>();
   private final List<String> handles = new ArrayList<String>();
   private int nextJob = 1, nextChannel = 1;

   public JobOps(StandInServer server) {
      this.server = server;
      addChannel("Sales", "Sales reports");
      addChannel("Marketing", "Marketing reports");
      Job j = job("Sales monthly", "Scheduled", server.getVolume().byPath("/Resources/Sales.rptdesign"), null);
      ParameterValue month = new ParameterValue();
      month.setName("Month");
      month.setValue("05");
      j.parameters = new ParameterValue[] {month};
      ParameterDefinition def = new ParameterDefinition();
      def.setName("Month");
      j.query = new Query();
      j.query.setParameterDefinitionList(new ArrayOfParameterDefinition(new ParameterDefinition[] {def}));
      j.schedule = "Monthly";
      j.notices.add("channel:Sales");
      j = job("Sales weekly", "Succeeded", server.getVolume().byPath("/Resources/Sales.rptdesign"), null);
      j.output = "/Home/Administrator/Sales.rptdocument";
      j.access = FileAccess.Shared;
      j.schedule = "Weekly";
      j.notices.addAll(Arrays.asList("channel:Sales", "channel:Marketing", "user:Administrator"));
   }

   private void addChannel(String name, String description) {
      Channel c = new Channel();
      c.setName(name);
      c.setDescription(description);
      channels.put(name, c);
      channelIds.put(String.valueOf(nextChannel++), name);
   }

   private Job job(String name, String state, Volume.Item input, ArrayOfParameterValue parameters) {
      Job j = new Job();
      j.id = String.valueOf(nextJob++);
      j.name = name != null ? name : input.getName();
      j.state = state;
      j.input = input.path;
      j.inputId = input.id;
      j.parameters = parameters == null ? null : parameters.getParameterValue();
      jobs.put(j.id, j);
      return j;
   }

   private Job job(String id) {
      Job j = id == null ? null : jobs.get(id);
      if (j == null) {
         throw noJob(id);
      }
      return j;
   }

   private static StandInFault noJob(String id) {
      return new StandInFault("3074", "The job " + id + " does not exist.", String.valueOf(id));
   }

   private Volume.Item file(String id, String name) {
      Volume.Item item = server.getVolume().item(id, name);
      if (item.folder) {
         throw StandInFault.missing(id != null ? id : name);
      }
      return item;
   }

   private Volume.Item file(ObjectIdentifier o) {
      return file(null, Volume.versioned(o.getName(), o.getVersion()));
   }

   /** Starts a run of this input; it stays Pending until finished, and writes its output then. */
   private Job run(String name, Volume.Item input, ArrayOfParameterValue parameters, NewFile output, Integer waitTime) {
      Job j = job(name, "Pending", input, parameters);
      j.outputFile = output;
      String type = OUTPUT_TYPES.containsKey(input.fileType) ? OUTPUT_TYPES.get(input.fileType) : input.fileType;
      j.outputName = output != null && output.getName() != null ? output.getName()
            : input.getName().replaceAll("\\.[^.]*$", "") + "." + type;
      if (!j.outputName.startsWith("/")) {
         j.outputName = "/Home/" + j.owner + "/" + j.outputName;
      }
      if (waitTime != null && waitTime > 0) {
         finish(j);
      }
      return j;
   }

   private void finish(Job j) {
      if (!"Pending".equals(j.state)) {
         return;
      }
      StringBuilder text = new StringBuilder(j.name + " from " + j.input);
      for (int i = 0; j.parameters != null && i < j.parameters.length; i++) {
         text.append('\n').append(j.parameters[i].getName()).append('=').append(text(j.parameters[i]));
      }
      j.output = save(j.outputName, j.outputFile, text.toString(), "Output of " + j.name).path;
      j.state = "Succeeded";
   }

   private static String text(ParameterValue p) {
      if (p.getTableValue() == null || p.getTableValue().getRecord() == null) {
         return p.getValue();
      }
      StringBuilder s = new StringBuilder();
      for (Record r : p.getTableValue().getRecord()) {
         s.append('[');
         for (int k = 0; r.getFieldValue() != null && k < r.getFieldValue().length; k++) {
            s.append(k > 0 ? "," : "").append(r.getFieldValue(k).getName()).append('=').append(r.getFieldValue(k).getValue());
         }
         s.append(']');
      }
      return s.toString();
   }

   private Volume.Item save(String path, NewFile file, String content, String description) {
      Volume v = server.getVolume();
      String parent = Volume.parent(path);
      if (v.byPath(parent) == null || !v.byPath(parent).folder) {
         throw StandInFault.missing(parent);
      }
      Volume.Item old = v.byPath(path);
      if (old != null && file != null && Boolean.TRUE.equals(file.getReplaceExisting())) {
         v.remove(old);
      }
      return v.file(path, content.getBytes(StandardCharsets.UTF_8), description);
   }

   public synchronized ExecuteReportResponse executeReport(ExecuteReport r, Exchange call) {
      Job j = run(r.getJobName(), file(r.getInputFileId(), r.getInputFileName()), r.getParameterValues(),
            r.getRequestedOutputFile(), r.getWaitTime());
      return new ExecuteReportResponse(j.id, j.state, j.output);
   }

   public synchronized WaitForExecuteReportResponse waitForExecuteReport(WaitForExecuteReport r, Exchange call) {
      Job j = job(r.getObjectId());
      finish(j);
      return new WaitForExecuteReportResponse(j.state, j.output);
   }

   public synchronized CancelReportResponse cancelReport(CancelReport r, Exchange call) {
      Job j = job(r.getObjectId());
      cancel(j);
      return new CancelReportResponse(j.state);
   }

   public synchronized CancelJobResponse cancelJob(CancelJob r, Exchange call) {
      cancel(job(r.getJobId()));
      return new CancelJobResponse();
   }

   private static void cancel(Job j) {
      if (Arrays.asList("Pending", "Scheduled", "Running").contains(j.state)) {
         j.state = "Cancelled";
      }
   }

   public synchronized CheckReportResourcesResponse checkReportResources(CheckReportResources r, Exchange call) {
      file(r.getObject());
      return new CheckReportResourcesResponse();
   }

   public synchronized ExecuteQueryResponse executeQuery(ExecuteQuery r, Exchange call) {
      Volume.Item input = file(r.getInputFileId(), r.getInputFileName());
      if (Boolean.TRUE.equals(r.getRunLatestVersion())) {
         input = server.getVolume().byPath(input.path);
      }
      Query query = r.getQuery();
      if (query == null && (r.getQueryFileId() != null || r.getQueryFileName() != null)) {
         query = queries.get(file(r.getQueryFileId(), r.getQueryFileName()).id);
      }
      Job j = run(r.getJobName(), input, null, Boolean.TRUE.equals(r.getSaveOutputFile()) ? r.getRequestedOutputFile() : null, r.getWaitTime());
      j.query = query;
      String handle = call.header("ConnectionHandle");
      if (!handles.contains(handle)) {
         handle = "CH" + (handles.size() + 1);
         handles.add(handle);
      }
      ExecuteQueryResponse answer = new ExecuteQueryResponse();
      answer.setStatus(j.state);
      answer.setConnectionHandle(handle);
      answer.setObjectId(j.id);
      answer.setExecutableFileId(input.id);
      answer.setOutputFileType(j.outputName.substring(j.outputName.lastIndexOf('.') + 1));
      return answer;
   }

   public synchronized CreateQueryResponse createQuery(CreateQuery r, Exchange call) {
      Volume.Item based = file(r.getBasedOnFileId(), r.getBasedOnFileName());
      Query query = r.getQuery() != null ? r.getQuery() : queries.containsKey(based.id) ? queries.get(based.id) : new Query();
      String path = r.getQueryFile() != null && r.getQueryFile().getName() != null ? r.getQueryFile().getName()
            : "/Home/Administrator/" + based.getName().replaceAll("\\.[^.]*$", "") + ".qry";
      Volume.Item latest = server.getVolume().byPath(path);
      StringBuilder text = new StringBuilder("Query on " + based.path);
      ParameterDefinition[] defs = query.getParameterDefinitionList() == null ? null : query.getParameterDefinitionList().getParameterDefinition();
      for (int i = 0; defs != null && i < defs.length; i++) {
         text.append('\n').append(defs[i].getName());
      }
      Volume.Item item = save(path, r.getQueryFile(), text.toString(), "Query on " + based.getName());
      if (latest != null && r.getCopyFromLatestVersion() != null && Arrays.asList(r.getCopyFromLatestVersion().getString()).contains("Permissions")) {
         item.permissions.putAll(latest.permissions);
      }
      queries.put(item.id, query);
      return new CreateQueryResponse(FileOps.file(item, null, true));
   }

   public synchronized GetQueryResponse getQuery(GetQuery r, Exchange call) {
      if (r.getJobId() != null) {
         return new GetQueryResponse(job(r.getJobId()).query);
      }
      Volume.Item item = file(r.getQueryFileId(), r.getQueryFileName());
      if (!queries.containsKey(item.id)) {
         throw StandInFault.missing(item.path);
      }
      return new GetQueryResponse(queries.get(item.id));
   }

   public synchronized SaveSearchResponse saveSearch(SaveSearch r, Exchange call) {
      Volume.Item based = file(r.getBasedOnFile());
      String path = r.getSearchFile().getName();
      if (!path.startsWith("/")) {
         path = Volume.parent(based.path) + "/" + path;
      }
      GetSavedSearchResponse search = new GetSavedSearchResponse(r.getSelectList(), r.getSearchList());
      Volume.Item item = save(path, r.getSearchFile(), "Search on " + based.path, "Search on " + based.getName());
      searches.put(item.id, search);
      searches.put(based.id, search);
      return new SaveSearchResponse();
   }

   /** The search saved in the search object, or else the last one saved on the based-on object. */
   public synchronized GetSavedSearchResponse getSavedSearch(GetSavedSearch r, Exchange call) {
      Volume.Item item = file(r.getSearchObject() != null ? r.getSearchObject() : r.getBasedOnObject());
      if (!searches.containsKey(item.id)) {
         throw StandInFault.missing(item.path);
      }
      return searches.get(item.id);
   }

   public synchronized GetJobDetailsResponse getJobDetails(GetJobDetails r, Exchange call) {
      return details(job(r.getJobId()), r.getResultDef());
   }

   private static GetJobDetailsResponse details(Job j, ArrayOfString resultDef) {
      List<String> want = resultDef == null || resultDef.getString() == null ? new ArrayList<String>() : Arrays.asList(resultDef.getString());
      GetJobDetailsResponse d = new GetJobDetailsResponse();
      d.setJobAttributes(new JobProperties(j.id, j.name, j.owner, j.priority, want.contains("Status") ? j.state : null));
      if (want.contains("Query")) {
         d.setQuery(j.query);
      }
      if (want.contains("Schedules") && j.schedule != null) {
         d.setSchedules(new JobSchedule(j.schedule));
      }
      if (want.contains("InputDetail")) {
         d.setInputDetail(new JobInputDetail(j.inputId, j.input,
               want.contains("ReportParameters") && j.parameters != null ? new ArrayOfParameterValue(j.parameters) : null));
      }
      if (want.contains("OutputFileAccessType")) {
         d.setOutputFileAccessType(j.access);
      }
      return d;
   }

   public synchronized GetNoticeJobDetailsResponse getNoticeJobDetails(GetNoticeJobDetails r, Exchange call) {
      String channel = channel(r.getNotifiedChannelName(), r.getNotifiedChannelId());
      for (Job j : jobs.values()) {
         if ((r.getJobId() == null || r.getJobId().equals(j.id))
               && (channel == null ? !j.notices.isEmpty() : j.notices.contains("channel:" + channel))) {
            GetJobDetailsResponse d = details(j, r.getResultDef());
            GetNoticeJobDetailsResponse n = new GetNoticeJobDetailsResponse();
            n.setQuery(d.getQuery());
            n.setSchedules(d.getSchedules());
            n.setJobAttributes(d.getJobAttributes());
            n.setInputDetail(d.getInputDetail());
            return n;
         }
      }
      throw noJob(r.getJobId());
   }

   /** The channel that a name or an id names, or null for neither. */
   private String channel(String name, String id) {
      String found = name != null ? (channels.containsKey(name) ? name : null) : id != null ? channelIds.get(id) : "";
      if (found == null) {
         throw new StandInFault("3075", "The channel " + (name != null ? name : id) + " does not exist.", name != null ? name : id);
      }
      return found.isEmpty() ? null : found;
   }

   /** Jobs with this id, or else matching every condition ({field, wildcard}); none for neither. */
   private List<Job> find(String id, List<String[]> conditions) {
      List<Job> found = new ArrayList<Job>();
      for (Job j : jobs.values()) {
         boolean match = id != null ? id.equals(j.id) : conditions != null;
         for (int i = 0; id == null && conditions != null && i < conditions.size(); i++) {
            String field = conditions.get(i)[0], value = "JobId".equals(field) ? j.id : "JobName".equals(field) ? j.name : j.state;
            match &= Volume.matches(value, conditions.get(i)[1]);
         }
         if (match) {
            found.add(j);
         }
      }
      return found;
   }

   private static List<Job> present(List<Job> found, Boolean ignoreMissing, String id) {
      if (found.isEmpty() && !Boolean.TRUE.equals(ignoreMissing)) {
         throw noJob(id);
      }
      return found;
   }

   private List<Job> scheduled(List<Job> found) {
      List<Job> list = new ArrayList<Job>();
      for (Job j : found) {
         if (j.schedule != null) {
            list.add(j);
         }
      }
      return list;
   }

   private static List<String[]> conditions(JobScheduleSearch search) {
      if (search == null || search.getConditionArray() == null) {
         return null;
      }
      List<String[]> list = new ArrayList<String[]>();
      for (JobScheduleCondition c : search.getConditionArray().getJobScheduleCondition()) {
         list.add(new String[] {c.getField().getValue(), c.getMatch()});
      }
      return list;
   }

   public synchronized void deleteJob(DeleteJob op, Exchange call) {
      List<String[]> conditions = null;
      if (op.getSearch() != null && op.getSearch().getConditionArray() != null) {
         conditions = new ArrayList<String[]>();
         for (JobCondition c : op.getSearch().getConditionArray().getJobCondition()) {
            conditions.add(new String[] {c.getField().getValue(), c.getMatch()});
         }
      }
      for (Job j : present(find(op.getId(), conditions), op.getIgnoreMissing(), op.getId())) {
         jobs.remove(j.id);
      }
   }

   public synchronized void deleteJobSchedule(DeleteJobSchedule op, Exchange call) {
      for (Job j : present(scheduled(find(op.getId(), conditions(op.getSearch()))), op.getIgnoreMissing(), op.getId())) {
         j.schedule = null;
      }
   }

   public synchronized void updateJobSchedule(UpdateJobSchedule op, Exchange call) {
      List<Job> found = present(scheduled(find(null, conditions(op.getSearch()))), null, null);
      for (UpdateJobScheduleOperation u : op.getUpdateJobScheduleOperationGroup().getUpdateJobScheduleOperation()) {
         JobProperties p = u.getSetAttributes();
         for (Job j : found) {
            j.name = p.getJobName() != null ? p.getJobName() : j.name;
            j.owner = p.getOwner() != null ? p.getOwner() : j.owner;
            j.priority = p.getPriority() != null ? p.getPriority() : j.priority;
         }
      }
   }

   public synchronized void deleteJobNotices(DeleteJobNotices op, Exchange call) {
      JobNoticeSearch s = op.getSearch();
      String channel = channel(s.getNotifiedChannelName(), s.getNotifiedChannelId());
      String who = channel != null ? "channel:" + channel : s.getNotifiedUserName() != null ? "user:" + s.getNotifiedUserName() : null;
      List<String[]> conditions = new ArrayList<String[]>();
      if (s.getConditionArray() != null) {
         for (JobNoticeCondition c : s.getConditionArray().getJobNoticeCondition()) {
            conditions.add(new String[] {c.getField().getValue(), c.getMatch()});
         }
      }
      for (Job j : find(null, conditions)) {
         if (who == null) {
            j.notices.clear();
         } else {
            j.notices.remove(who);
         }
      }
   }

   public synchronized void createChannel(CreateChannel op, Exchange call) {
      String name = op.getChannel().getName();
      if (channels.containsKey(name)) {
         throw new StandInFault("3076", "The channel " + name + " already exists.", name);
      }
      channels.put(name, op.getChannel());
      channelIds.put(String.valueOf(nextChannel++), name);
   }

   public synchronized void deleteChannel(DeleteChannel op, Exchange call) {
      String name = channel(String.valueOf(op.getName()), null);
      channels.remove(name);
      channelIds.values().remove(name);
      for (Job j : jobs.values()) {
         j.notices.remove("channel:" + name);
      }
   }
}
