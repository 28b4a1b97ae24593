/*
 * Part of the stand-in repository/report server (a plain stand-in for the real host program, which
 * is not rebuilt): cluster, connectivity, sign-in, volume and file-type operations.
 */
package com.obvivio.standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import com.obvivio.schemas.ArrayOfFileType;
import com.obvivio.schemas.ArrayOfMDSInfo;
import com.obvivio.schemas.ArrayOfServerInformation;
import com.obvivio.schemas.ArrayOfString;
import com.obvivio.schemas.ArrayOfVolume;
import com.obvivio.schemas.FileType;
import com.obvivio.schemas.GetSystemInfo;
import com.obvivio.schemas.GetSystemInfoResponse;
import com.obvivio.schemas.GetSystemMDSInfo;
import com.obvivio.schemas.GetSystemMDSInfoResponse;
import com.obvivio.schemas.GetSystemServerList;
import com.obvivio.schemas.GetSystemServerListResponse;
import com.obvivio.schemas.GetVolumeProperties;
import com.obvivio.schemas.GetVolumePropertiesResponse;
import com.obvivio.schemas.MDSInfo;
import com.obvivio.schemas.Ping;
import com.obvivio.schemas.PingResponse;
import com.obvivio.schemas.SelectFileTypes;
import com.obvivio.schemas.SelectFileTypesResponse;
import com.obvivio.schemas.ServerInformation;
import com.obvivio.schemas.ServerState;
import com.obvivio.schemas.SystemLogin;
import com.obvivio.schemas.SystemLoginResponse;
import com.obvivio.schemas.Volume;

public class SystemOps {
   private static final String VERSION = "11.0", BUILD = "110-standin";
   /** The file-type table: one row per type, values in the order of COLUMNS ("" = none). */
   private static final String[] COLUMNS = {"Name", "IsNative", "IsExecutable", "IsPrintable", "OutputType", "LocalExtension",
         "ShortDescription", "LongDescription", "SmallImageURL", "LargeImageURL", "DriverName", "MutexClass",
         "ExportBeforeViewing", "ContentType"};
   private static final String[][] FILE_TYPES = {
      {"rptdesign", "false", "true", "false", "rptdocument", "rptdesign", "Report design", "Report design file",
            "rptdesign16x16.png", "rptdesign32x32.png", "", "", "false", "text/xml"},
      {"rptdocument", "true", "false", "true", "", "rptdocument", "Report document", "Generated report document",
            "rptdocument16x16.png", "rptdocument32x32.png", "", "", "false", "application/octet-stream"},
      {"rov", "true", "false", "false", "", "rov", "Parameter values", "", "rov16x16.png", "rov32x32.png", "", "",
            "false", "application/octet-stream"},
      {"data", "false", "false", "false", "", "data", "Data object", "", "", "", "", "", "false", "application/octet-stream"},
      {"pdf", "false", "false", "true", "", "pdf", "PDF", "PDF document", "pdf16x16.png", "pdf32x32.png", "", "", "true",
            "application/pdf"},
      {"txt", "false", "false", "true", "", "txt", "Text", "", "txt16x16.png", "txt32x32.png", "", "", "true", "text/plain"}};

   private final StandInServer server;

   public SystemOps(StandInServer server) {
      this.server = server;
   }

   /** The stand-in itself is the cluster's one online node. */
   public GetSystemMDSInfoResponse getSystemMDSInfo(GetSystemMDSInfo request, Exchange call) {
      MDSInfo node = new MDSInfo();
      node.setMDSIPAddress(call.host());
      node.setMDSPortNumber(call.port());
      node.setMDSSSLPortNumber(server.getSslPort());
      node.setServerName("standin-" + call.port());
      node.setServerState(ServerState.ONLINE);
      GetSystemMDSInfoResponse response = new GetSystemMDSInfoResponse();
      response.setMDSInfoList(new ArrayOfMDSInfo(new MDSInfo[] {node}));
      return response;
   }

   public PingResponse ping(Ping request, Exchange call) {
      PingResponse response = new PingResponse();
      response.setReply(request.getPayload());
      return response;
   }

   /** Any non-empty password signs in and gets a new AuthId. */
   public SystemLoginResponse systemLogin(SystemLogin request, Exchange call) {
      String password = request.getSystemPassword();
      if (password == null || password.isEmpty()) {
         throw new StandInFault("3001", "The system password is not valid.");
      }
      return new SystemLoginResponse(UUID.randomUUID().toString());
   }

   public GetVolumePropertiesResponse getVolumeProperties(GetVolumeProperties request, Exchange call) {
      GetVolumePropertiesResponse response = new GetVolumePropertiesResponse();
      if (wanted(request.getResultDef(), "VolumeProperties")) {
         response.setVolumeProperties(volume());
      }
      return response;
   }

   public GetSystemInfoResponse getSystemInfo(GetSystemInfo request, Exchange call) {
      GetSystemInfoResponse response = new GetSystemInfoResponse();
      response.setVolumes(new ArrayOfVolume(new Volume[] {volume()}));
      return response;
   }

   public GetSystemServerListResponse getSystemServerList(GetSystemServerList request, Exchange call) {
      GetSystemServerListResponse response = new GetSystemServerListResponse();
      response.setServerList(new ArrayOfServerInformation(new ServerInformation[] {new ServerInformation("standin-" + call.port())}));
      return response;
   }

   /** Every type of the table, with the columns that the ResultDef names. */
   public SelectFileTypesResponse selectFileTypes(SelectFileTypes request, Exchange call) throws Exception {
      List<FileType> types = new ArrayList<FileType>();
      for (String[] row : FILE_TYPES) {
         FileType type = new FileType();
         for (int i = 0; i < COLUMNS.length; i++) {
            if (!row[i].isEmpty() && wanted(request.getResultDef(), COLUMNS[i])) {
               boolean flag = row[i].equals("true") || row[i].equals("false");
               FileType.class.getMethod("set" + COLUMNS[i], flag ? Boolean.class : String.class)
                     .invoke(type, flag ? (Object)Boolean.valueOf(row[i]) : row[i]);
            }
         }
         types.add(type);
      }
      SelectFileTypesResponse response = new SelectFileTypesResponse();
      response.setFileTypes(new ArrayOfFileType(types.toArray(new FileType[0])));
      return response;
   }

   private Volume volume() {
      return new Volume(BUILD, VERSION, 0, "/Resources", server.getVolume().name);
   }

   /** No ResultDef asks for everything. */
   private static boolean wanted(ArrayOfString resultDef, String name) {
      return resultDef == null || resultDef.getString() == null || Arrays.asList(resultDef.getString()).contains(name);
   }
}
