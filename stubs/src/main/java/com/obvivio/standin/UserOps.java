/*
 * Part of the stand-in repository/report server (a plain stand-in for the real host program, which
 * is not rebuilt): users and their preferences, database connection definitions and connection
 * properties, IO caches, document conversion options and the ODBO tunnel.
 */
package com.obvivio.standin;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.obvivio.schemas.ArrayOfParameterDefinition;
import com.obvivio.schemas.ArrayOfPropertyValue;
import com.obvivio.schemas.ArrayOfString;
import com.obvivio.schemas.ArrayOfUser;
import com.obvivio.schemas.CreateDatabaseConnection;
import com.obvivio.schemas.CreateDatabaseConnectionResponse;
import com.obvivio.schemas.CreateIOCache;
import com.obvivio.schemas.CreateIOCacheResponse;
import com.obvivio.schemas.DatabaseConnectionDefinition;
import com.obvivio.schemas.DeleteDatabaseConnection;
import com.obvivio.schemas.DeleteDatabaseConnectionResponse;
import com.obvivio.schemas.DeleteIOCache;
import com.obvivio.schemas.DeleteIOCacheResponse;
import com.obvivio.schemas.GetConnectionProperties;
import com.obvivio.schemas.GetConnectionPropertiesResponse;
import com.obvivio.schemas.GetConnectionPropertyAssignees;
import com.obvivio.schemas.GetConnectionPropertyAssigneesResponse;
import com.obvivio.schemas.GetDatabaseConnectionDefinition;
import com.obvivio.schemas.GetDatabaseConnectionDefinitionResponse;
import com.obvivio.schemas.GetDatabaseConnectionParameters;
import com.obvivio.schemas.GetDatabaseConnectionParametersResponse;
import com.obvivio.schemas.GetDatabaseConnectionTypes;
import com.obvivio.schemas.GetDatabaseConnectionTypesResponse;
import com.obvivio.schemas.GetDocumentConversionOptions;
import com.obvivio.schemas.GetDocumentConversionOptionsResponse;
import com.obvivio.schemas.GetIOCacheDefinition;
import com.obvivio.schemas.GetIOCacheDefinitionResponse;
import com.obvivio.schemas.GetUserPreference;
import com.obvivio.schemas.GetUserPreferenceResponse;
import com.obvivio.schemas.IOCacheDefinition;
import com.obvivio.schemas.ODBOTunnel;
import com.obvivio.schemas.ODBOTunnelResponse;
import com.obvivio.schemas.ParameterDefinition;
import com.obvivio.schemas.PropertyValue;
import com.obvivio.schemas.SelectUsers;
import com.obvivio.schemas.SelectUsersResponse;
import com.obvivio.schemas.SetConnectionProperties;
import com.obvivio.schemas.SetConnectionPropertiesResponse;
import com.obvivio.schemas.SetUserPreference;
import com.obvivio.schemas.SetUserPreferenceResponse;
import com.obvivio.schemas.UpdateDatabaseConnection;
import com.obvivio.schemas.UpdateDatabaseConnectionResponse;
import com.obvivio.schemas.UpdateIOCache;
import com.obvivio.schemas.UpdateIOCacheResponse;
import com.obvivio.schemas.UpdateUser;
import com.obvivio.schemas.UpdateUserOperation;
import com.obvivio.schemas.User;
import com.obvivio.schemas.UserSearch;

public class UserOps {
   private final StandInServer server;

   /** A user's attributes, its channel subscriptions (channel names or ids, as given) and its preferences. */
   private static class Account {
      final User user = new User();
      final Set<String> channels = new LinkedHashSet<String>();
      String preferences;
   }

   private final Map<String, Account> users = new LinkedHashMap<String, Account>();
   private final Map<String, DatabaseConnectionDefinition> connections = new LinkedHashMap<String, DatabaseConnectionDefinition>();
   /** File name to user name to that user's connection properties for the file. */
   private final Map<String, Map<String, PropertyValue[]>> properties = new LinkedHashMap<String, Map<String, PropertyValue[]>>();
   private final Map<String, IOCacheDefinition> caches = new LinkedHashMap<String, IOCacheDefinition>();
   /** Connection type to its parameters; a leading '*' marks a password. */
   private static final Map<String, String[]> TYPES = new LinkedHashMap<String, String[]>();
   /** Output format of a report document to its conversion options and their defaults. */
   private static final Map<String, String[][]> CONVERSIONS = new LinkedHashMap<String, String[][]>();
   private int handles;

   static {
      TYPES.put("JDBC", new String[] {"DriverClass", "URL", "UserName", "*Password"});
      TYPES.put("ODBC", new String[] {"DataSource", "UserName", "*Password"});
      CONVERSIONS.put("PDF", new String[][] {{"PageRange", ""}, {"FitToPageWidth", "true"}});
      CONVERSIONS.put("XLS", new String[][] {{"PageRange", ""}, {"ExportHiddenColumns", "false"}});
   }

   public UserOps(StandInServer server) {
      this.server = server;
      add("1", "Administrator", "/Home/Administrator");
      add("2", "Alice", "/Home/Alice");
      add("3", "Bob", "/Home/Bob");
   }

   private void add(String id, String name, String home) {
      Account a = new Account();
      a.user.setId(id);
      a.user.setName(name);
      a.user.setHomeFolder(home);
      a.user.setEmailAddress(name.toLowerCase() + "@localhost");
      a.user.setIsLoginDisabled(false);
      a.user.setMaxJobPriority(500);
      users.put(name, a);
   }

   private Account account(String name) {
      Account a = users.get(name);
      if (a == null) {
         throw new StandInFault("3080", "The user " + name + " does not exist.", name);
      }
      return a;
   }

   private static <T> T found(T value, String name) {
      if (value == null) {
         throw StandInFault.missing(name);
      }
      return value;
   }

   private String fileId(String name, String description) {
      Volume.Item item = server.getVolume().byPath(name);
      return (item != null ? item : server.getVolume().file(name, new byte[0], description)).id;
   }

   private static List<String> list(ArrayOfString a) {
      return a == null || a.getString() == null ? Collections.<String>emptyList() : Arrays.asList(a.getString());
   }

   /** Copies the named User properties (or, with null, every non-null attribute but the name and subscriptions). */
   private static void copy(User from, User to, List<String> names) {
      try {
         for (PropertyDescriptor pd : Introspector.getBeanInfo(User.class, Object.class).getPropertyDescriptors()) {
            String name = Character.toUpperCase(pd.getName().charAt(0)) + pd.getName().substring(1);
            Object value = pd.getReadMethod().invoke(from);
            if (names == null ? value != null && !name.equals("Name") && !name.equals("ChannelSubscriptionList") : names.contains(name)) {
               pd.getWriteMethod().invoke(to, value);
            }
         }
      } catch (Exception e) {
         throw new IllegalStateException(e);
      }
   }

   public synchronized SelectUsersResponse selectUsers(SelectUsers request, Exchange call) {
      UserSearch search = request.getSearch();
      String match = search != null && search.getCondition() != null ? search.getCondition().getMatch() : request.getName();
      int limit = Integer.MAX_VALUE;
      for (int n : search == null ? new int[0] : new int[] {search.getFetchSize(), search.getCountLimit()}) {
         limit = n > 0 ? Math.min(limit, n) : limit;
      }
      List<String> columns = list(request.getResultDef());
      List<User> found = new ArrayList<User>();
      for (Account a : users.values()) {
         if (found.size() < limit && Volume.matches(a.user.getName(), match)) {
            User u = new User();
            copy(a.user, u, columns);
            u.setName(a.user.getName());
            if (columns.contains("ChannelSubscriptionList")) {
               u.setChannelSubscriptionList(new ArrayOfString(a.channels.toArray(new String[0])));
            }
            found.add(u);
         }
      }
      SelectUsersResponse response = new SelectUsersResponse();
      response.setUsers(found.isEmpty() ? null : new ArrayOfUser(found.toArray(new User[0])));
      return response;
   }

   /** One UpdateUser of an Administrate request: each operation, in order, on each named user. */
   public synchronized void updateUser(UpdateUser op, Exchange call) {
      List<String> names = op.getNameList() != null ? list(op.getNameList()) : Collections.singletonList(op.getName());
      for (String name : names) {
         Account a = account(name);
         for (UpdateUserOperation o : op.getUpdateUserOperationGroup().getUpdateUserOperation()) {
            if (o.getSetAttributes() != null) {
               copy(o.getSetAttributes(), a.user, null);
            }
            for (ArrayOfString set : new ArrayOfString[] {o.getSetChannelSubscriptionById(), o.getSetChannelSubscriptionByName()}) {
               if (set != null) {
                  a.channels.clear();
                  a.channels.addAll(list(set));
               }
            }
            a.channels.addAll(list(o.getSubscribeToChannelsById()));
            a.channels.addAll(list(o.getSubscribeToChannelsByName()));
            a.channels.removeAll(list(o.getUnsubscribeFromChannelsbyId()));
            a.channels.removeAll(list(o.getUnsubscribeFromChannelsByName()));
         }
      }
   }

   public synchronized SetUserPreferenceResponse setUserPreference(SetUserPreference request, Exchange call) {
      account(request.getUserName()).preferences = request.getPreferences();
      return new SetUserPreferenceResponse();
   }

   public synchronized GetUserPreferenceResponse getUserPreference(GetUserPreference request, Exchange call) {
      GetUserPreferenceResponse response = new GetUserPreferenceResponse();
      response.setPreferences(account(request.getUserName()).preferences);
      return response;
   }

   public synchronized CreateDatabaseConnectionResponse createDatabaseConnection(CreateDatabaseConnection request, Exchange call) {
      DatabaseConnectionDefinition d = request.getDatabaseConnection();
      if (connections.containsKey(d.getFileName())) {
         throw new StandInFault("3073", "The file " + d.getFileName() + " already exists.", d.getFileName());
      }
      connections.put(d.getFileName(), d);
      CreateDatabaseConnectionResponse response = new CreateDatabaseConnectionResponse();
      response.setFileId(fileId(d.getFileName(), "Database connection"));
      return response;
   }

   public synchronized GetDatabaseConnectionDefinitionResponse getDatabaseConnectionDefinition(GetDatabaseConnectionDefinition request, Exchange call) {
      GetDatabaseConnectionDefinitionResponse response = new GetDatabaseConnectionDefinitionResponse();
      response.setDatabaseConnectionDefinition(found(connections.get(request.getFileName()), request.getFileName()));
      return response;
   }

   public synchronized UpdateDatabaseConnectionResponse updateDatabaseConnection(UpdateDatabaseConnection request, Exchange call) {
      DatabaseConnectionDefinition d = request.getDatabaseConnection();
      found(connections.get(d.getFileName()), d.getFileName());
      connections.put(d.getFileName(), d);
      UpdateDatabaseConnectionResponse response = new UpdateDatabaseConnectionResponse();
      response.setFileId(fileId(d.getFileName(), "Database connection"));
      return response;
   }

   public synchronized DeleteDatabaseConnectionResponse deleteDatabaseConnection(DeleteDatabaseConnection request, Exchange call) {
      found(connections.remove(request.getFileName()), request.getFileName());
      remove(request.getFileName());
      return new DeleteDatabaseConnectionResponse();
   }

   private void remove(String name) {
      Volume.Item item = server.getVolume().byPath(name);
      if (item != null) {
         server.getVolume().remove(item);
      }
   }

   public GetDatabaseConnectionTypesResponse getDatabaseConnectionTypes(GetDatabaseConnectionTypes request, Exchange call) {
      GetDatabaseConnectionTypesResponse response = new GetDatabaseConnectionTypesResponse();
      response.setList(new ArrayOfString(TYPES.keySet().toArray(new String[0])));
      return response;
   }

   public GetDatabaseConnectionParametersResponse getDatabaseConnectionParameters(GetDatabaseConnectionParameters request, Exchange call) {
      String[] names = TYPES.get(request.getType());
      if (names == null) {
         throw new StandInFault("3081", "The database connection type " + request.getType() + " is not supported.", request.getType());
      }
      ParameterDefinition[] defs = new ParameterDefinition[names.length];
      for (int i = 0; i < names.length; i++) {
         defs[i] = new ParameterDefinition();
         defs[i].setName(names[i].replace("*", ""));
         defs[i].setIsPassword(names[i].startsWith("*"));
         defs[i].setIsRequired(i == 0);
      }
      GetDatabaseConnectionParametersResponse response = new GetDatabaseConnectionParametersResponse();
      response.setList(new ArrayOfParameterDefinition(defs));
      return response;
   }

   public synchronized SetConnectionPropertiesResponse setConnectionProperties(SetConnectionProperties request, Exchange call) {
      account(request.getUserName());
      ArrayOfPropertyValue values = request.getConnectionProperties();
      properties.computeIfAbsent(request.getFileName(), k -> new LinkedHashMap<String, PropertyValue[]>())
            .put(request.getUserName(), values == null || values.getPropertyValue() == null ? new PropertyValue[0] : values.getPropertyValue());
      return new SetConnectionPropertiesResponse();
   }

   public synchronized GetConnectionPropertiesResponse getConnectionProperties(GetConnectionProperties request, Exchange call) {
      account(request.getUserName());
      PropertyValue[] values = properties.getOrDefault(request.getFileName(), Collections.<String, PropertyValue[]>emptyMap()).get(request.getUserName());
      GetConnectionPropertiesResponse response = new GetConnectionPropertiesResponse();
      response.setConnectionProperties(new ArrayOfPropertyValue(values == null ? new PropertyValue[0] : values));
      return response;
   }

   public synchronized GetConnectionPropertyAssigneesResponse getConnectionPropertyAssignees(GetConnectionPropertyAssignees request, Exchange call) {
      Map<String, PropertyValue[]> byUser = properties.getOrDefault(request.getFileName(), Collections.<String, PropertyValue[]>emptyMap());
      GetConnectionPropertyAssigneesResponse response = new GetConnectionPropertyAssigneesResponse();
      response.setAssignees(new ArrayOfString(byUser.keySet().toArray(new String[0])));
      return response;
   }

   public synchronized CreateIOCacheResponse createIOCache(CreateIOCache request, Exchange call) {
      found(connections.get(request.getDatabaseConnectionName()), request.getDatabaseConnectionName());
      String name = request.getNewFileName() != null ? request.getNewFileName() : request.getNewFile().getName();
      caches.put(name, new IOCacheDefinition(name, request.getSourceFileName(),
            request.getDatabaseConnectionName(), request.getIndexes(), null, null, null));
      CreateIOCacheResponse response = new CreateIOCacheResponse();
      response.setFileId(fileId(name, "Data cache"));
      return response;
   }

   public synchronized GetIOCacheDefinitionResponse getIOCacheDefinition(GetIOCacheDefinition request, Exchange call) {
      GetIOCacheDefinitionResponse response = new GetIOCacheDefinitionResponse();
      response.setIOCacheDefinition(found(caches.get(request.getFileName()), request.getFileName()));
      return response;
   }

   public synchronized UpdateIOCacheResponse updateIOCache(UpdateIOCache request, Exchange call) {
      IOCacheDefinition c = found(caches.get(request.getFileName()), request.getFileName());
      for (PropertyValue p : request.getProperties().getPropertyValue() == null ? new PropertyValue[0] : request.getProperties().getPropertyValue()) {
         switch (p.getName()) {
         case "CacheState":
            c.setCacheState(p.getValue());
            break;
         case "TableName":
            c.setTableName(p.getValue());
            break;
         case "DropCacheTableOnDelete":
            c.setDropCacheTableOnDelete(p.getValue());
            break;
         default:
            throw new StandInFault("3082", "Unknown cache property " + p.getName() + ".", p.getName());
         }
      }
      return new UpdateIOCacheResponse();
   }

   public synchronized DeleteIOCacheResponse deleteIOCache(DeleteIOCache request, Exchange call) {
      found(caches.remove(request.getFileName()), request.getFileName());
      remove(request.getFileName());
      return new DeleteIOCacheResponse();
   }

   /** The options of a report document's conversion; the file type is the request's, else its FileType header. */
   public GetDocumentConversionOptionsResponse getDocumentConversionOptions(GetDocumentConversionOptions request, Exchange call) {
      String type = request.getFileType() != null ? request.getFileType() : call.header("FileType");
      String[][] options = "rptdocument".equalsIgnoreCase(type) ? CONVERSIONS.get(request.getOutputFormat()) : null;
      if (options == null) {
         throw new StandInFault("3083", "A " + type + " file cannot be converted to " + request.getOutputFormat() + ".", type, request.getOutputFormat());
      }
      ParameterDefinition[] defs = new ParameterDefinition[options.length];
      for (int i = 0; i < options.length; i++) {
         defs[i] = new ParameterDefinition();
         defs[i].setName(options[i][0]);
         defs[i].setDefaultValue(options[i][1]);
      }
      GetDocumentConversionOptionsResponse response = new GetDocumentConversionOptionsResponse();
      response.setConversionOptions(new ArrayOfParameterDefinition(defs));
      return response;
   }

   /** A new connection handle when one is asked for, else the one the request carries. */
   public synchronized ODBOTunnelResponse oDBOTunnel(ODBOTunnel request, Exchange call) {
      ODBOTunnelResponse response = new ODBOTunnelResponse();
      response.setConnectionHandle(request.getRequestConnectionHandle() ? "odbo-" + ++handles : call.header("ConnectionHandle"));
      return response;
   }
}
