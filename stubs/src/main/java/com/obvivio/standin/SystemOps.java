/*
 * Part of the stand-in repository/report server (a plain stand-in for the real host program, which
 * is not rebuilt): cluster, connectivity, sign-in, volume and file-type operations.
 */
package com.obvivio.standin;

import com.obvivio.schemas.ArrayOfMDSInfo;
import com.obvivio.schemas.GetSystemMDSInfo;
import com.obvivio.schemas.GetSystemMDSInfoResponse;
import com.obvivio.schemas.MDSInfo;
import com.obvivio.schemas.Ping;
import com.obvivio.schemas.PingResponse;
import com.obvivio.schemas.ServerState;

public class SystemOps {
   private final StandInServer server;

   public SystemOps(StandInServer server) {
      this.server = server;
   }

   /** The stand-in itself is the cluster's one online node. */
   public GetSystemMDSInfoResponse getSystemMDSInfo(GetSystemMDSInfo request, Exchange call) {
      MDSInfo node = new MDSInfo();
      node.setMDSIPAddress(call.host());
      node.setMDSPortNumber(call.port());
      node.setMDSSSLPortNumber(call.port());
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
}
