/*
 * Part of the stand-in repository/report server (a plain stand-in for the real host program, which
 * is not rebuilt): reports, queries, saved searches, jobs, schedules, notices and channels.
 */
package com.obvivio.standin;

public class JobOps {
   private final StandInServer server;

   public JobOps(StandInServer server) {
      this.server = server;
   }
}
