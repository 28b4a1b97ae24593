/*
 * Part of the stand-in repository/report server (a plain stand-in for the real host program, which
 * is not rebuilt): files and folders: browse, select, details, permissions, create, move, copy, update, delete, upload, download, metadata.
 */
package com.obvivio.standin;

public class FileOps {
   private final StandInServer server;

   public FileOps(StandInServer server) {
      this.server = server;
   }
}
