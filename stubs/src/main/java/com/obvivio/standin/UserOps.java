/*
 * Part of the stand-in repository/report server (a plain stand-in for the real host program, which
 * is not rebuilt): users, preferences, data connections, connection properties, caches, conversion options and the ODBO tunnel.
 */
package com.obvivio.standin;

public class UserOps {
   private final StandInServer server;

   public UserOps(StandInServer server) {
      this.server = server;
   }
}
