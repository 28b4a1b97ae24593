package com.obvivio.reportcast.utils;

import com.obvivio.common.util.AcLocale;
import com.obvivio.reportcast.exceptions.HttpException;
import com.obvivio.reportcast.resources.ResourceManager;

import java.net.Socket;
import java.net.URL;
import java.util.Properties;

/**
 * This class provides the base functionality for implementing Httpconnections.
 * It's subclasses should concentrate on the HTTP-specific implementations.
 **/
public abstract class HttpConnection {
  public static final int TRANSFER_ENCODING_NORMAL      = 0;
  public static final int TRANSFER_ENCODING_CHUNKED     = 1;

  protected static final int HTTP_DEFAULT_PORT            = 80;

  protected static final String HTTP_VERSION = "1.1";

  protected Properties propHeaders = null;

  protected int iTransferEncoding = TRANSFER_ENCODING_NORMAL;  
  protected int iContentLength    = -1;
  protected String sContentType   = "text/plain";    
  protected String sURL        = null;
  protected String sProxyHost     = null;
  private   int    iProxyPort     = HTTP_DEFAULT_PORT;


  /** Characters to terminate lines **/
  public static final String CRLF = "\r\n";

  //connection target; sFile, sHost and iPort are set by buildSocket()
  protected String sFile = null;
  protected String sHost = null;
  protected int iPort = HTTP_DEFAULT_PORT;

  private transient AcLocale aclo = null;

  public HttpConnection() {
    propHeaders = new Properties();
  }
  /**
   * Constructor
   *
   * @param url URL to connect to
   * @param aclo locale used for messages
   **/
  public HttpConnection(String url, AcLocale aclo) {
    this.aclo = aclo;
    this.sURL = url;
    propHeaders = new Properties();
  }

  /**
   * This allows the caller to set a proxy host and port for connections.
   *
   * @param host address of the proxy host
   * @param port port number of the proxy server
   **/
  public void setProxy(String host, int port) {
    sProxyHost = host;
    iProxyPort = port;
  }

  public final String getProxyHost() {
    return sProxyHost;
  }

  public final int getProxyPort() {
    return iProxyPort;
  }

  /**
   * Opens a socket to the proxy if one is set, otherwise to the URL's host. Sets sFile, the URL's
   * path and query, and sHost and iPort, which writeHeaders later puts in the Host header.
   */
  protected final Socket buildSocket() throws HttpException {
    // A null URL fails with a localized message before any network work.
    if (sURL == null) {
      ResourceManager res = StaticFuncs.getResources(super.getClass(), this.getLocale());
      throw (new HttpException(res.getString(R_utils.EX_MSG_HTTP_URL_REQUIRED)));
    }
    
    URL    url   = null;
    Socket sock  = null;
    
    try { 
      url = new URL(sURL);
      sFile = url.getFile();
      
      sHost = null;
      iPort = HTTP_DEFAULT_PORT;
    
      sock  = null;
    
      if(sProxyHost != null)  {
        sHost = sProxyHost;
        iPort = iProxyPort;
      } else	{
        sHost = url.getHost();
        iPort = url.getPort();
      } 
      
      // getPort returns -1 when the URL names no port. That value, or a proxy port of -1, becomes
      // 80.
      if (iPort == -1) iPort = HTTP_DEFAULT_PORT;
      sock = new Socket(sHost, iPort);				
      
      // Send and receive buffers are 64 * 1024 = 65,536 bytes. The read timeout is configured in
      // seconds, hence the * 1000.
      sock.setSendBufferSize(64 * 1024);
      sock.setReceiveBufferSize(64 * 1024);
      sock.setSoTimeout(StaticFuncs.getConnTimeOut() * 1000);
    } catch (java.lang.Exception e) {
      // Any failure, including a malformed URL or a refused connection, surfaces as HttpException.
      throw new HttpException(e);
    } 
    
    return sock;
  }

  final void setLocale(AcLocale aclo) {
    this.aclo = aclo;
  }

  final AcLocale getLocale() {
    return this.aclo;
  }
}
