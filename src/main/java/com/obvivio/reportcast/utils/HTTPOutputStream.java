/*
 * Sends bytes through a wrapped stream, optionally framing each write as an HTTP chunk: the length
 * in hex, CRLF, the data, CRLF. With chunked framing, flush writes the terminating zero-length
 * chunk and so ends the body; data written after a flush follows that end marker. Close shuts both
 * the wrapped stream and the socket.
 */
package com.obvivio.reportcast.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

class HTTPOutputStream extends OutputStream {
    private OutputStream os            = null;
    private Socket       connection    = null;
    private boolean      bChunked      = false;

    /**
     * Constructs an HTTPOutputStream, optionally using chunked encoding
     *
     **/ 
    HTTPOutputStream(OutputStream os, Socket connection, boolean bChunked) {
      this.os            = os;
      this.connection    = connection;
      this.bChunked      = bChunked;
    }

    public void write(byte[] b, int offset, int iLen) throws IOException {
      StaticFuncs.dbgln( new String(b, offset, iLen) );
      
      // A zero length writes nothing, since an empty chunk would end the body.
      if (iLen == 0) return;
      // The chunk size is hex, so a 300-byte write is preceded by "12c" and CRLF.
      if (bChunked) os.write((Integer.toHexString(iLen) + "\r\n").getBytes());
      os.write(b, offset, iLen);
      if (bChunked) os.write("\r\n".getBytes());
    }

    public void write(int b) throws IOException {
      // A single byte always goes out as its own chunk of size 1.
      if (bChunked) os.write("1\r\n".getBytes());
      os.write(b);
      if (bChunked) os.write("\r\n".getBytes());
    }

    public void write(byte[] b) throws IOException {
      StaticFuncs.dbgln(new String(b));

      if (b.length == 0) return;
      if (bChunked) os.write((Integer.toHexString(b.length) + "\r\n").getBytes());
      os.write(b);
      if (bChunked) os.write("\r\n".getBytes());
    }

    public void flush() throws IOException {
      //send the terminating chunk
      if (bChunked) os.write("0\r\n\r\n".getBytes());
      os.flush();
    }

    public void close() throws IOException {
      os.close();
      connection.close();
    }
}
