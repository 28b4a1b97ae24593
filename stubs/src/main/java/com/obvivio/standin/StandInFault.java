/*
 * Part of the stand-in repository/report server (a plain stand-in for the real host program, which
 * is not rebuilt): an error that the server answers as a SOAP fault, with the detail that the
 * adapters read (ErrorCode, and Description holding Message and Parameter1, Parameter2, ...).
 */
package com.obvivio.standin;

public class StandInFault extends RuntimeException {
   private final String errorCode;
   private final String[] parameters;

   public StandInFault(String errorCode, String message, String... parameters) {
      super(message);
      this.errorCode = errorCode;
      this.parameters = parameters;
   }

   /** The fault for a file or folder that is not there. */
   static StandInFault missing(String path) {
      return new StandInFault("3072", "The file or folder " + path + " does not exist.", path);
   }

   public String getErrorCode() {
      return errorCode;
   }

   public String[] getParameters() {
      return parameters;
   }
}
