/*
 * Part of the stand-in repository/report server (a plain stand-in for the real host program, which
 * is not rebuilt): what one request carries besides its body (SOAP headers, MIME attachments), and
 * the attachments its answer sends back as MIME parts.
 */
package com.obvivio.standin;

import java.util.LinkedHashMap;
import java.util.Map;

public class Exchange {
   final Map<String, String> headers = new LinkedHashMap<String, String>();
   final Map<String, byte[]> attachments = new LinkedHashMap<String, byte[]>();
   final Map<String, byte[]> answerAttachments = new LinkedHashMap<String, byte[]>();
   /** The host name and port that the client addressed, as its Host header gives them. */
   String host = "localhost";
   int port;

   public String host() {
      return host;
   }

   public int port() {
      return port;
   }

   /** A SOAP header's text, or null when it is absent or empty. */
   public String header(String name) {
      String value = headers.get(name);
      return value == null || value.isEmpty() ? null : value;
   }

   /** The content of the request's MIME part with this Content-ID, or null. */
   public byte[] attachment(String contentId) {
      return attachments.get(contentId);
   }

   /** Sends these bytes as a MIME part of the answer, under this Content-ID. */
   public void attach(String contentId, byte[] content) {
      answerAttachments.put(contentId, content);
   }
}
