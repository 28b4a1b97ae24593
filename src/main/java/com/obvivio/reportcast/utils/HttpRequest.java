package com.obvivio.reportcast.utils;

import com.obvivio.activeportal.mds.Manager;
import com.obvivio.common.util.AcLocale;
import com.obvivio.reportcast.exceptions.ConnectionLimitException;
import com.obvivio.reportcast.exceptions.HttpException;
import com.obvivio.reportcast.exceptions.QueueLimitException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.net.URL;
import java.util.Enumeration;
import java.util.logging.Logger;

/**
 * <p>
 * An HttpRequest is an object that posts content to a url defined at creation.<br>
 * First, use the set methods to define content settings such as Content-Type and 
 * Content-length.<br>
 * Second, use the getOuputStream methos to obtain an OutputStream from which to send
 * content.<br>
 * Third, close the OutputStream to indicate that no more data needs to be sent.<br>
 * Finally, use the getResponse method to deal with the reponse from the server.
 * </p>
 **/
public class HttpRequest extends HttpConnection {

  private static final String sRequestMethod = "POST";

  private transient boolean bLocked = false;
  private Socket sockConnection     = null;
  private OutputStream os           = null;
  private HttpResponse response     = null;

  private transient Object oOwner   = null;
  private transient long lLastAccessTime = System.currentTimeMillis();
  
  private transient String sRequestedURL = null;
  private transient String sActualURL = null;
  
  private transient boolean bDaemon = false;

  public boolean isDaemon() {
       return bDaemon;
  }
  public void setDaemon(boolean bDaemon) {
       this.bDaemon = bDaemon;
  }
  /**
   * Identifies this request in debug output
   **/
  private String iInstanceID = getInstanceCount();  
  /**
   * A shared counter, read under a class-level lock so no two requests get the same id. Ids start
   * at "0".
   */
  private static long iInstanceCount = 0L;
  public static synchronized String getInstanceCount() {
    return String.valueOf(iInstanceCount++);
  }
  /**
   * socketid is the local port, or -1 before createSocket has run.
   */
  public String toString() {
    return "utils.HttpRequest (RequestID=" + iInstanceID +
          " socketid=" + ((sockConnection == null)?(-1):(sockConnection.getLocalPort())) + ")";
  }
  
  /**
   * When no actual URL is given, the requested URL is used both for the connection and as the
   * actual URL.
   */
  HttpRequest(AcLocale aclo, String sRequestedURL, String sActualURL) {
    //create a connection object
    super(sActualURL == null? sRequestedURL: sActualURL, aclo);
    this.sRequestedURL = sRequestedURL;
    this.sActualURL = sActualURL == null? sRequestedURL: sActualURL;
	
  }
  HttpRequest(AcLocale aclo, String sRequestedURL, String sActualURL, boolean bDaemon) {
	    //create a connection object
	    super(sActualURL == null? sRequestedURL: sActualURL, aclo);
	    this.sRequestedURL = sRequestedURL;
	    this.sActualURL = sActualURL == null? sRequestedURL: sActualURL;
	    this.bDaemon = bDaemon;
	  }

  final void createSocket() throws HttpException, IOException  {
	   
	    sockConnection = buildSocket();
	    os = sockConnection.getOutputStream();
	    // The response is bound to the same socket before anything is written, so reading it later
	    // uses this connection.
	    response = new HttpResponse(sockConnection, this);
	    
  }
  
  public final String getRequestedURL() {
	  return this.sRequestedURL;
  }
  
  public final String getActualURL() {
	  return this.sActualURL;
  }

  void updateLastAccessTime() {
    lLastAccessTime = System.currentTimeMillis();
  }

  final long getLastAccessTime() {
    return lLastAccessTime;
  }
  /**
   * Returns an opened instance of this class
   **/
  public static HttpRequest instance(Object owner, AcLocale aclo, String url)
    throws QueueLimitException, ConnectionLimitException, HttpException, IOException
  {
	  Manager manager = Manager.getInstance();
	  String sNodeURL = null;
	  int iRetried = 0;
	  boolean bRetry = false;
	  HttpRequest httpReq =  null;
      // Each failed connect marks that node URL as failed in the manager, then asks StaticFuncs
      // for a node again. The count is checked before it is incremented, so a maximum of 2 allows
      // 3 attempts. Failures at counts 0 and 1 retry; the failure at count 2 is rethrown.
      do{
    	  bRetry = false;
    	  sNodeURL = StaticFuncs.getMDSUrlWithReq(url, null);
    	  // If no node is available, the request ends at once with an IOException, whatever
    	  // retries remain.
    	  if (null == sNodeURL) {
    		  String msg = "HttpRequest: nodeURL is null. All nodes in the cluster are unavailable";
              Logger.getLogger(HttpRequest.class.getName()).warning(msg);
              throw new IOException(msg);
    	  }
    	  httpReq = new HttpRequest(aclo, url, sNodeURL);
    	  try {
    		   httpReq.createSocket();
   
    	  } catch(HttpException ioe){
    		  manager.setFailure(sNodeURL, true);
    		  //retry
    		  bRetry = (iRetried < StaticFuncs.getMaximumRetry());
    		   iRetried++;
    		   if (!bRetry) {
    			   throw ioe;
    		   }
    	  } catch (IOException ioe){
    		  manager.setFailure(sNodeURL, true);
    		  //retry
    		  bRetry = (iRetried < StaticFuncs.getMaximumRetry());
    		   iRetried++;
    		   if (!bRetry) {
    			   throw ioe;
    		   }
    	  }
    	  
      } while(bRetry);
      
      return httpReq;
  }
  
  public static HttpRequest instance(Object owner, AcLocale aclo, String url, boolean bDaemon)
		    throws QueueLimitException, ConnectionLimitException, HttpException, IOException
		  {
		  // Non-daemon requests go through the node lookup and retry loop. Daemon requests connect
		  // straight to the given URL, once, with no failure marking.
		  if (!bDaemon) {
			  return instance(owner, aclo, url);
		  }
		  HttpRequest httpReq =  null;
		  httpReq = new HttpRequest(aclo, url, url, true);
		  httpReq.createSocket();
		  return httpReq;
	  } 

  
  public final String getRequestURL() {
    return sURL;
  }
  final void setOwner(Object owner) {
    this.oOwner = owner;
  }
  final Object getOwner() {
    return this.oOwner;
  }
  void setSocketTimeout(int timeout) {
    try {
      // The timeout is in seconds. A failure to set it is only logged, and the previous timeout
      // stays.
      sockConnection.setSoTimeout(timeout * 1000);
      StaticFuncs.dbgln("socket timeout: "+ timeout * 1000);
    } catch (SocketException e) {
        StaticFuncs.dbgln("HttpRequest : Failed to set socket timeout\n"+e);
    }   
  }

  
  /**
   * Sets the content type of the content beign posted.
   **/
  public void setContentType(String type) {
    sContentType=type;
    propHeaders.setProperty("Content-Type", type);
  }

  /**
   * Sets the content length of the data fields being posted.
   * If this is not explicitly set, the chunked encoding mechanism 
   * will be set by default.
   **/
  public void setContentLength(int len) {
    iContentLength = len;
    //We need to watch carefully that the propHeaders and
    //the protected variable 'iContentLength' are working together.
    if(len==-1) {
      propHeaders.remove("Content-Length");
    } else {
      propHeaders.setProperty("Content-Length", String.valueOf(len));
    }
  }

  /**
   * Indicates whether the Transfer-Encoding is normal or chunked.
   **/
  public void setTransferEncoding(int encoding) {
    iTransferEncoding=encoding;
    // Choosing normal encoding does not prevent chunking while the content length is still -1.
    if(encoding==TRANSFER_ENCODING_CHUNKED) {
      propHeaders.setProperty("Transfer-Encoding", "chunked");
    } else {
      propHeaders.remove("Transfer-Encoding");
    }
  }

  /**
   * Allows custom header items to be instantiated.
   **/
  public void setHeader(String key, String value) {
    // A "Connection" header set here is replaced when the headers are written.
    propHeaders.setProperty(key, value);
  }

  /**
   * Returns an OutputStream class that the request can use to send
   * data.  This can only be called once on a particular HttpRequest object. 
   * It should be called after the content type and length paramaters have 
   * been established.
   **/
  public OutputStream getOutputStream() throws HttpException {
    //Now write the headers, and allow the user to add data to the OS.
    try {
      // Headers go out on every call, so a second call writes them again. Set the type, length and
      // headers first. The headers are written before the stream is built because writeHeaders may
      // switch to chunked encoding.
      writeHeaders();
    } catch (Exception e) {
      throw (new HttpException(e));
    }
    return new HTTPOutputStream(os, sockConnection, iTransferEncoding == TRANSFER_ENCODING_CHUNKED);
  }

  /**
   * Adapts the class to deal with intermediate proxy servers by
   * disabling persistent connections through the HTTP 'Connection ' header.
   * Also sets the correct path for the proper resource retrieval
   **/
  private void writeHeaders() throws IOException{
    //Change direction of request
    String reqFile = sFile;

    // Without a proxy the request line names the URL's path, or "/" when it has none. Through a
    // proxy, the full URL is sent instead.
    if(reqFile==null || reqFile=="") {
      reqFile="/";
    }
    writeString(sRequestMethod + " " +
                ((sProxyHost==null)?reqFile:sURL) +
                " HTTP/" + HTTP_VERSION + CRLF);
    // The URL's server, also when a proxy is set and sHost and iPort hold the proxy's address.
    URL url = new URL(sURL);
    writeString("HOST: "+url.getHost()+":"+((url.getPort()==-1)?HTTP_DEFAULT_PORT:url.getPort())+CRLF);

    // With no length set the body has to be chunked, so this overrides any earlier normal setting.
    if (iContentLength == -1) {
      iTransferEncoding = TRANSFER_ENCODING_CHUNKED;
      propHeaders.setProperty("Transfer-Encoding", "chunked");
    }

    //This cannot be overridden.
    propHeaders.setProperty("Connection", "Close");

    //Write headers from Properties object.
    //Ignore whether the Content-Type, Content-length and
    //Transfer Encoding have been explicitly set because they will
    //already be set in the Properties object.
    Enumeration enum1 =  propHeaders.keys();
    // Properties is a Hashtable, so header order is not fixed. Keys are trimmed; values are
    // written as given.
    while (enum1.hasMoreElements()) {
        String key = (String)enum1.nextElement();
        String value = propHeaders.getProperty(key);
        writeString(key.trim() + ": " + value + CRLF);
    }

    //Write a blank link -- terminates the request headers
    writeString(CRLF);
  }

  /**
   * Writes directly to the output stream -- allows direct writing to the 
   * socket that bypasses the OutputStream and all its idiosyncracies.
   **/
  private void writeString(String message) throws IOException {
    StaticFuncs.dbgln(message);
    // Written in the platform default charset, directly to the socket stream, so no chunk framing
    // applies.
    os.write(message.getBytes());
  }

  /**
   * Returns a HttpResponse object used to analyse the reponse 
   * from the server for this particular request.
   **/
  public final HttpResponse getResponse() {
    return this.response;
  }
  final boolean isLocked() {
    return bLocked;
  }
  final void lock() {
    bLocked = true;
  }
  final void unlock() {
	     bLocked = false;
  }
  final void disconnect() throws IOException {
    // Closes only the socket, and does nothing if createSocket never ran.
    if (sockConnection != null) {
        sockConnection.close();
    }
  }
}
