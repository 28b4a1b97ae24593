/*
 * Part of the stand-in repository/report server (a plain stand-in for the real host program, which
 * is not rebuilt): the internal port's server configuration objects, attributes, lists and templates, and the SgiCoreService object list.
 */
package com.obvivio.standin;

public class ConfigOps {
   private final StandInServer server;

   public ConfigOps(StandInServer server) {
      this.server = server;
   }
}
