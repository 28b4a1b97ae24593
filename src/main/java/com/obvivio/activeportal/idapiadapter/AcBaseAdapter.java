/*
 * Base for adapters that each send one call to the reporting server through a pooled SOAP proxy. A
 * caller sets a request handler or HTTP request and any overrides (server URL, volume, file type,
 * locale, auth id, connection handle), then calls execute. execute resolves the target URL, takes
 * a proxy from the pool, fills the SOAP header in setCommonSoapHeaderParameter, lets the
 * subclass's invokeService make the call, and gives the proxy back to the pool. It retries on
 * connection failures. Exceptions from a pass are caught and recorded as a MessageItem that
 * callers read through getErrorObj.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.activeportal.mds.Manager;
import com.obvivio.activeportal.utils.IdapiProxy;
import com.obvivio.activeportal.utils.IdapiProxyPool;
import com.obvivio.common.util.AcLocale;
import com.obvivio.reportcast.utils.BaseRequestHandlerBean;
import com.obvivio.reportcast.utils.HttpRequest;
import com.obvivio.reportcast.utils.StaticFuncs;
import com.obvivio.reportcast.utils.beans.message.MessageBean;
import com.obvivio.reportcast.utils.beans.message.MessageItem;

import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class AcBaseAdapter{
	
	/**
	 * Source of request parameters (authid, connectionHandle, volume, serverurl) and of the
	 * AcLocale; the header code checks it for null and then uses only the adapter's own fields.
	 */
	protected BaseRequestHandlerBean m_requestHandler = null;
	protected javax.servlet.http.HttpServletRequest m_httpRequest = null;
	protected MessageItem m_errorObj = null;
	protected int m_executeStatus;
	protected String m_actuateServerURL = "http://localhost:8000"; 

	/**
	 * Subclass hook that makes the actual server call with proxy; execute calls it only after
	 * initProxy and setCommonSoapHeaderParameter and returns its result.
	 */
	protected abstract Object invokeService() throws RemoteException;

	/**
	 * Either set by the caller or filled from the volume request parameter the first time the
	 * header is built, then reused.
	 */
	protected String volume = null;
	protected String serverUrl = null;
	protected String fileType = null;
	protected String locale = null;
	protected String authid = null;
    protected String m_connectionHandle = null;
	/**
	 * When true, no connection handle is sent at all, neither from the request nor from
	 * setConnectionHandle.
	 */
	protected boolean ignoreConnectionHandle = false;
	protected boolean isRepositoryService = false;
	/**
	 * Non-null only during a pass of execute; the finally block there returns it to the pool and
	 * clears it.
	 */
	protected IdapiProxy proxy;
	
	public void setIsRepositoryService(boolean isRepositoryService){
		this.isRepositoryService = isRepositoryService; 
	}
	
	public boolean isRepositoryService(){
		return isRepositoryService; 
	}
	
	
	public void setVolume(String volume){
		this.volume = volume;  
	}
	 
	public String getVolume(){
		return volume;
	}

	public void setServerUrl(String url) {
		this.serverUrl = url;
	}  
	
	public String getServerUrl(){
		return this.serverUrl; 
	}
	
	public void setFileType(String fileType) {
		this.fileType = fileType;
	} 
	public String getFileType() {
		return fileType;
	}
	
	//Takes a proxy for the given server url from the pool
	public void initProxy(String url) throws ServiceException, MalformedURLException{
		// A proxy taken here has to go back through IdapiProxyPool.releaseProxyObject; execute
		// does this after every pass.
		proxy = (IdapiProxy)
			IdapiProxyPool.getInstance().getProxyObject(url);

}
    public void  setParameterHandler( BaseRequestHandlerBean handler )
    {
		m_requestHandler = handler;
    }
    public void  setHttpRequest( HttpServletRequest req )
    {
		m_httpRequest = req;
    }

    public void setIgnoreConnectionHandle(boolean ignore) {
    	this.ignoreConnectionHandle = ignore; 
    }
	
	/**
	 * Needs proxy set by initProxy. Precedence differs per value: auth id and connection handle
	 * prefer the request parameter over the field, while volume and locale prefer the field and
	 * read the request only when it is unset.
	 */
	void setCommonSoapHeaderParameter() {

		ActuateAPIEx api = proxy.getActuateAPI(); 
		
		String authId = null; 
		if (m_requestHandler != null)
			authId = m_requestHandler.getGenericParameterFromRequestInfo("authid", null);
		// An empty request value counts as absent, so the authid field is used instead.
		if ((authId == null) || (authId.length() <= 0)) {
			if (this.authid != null)
				authId = this.authid; 
		}

		if (authId != null && authId.length() > 0) {
			api.setAuthId(authId);
		}		 
		
		String connHandle;
	    //The connectionHandle request parameter takes precedence over
	    //the handle set by the application
	    if (!ignoreConnectionHandle) {
			connHandle = null;
			if (m_requestHandler != null)
				connHandle = m_requestHandler.getGenericParameterFromRequestInfo("connectionHandle", null);
	        // A request parameter that is present but empty still wins and is sent as it is; the
	        // field is used only when it is non-blank.
	        if (connHandle != null)
	            api.setConnectionHandle(connHandle);
	        else {
	        	//set the connection handle if set
	        	if(this.m_connectionHandle != null && this.m_connectionHandle.trim().length()>0){
	        		api.setConnectionHandle(this.m_connectionHandle);
	        	}
	        }
	    }		
	    		
		// The value read from the request is kept in the field, so later passes and calls reuse it
		// without reading the request again.
		if(volume == null){
			if (m_requestHandler != null)
				volume = m_requestHandler.getGenericParameterFromRequestInfo("volume", null);
			
		}
		
		if (volume != null)
			api.setTargetVolume(volume);	

		if (fileType != null && fileType.length() > 0) {
			api.setFileType(fileType);
		}

		// Get locale information from AC localization support
		if(locale == null || "".equalsIgnoreCase(locale)){
			// Without an AcLocale, builds language_COUNTRY from the JVM default, for example en
			// and US give en_US; the result is stored through setLocale, so later calls and the
			// error builders use the same string.
			AcLocale acLocale = (m_requestHandler != null) ? m_requestHandler.getAcLocale() : null;
			Locale theLocale = null;
			String language = null;
			String country = null;
			if (acLocale == null) {
				theLocale = Locale.getDefault();
                language = theLocale.getLanguage().toLowerCase();
                country = theLocale.getCountry().toUpperCase();
				locale = language + "_" + country;
			} else {
				locale = acLocale.getID();
			}
			if (acLocale != null) {
				locale = acLocale.getID();
			}
			this.setLocale(locale);
		}
		api.setLocale(locale); //set the locale
		
	} 

	/**
	 * Returns the subclass result, or null when a pass failed or no URL was available; the reason
	 * is left in m_errorObj, which is cleared at the start so an earlier run's error is not
	 * reported.
	 */
	public Object execute()
	{
		m_errorObj = null;
	    Object retObj = null;
	    boolean isEnable = true; 
	    int failedCount = 0; 
	    int retryCount = 0; 
		
		Manager mgmt = Manager.getInstance(); 

		// With no URL set, it comes from the serverurl request parameter, which needs a request
		// handler.
		if(this.serverUrl == null)
			this.serverUrl = m_requestHandler.getGenericParameterFromRequestInfo("serverurl", null);
        
		String url = serverUrl; 
		String failedUrl = null; 
		// One ID for all passes, so log lines of a request and its retries can be matched.
		String reqID = HttpRequest.getInstanceCount(); 
		
	    //retry the request only when a connection failure to the server is detected
		HttpServletRequest req = this.m_httpRequest; 
		// The explicitly set HTTP request takes precedence over the handler's own request.
		if (req == null && m_requestHandler != null)
			req = m_requestHandler.getRequest(); 
		
		do{ 
			// Cleared on each pass; only a connection-type failure below sets it again, so any
			// other outcome ends the loop.
			isEnable = false; 
			try{
				// Resolved again on every pass, after any URL that failed has been reported to the
				// Manager.
				url = StaticFuncs.getMDSUrlWithReq(this.serverUrl, 
					req); 
				
				// No usable URL ends execute at once with CLUSTER_OFFLINE and the configured URL
				// as argument, without a retry.
				if (null == url){
					m_errorObj = new MessageItem();
			        m_errorObj.setKey("CLUSTER_OFFLINE");
			        //list the configured url onto the exception message
			        m_errorObj.setMessage("Server unavailable");
			        m_errorObj.addArgument(this.serverUrl);
			        return retObj;
			    }
				// Kept before initProxy so the catch block reports the URL this pass actually
				// used.
				failedUrl = url; 
	            initProxy( url );	//new proxy
				this.setCommonSoapHeaderParameter();
				StaticFuncs.info("Submitting request: " + this.getClass().getName() + " RequestID=" + reqID);
	            proxy.getActuateAPI().setRequestID(reqID);
	             
				retObj = invokeService();
				  
				//report success to MDS
				mgmt.setFailure(url, false); 
	
			}catch (RemoteException e){
				
				AxisFault faultOb = AxisFault.makeFault(e);
				String origMsg = faultOb.getFaultString(); 
				QName errCode = faultOb.getFaultCode(); 
				
				// Refused or reset connections and HTTP fault codes count as connection failures.
				// While the Manager is disabled, retries stop at the maximum: with a maximum of 2,
				// failures at retryCount 0 and 1 retry and the next gives 2 < 2, false, so three
				// attempts in all. Otherwise every such failure retries.
				if (origMsg.startsWith("java.net.ConnectException: Connection refused") ||
					origMsg.equals("java.net.SocketException: Connection reset") || 
					("HTTP".equals(errCode.getLocalPart()) )	
				){
					// report failure to MDS
					mgmt.setFailure(failedUrl, true); 
					//when disabled, retry only up to the maximum retry count
					if (Manager.isDisabled())
						isEnable = (retryCount < StaticFuncs.getMaximumRetry()); 
					else
						isEnable = true; 

					retryCount ++; 
				} 
				
				String errMsg = faultOb.dumpToString();
	            String code = faultOb.getFaultCode().getLocalPart();
	            
				// Only Server and Client fault codes build a detailed error; other codes leave
				// m_errorObj as it was.
				if("Server".equals(code)|| "Client".equals(code))
				{ 
					generateErrorObject(faultOb);
				}//end if(Server or Client error)			
				
				StaticFuncs.error(this.getClass().getName(), "Proxy failed, Soap fault" + errMsg + " RequestID=" + reqID);
			
			}
			catch(NullPointerException nullException)
			{
		        StaticFuncs.error(this.getClass().getName(), "Proxy failed, please check your serverURL & targetVolume" + " RequestID=" + reqID);
		        // A NullPointerException gets the generic adapter key and is not retried.
		        generateCommonErrorObj(nullException, "ERROR_UNKNOWNERROR_ADAPTER", null);
			}
			catch(Exception e){
				if(e instanceof ServletException){
				}
				StaticFuncs.error(this.getClass().getName(), "Proxy failed, java internal exceptions" + " RequestID=" + reqID);
				generateCommonErrorObj(e, "ERROR_UNKNOWNERROR_ADAPTER", null);
			}
			finally{
				//return the proxy to the pool
				if(proxy != null){
					// Released after every pass, success or not, so each retry takes a fresh proxy
					// from the pool.
					IdapiProxyPool.getInstance().releaseProxyObject(proxy);
					proxy = null; 
				}  

			}
		   
		}while(isEnable); 

	    return retObj;
    
  }

	/**
	 * Uses the adapter's locale string when set and the JVM default otherwise, so once the header
	 * has been built the message follows the same locale.
	 */
	public void generateCommonErrorObj(Exception e, String errKey, String defaultMsg){
		Locale locale = Locale.getDefault(); 
		if (this.locale != null && this.locale.length() > 0){ 
			locale = StaticFuncs.parseStandardLocale(this.locale);
		}
		m_errorObj = StaticFuncs.generateErrorObj(e, errKey, defaultMsg, null, locale);
	}

	public int getExecuteStatus()
	{
    return 1;
	}


	public MessageItem getErrorObj()
	{
    return m_errorObj;
  	}

	/**
	 * Starts from the generic key and refines it from the fault details; the outcome is left in
	 * m_errorObj.
	 */
	protected String generateErrorObject(AxisFault faultOb) {
	    String keyStr = "";
		m_errorObj = new MessageItem();
		m_errorObj.setKey( "ERROR_UNKNOWNERROR_ADAPTER" );
		
		Element[] elements = faultOb.getFaultDetails();
		Element messages = null;
		String FaultString = faultOb.getFaultString();
		QName actualFaultCode = faultOb.getFaultCode();  
		
		 
		for (int n = 0; n < elements.length; n++) {
			Element ae = elements[n];
			String name = ae.getTagName();
			// The ErrorCode: marker is ten characters, so the key is the four characters after it:
			// text ErrorCode:1234 gives key 1234. Its message is then looked up in the
			// ErrorMessages bundle and the scan stops.
			if(name.indexOf("string") != -1)
			{
				String message = ae.getFirstChild().getNodeValue();
				if(message.indexOf("ErrorCode:") != -1)
				{
					String problemId = message.substring(message.indexOf("ErrorCode:")+10,message.indexOf("ErrorCode:")+14);
					m_errorObj.setKey(problemId);
					// The adapter's locale string wins over the handler's AcLocale; with neither,
					// no locale is set on the item.
					if(locale != null)
					{
						m_errorObj.setLocale(StaticFuncs.parseStandardLocale(locale));
					}
					else if(this.m_requestHandler != null && this.m_requestHandler.getAcLocale() != null)
					{
						m_errorObj.setLocale(this.m_requestHandler.getAcLocale().getJavaLocale());
					}
					m_errorObj.setMessage(MessageBean.getMessage("com.obvivio.reportcast.resources.ErrorMessages",m_errorObj));
					// Nulling the fault string stops the Axis text from replacing this key below,
					// since no Description element was seen before the break.
					FaultString = null;
					break;
				}
			}
			// String elements without the marker also reach these checks.
			if(name.indexOf("Description") != -1)
			{
				messages = ae;
			}
			else
			{
				//the ProblemID of the API operation error is ProblemID
				if(name.indexOf("ErrorCode") != -1)
				{
					m_errorObj.setKey(ae.getFirstChild().getNodeValue());
				}
			}
		}	
		
		// No Description element: the key becomes ERROR_ADAPTER with the Axis fault string as
		// argument, unless the ErrorCode: branch already resolved the message.
		if( messages == null )
		{
			//error when axisfault call from the ProxyPort
			if(FaultString != null)
			{
				//the error message generate by axis
				String faultStr = FaultString;
				m_errorObj.setKey("ERROR_ADAPTER");
				//special handler for connection error, avoid return (0) null
				if("(0)null".equalsIgnoreCase(FaultString) && "HTTP".equals(actualFaultCode.getLocalPart())){
					faultStr = "Check your connection.  It maybe caused by connection error and cannot connect to server."; 
				}
			 	m_errorObj.addArgument(faultStr);
			}
		}
		else
		{
			// Message and ParameterN children are looked up in the Description element's own
			// namespace.
			String ns = messages.getNamespaceURI();
			NodeList n = messages.getElementsByTagNameNS(ns, "Message");
			if (n.getLength() > 0 && n.item(0) != null && n.item(0).getFirstChild() != null) {
				m_errorObj.setMessage(n.item(0).getFirstChild().getNodeValue());
			}

			// Reads Parameter1 through Parameter9 in order as message arguments; a missing
			// ParameterN is skipped, but one present with no text ends the scan.
			for( int i = 1; i < 10; ++i )
			{
				//the ParameterX is defined in webservice spec
				n = messages.getElementsByTagNameNS(ns, "Parameter" + i);
				if( n != null )
				{
					if(n.getLength() > 0){
						if (n.item(0) != null) {
							Node valNode = n.item(0).getFirstChild();
							if ( valNode == null )
							{
								break;
							}
							else
							{
								m_errorObj.addArgument(n.item(0).getFirstChild().getNodeValue());
							}
						}
					}
				}
				else
				{
					break;
				}
			}
		}
		return keyStr;
	}

	

	/**
	 * Strips the package prefix before printing, so com.obvivio.x.AcFoo prints as AcFoo.
	 */
	public void dbg( String msg ) {
	    String cls = this.getClass().getName();
        while( true ) {
			int dot = cls.indexOf('.');
			if ( -1 == dot ) break;
			cls = cls.substring( dot+1 );
        }
        System.out.println( cls + ":\t"+msg);
	}
	
	/**
	 * Static, so it is shared by all adapters; at 0 only messages of level 0 or lower are printed.
	 */
	static public int debugLevel = 0;
	public void debug(String msg, int level ) {
		if ( level <= debugLevel ) dbg(msg);
	}

	public String getConnectionHandle() {
		return m_connectionHandle;
	}

	public void setConnectionHandle(String connectionHandle) {
		this.m_connectionHandle = connectionHandle;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}
	
	public void setAuthId(String id) {
		this.authid = id; 
	}
	 
}
