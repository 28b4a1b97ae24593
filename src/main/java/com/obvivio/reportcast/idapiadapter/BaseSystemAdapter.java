/*
 * Runs one SOAP service call per execute on behalf of subclasses, which build the request in
 * invokeService. Before that, the caller supplies the server URL, connection handle, auth ID,
 * locale and HTTP request. Each attempt resolves the URL, takes a public and an internal proxy
 * from their pools, copies the auth ID, connection handle and locale into both proxies' headers,
 * invokes the service and reports the outcome for that URL to Manager. Proxies are released in a
 * finally block after every attempt. Connection-level faults are retried up to
 * StaticFuncs.getMaximumRetry() extra times, while other failures leave a MessageItem for
 * getErrorObj and a null result.
 */
package com.obvivio.reportcast.idapiadapter;

import com.obvivio.activeportal.mds.Manager;
import com.obvivio.activeportal.utils.IdapiProxy;
import com.obvivio.activeportal.utils.IdapiProxyPool;
import com.obvivio.activeportal.utils.InternalIdapiProxy;
import com.obvivio.activeportal.utils.InternalIdapiProxyPool;
import com.obvivio.common.util.AcLocale;
import com.obvivio.reportcast.utils.BaseRequestHandlerBean;
import com.obvivio.reportcast.utils.StaticFuncs;
import com.obvivio.reportcast.utils.beans.message.MessageItem;

import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public abstract class BaseSystemAdapter {
	private static Logger log = Logger.getLogger(BaseSystemAdapter.class
			.getName());
	
	/**
	 * Reset to null at the start of each execute or executeNoMDS call, so it describes only the
	 * latest call. A null value together with a null result means a NullPointerException or
	 * exhausted retries.
	 */
	protected MessageItem m_errorObj = null;
	protected int m_executeStatus;
	protected String connectionHandle = null;
	protected String sAuthID = null;
	protected AcLocale localeObj = null;
	protected IdapiProxy proxy;
	protected InternalIdapiProxy internalProxy;
	/**
	 * Used until setParameterHandler or setParameters replaces it.
	 */
	protected String serverURL = "http://localhost:8000";
	private HttpServletRequest httpRequest;

	protected abstract Object invokeService() throws RemoteException;

	public void setAuthID(String ID) {
		sAuthID = ID;
	}

	public String getAuthID() {
		return sAuthID;
	}

	public void setLocale(AcLocale localeObj) {
		this.localeObj = localeObj;
	}

	public AcLocale getLocale() {
		return localeObj;
	}

	/**
	 * Overwrites serverURL, connectionHandle and the HTTP request together, replacing the default
	 * URL with whatever the request info holds.
	 */
	public void setParameterHandler(BaseRequestHandlerBean baseRequestHandler) {
		serverURL = baseRequestHandler.getGenericParameterFromRequestInfo(
				"serverurl", null);
		connectionHandle = baseRequestHandler
				.getGenericParameterFromRequestInfo("connectionHandle", null);
		httpRequest = baseRequestHandler.getRequest();
	}

	public void setHttpRequest(HttpServletRequest req) {
		httpRequest = req;
	}

	public void setParameters(String serverURL, String connectionHandle) {

		this.serverURL = serverURL;
		this.connectionHandle = connectionHandle;
	}

	/**
	 * Takes the public and internal proxies for the given server URL from
	 * their pools.
	 */
	public void initProxy(String serverURL) throws ServiceException,
			MalformedURLException {

		// Both proxies come from their pools for the same URL and must be returned through
		// releaseProxy.
		proxy = (IdapiProxy) IdapiProxyPool.getInstance().getProxyObject(
				serverURL);

		internalProxy = (InternalIdapiProxy) InternalIdapiProxyPool
				.getInstance().getProxyObject(serverURL);
	}

	/**
	 * Requires initProxy to have run first. A null auth ID, handle or locale leaves that header
	 * untouched on the pooled proxies rather than clearing it.
	 */
	void setCommonSoapHeaderParameter() {
		if (sAuthID != null) {
			proxy.getActuateAPI().setAuthId(sAuthID);

			internalProxy.getActuateAPI().setAuthId(sAuthID);
		}
		if (connectionHandle != null) {
			proxy.getActuateAPI().setConnectionHandle(connectionHandle);

			internalProxy.getActuateAPI().setConnectionHandle(
					connectionHandle);
		}
		if (localeObj != null) {
			proxy.getActuateAPI().setLocale(localeObj.getID());

			internalProxy.getActuateAPI().setLocale(localeObj.getID());
		}
	}

	/**
	 * Nulls each field after returning its proxy, so a second call does nothing and no proxy goes
	 * back to its pool twice.
	 */
	public void releaseProxy() {
		if (proxy != null) {
			IdapiProxyPool.getInstance().releaseProxyObject(proxy);
			proxy = null;
		}
		if (internalProxy != null) {
			InternalIdapiProxyPool.getInstance().releaseProxyObject(
					internalProxy);
			internalProxy = null;
		}
	}

	/**
	 * Returns null and sets m_errorObj when no URL is resolved, a SOAP fault arrives or another
	 * exception is thrown. A NullPointerException is only logged and leaves m_errorObj null.
	 */
	public Object execute() {
		boolean retry;
		int retryCount = 0;
		Object ObjExecutionResult = null;
		m_errorObj = null;
		Manager manager = Manager.getInstance();
		String mdsURL = serverURL;

		// Each pass is one attempt; the loop repeats only when a connection-level fault sets
		// retry.
		do {
			retry = false;
			try {

				// Resolved inside the loop, so every attempt looks the URL up again from serverURL
				// and the request.
				mdsURL = StaticFuncs.getMDSUrlWithReq(serverURL, httpRequest);

				if (null == mdsURL) {
					// May occur when cluster is down.
					log.warning("BaseSystemAdapter: mdsURL is null, serverURL="
							+ serverURL);

					m_errorObj = new MessageItem();
					m_errorObj.setKey("CLUSTER_OFFLINE");
					m_errorObj.setMessage("Server unavailable");
					m_errorObj.addArgument(serverURL);
					// Returns null at once; the finally block still runs but has no proxy to
					// release.
					return ObjExecutionResult;
				}

				// The order matters: headers can only be set on the proxies that initProxy has
				// just taken.
				initProxy(mdsURL);
				setCommonSoapHeaderParameter();
				ObjExecutionResult = invokeService();

				// false means no connection problem
				manager.setFailure(mdsURL, false);
				return ObjExecutionResult;
			} catch (java.rmi.RemoteException re) {
				// makeFault turns any RemoteException into an AxisFault, so its fault string and
				// code can be tested the same way.
				AxisFault fault = AxisFault.makeFault(re);
				String faultString = fault.getFaultString();
				QName faultCode = fault.getFaultCode();

				// connection-level failure: retry
				if (faultString
						.startsWith("java.net.ConnectException: Connection refused")
						|| faultString
								.equals("java.net.SocketException: Connection reset")
						|| "HTTP".equals(faultCode.getLocalPart())) {
					manager.setFailure(mdsURL, true);
					// Compares before incrementing. With a maximum of 2, counts 0 and 1 allow
					// retries and the third failure ends the loop, for three attempts in all. No
					// error object is set on this path, so exhausted retries return null with
					// getErrorObj null.
					retry = (retryCount++ < StaticFuncs.getMaximumRetry());
				} else {
					// Server and Client faults have their details parsed by generateErrorObject;
					// any other code keeps only the fault string under ERROR_ADAPTER_INTERNAL.
					String faultDump = fault.dumpToString();

					if ("Server".equals(fault.getFaultCode().getLocalPart())
							|| "Client".equals(fault.getFaultCode()
									.getLocalPart())) {
						generateErrorObject(fault);
					} else {
						m_errorObj = new MessageItem();
						m_errorObj.setKey("ERROR_ADAPTER_INTERNAL");
						m_errorObj.setMessage(fault.getFaultString());
					}
					StaticFuncs.error(this.getClass().getName(),
							"Proxy failed, Soap fault" + faultDump);
				}
			} catch (java.lang.NullPointerException ne) {
				StaticFuncs.error(this.getClass().getName(),
						"Proxy failed, please check your serverURL & targetVolume");
			} catch (Exception e) {
				StaticFuncs.error(this.getClass().getName(),
						"Proxy failed, java internal exceptions");
				m_errorObj = new MessageItem();
				m_errorObj.setKey("ERROR_ADAPTER_INTERNAL");
				m_errorObj.setMessage(e.toString());
			} finally {
				// Runs after every attempt, including the early and successful returns, so each
				// retry starts with freshly taken proxies.
				releaseProxy();
			}
		} while (retry);

		return ObjExecutionResult;
	}

	/**
	 * Uses serverURL as given, without the lookup done in execute. Connection failures are
	 * retried as often as in execute.
	 */
	public Object executeNoMDS() {
		boolean retry;
		int retryCount = 0;
		Object ObjExecutionResult = null;
		m_errorObj = null;
		Manager manager = Manager.getInstance();
		String mdsURL = serverURL;

		do {
			retry = false;
			try {

				// Here mdsURL is simply serverURL, checked against null but never looked up.
				if (null == mdsURL) {
					// May occur when cluster is down.
					log.warning("BaseSystemAdapter: mdsURL is null, serverURL="
							+ serverURL);

					m_errorObj = new MessageItem();
					m_errorObj.setKey("CLUSTER_OFFLINE");
					m_errorObj.setMessage("Server unavailable");
					m_errorObj.addArgument(serverURL);
					return ObjExecutionResult;
				}

				initProxy(mdsURL);
				setCommonSoapHeaderParameter();
				ObjExecutionResult = invokeService();

				// false means no connection problem
				manager.setFailure(mdsURL, false);
				return ObjExecutionResult;
			} catch (java.rmi.RemoteException re) {
				AxisFault fault = AxisFault.makeFault(re);
				String faultString = fault.getFaultString();
				QName faultCode = fault.getFaultCode();

				// connection-level failure: retry
				if (faultString
						.startsWith("java.net.ConnectException: Connection refused")
						|| faultString
								.equals("java.net.SocketException: Connection reset")
						|| "HTTP".equals(faultCode.getLocalPart())) {
					manager.setFailure(mdsURL, true);
					// Same count as in execute, written as a separate increment.
					retry = (retryCount < StaticFuncs.getMaximumRetry());
					retryCount++;
				} else {
					String faultDump = fault.dumpToString();

					if ("Server".equals(fault.getFaultCode().getLocalPart())
							|| "Client".equals(fault.getFaultCode()
									.getLocalPart())) {
						generateErrorObject(fault);
					} else {
						m_errorObj = new MessageItem();
						m_errorObj.setKey("ERROR_ADAPTER_INTERNAL");
						m_errorObj.setMessage(fault.getFaultString());
					}
					StaticFuncs.error(this.getClass().getName(),
							"Proxy failed, Soap fault" + faultDump);
				}
			} catch (java.lang.NullPointerException ne) {
				StaticFuncs.error(this.getClass().getName(),
						"Proxy failed, please check your serverURL & targetVolume");
			} catch (Exception e) {
				StaticFuncs.error(this.getClass().getName(),
						"Proxy failed, java internal exceptions");
				m_errorObj = new MessageItem();
				m_errorObj.setKey("ERROR_ADAPTER_INTERNAL");
				m_errorObj.setMessage(e.toString());
			} finally {
				releaseProxy();
			}
		} while (retry);

		return ObjExecutionResult;
	}

	/**
	 * Returns the constant 1 whatever the outcome; success has to be judged from the result and
	 * getErrorObj.
	 */
	public int getExecuteStatus() {
		return 1;
	}

	public MessageItem getErrorObj() {
		return m_errorObj;
	}

	/**
	 * generates a MessageItem from the Soap Fault
	 * 
	 */
	private String generateErrorObject(AxisFault fault) {
		// Starts from the key ERROR_UNKNOWNERROR_ADAPTER. Any detail whose tag name contains
		// ErrorCode replaces the key with its text, and the last detail whose tag name contains
		// Description is the one read. From that detail, the first Message sets the message and
		// Parameter1 to Parameter4 are added in order when present, so gaps shift positions: with
		// only Parameter2 present, it becomes the first argument. Without a description but with a
		// fault string, the key becomes ERROR_ADAPTER, even over an ErrorCode, with the fault
		// string as the sole argument. The returned string is always empty.
		String str = "";

		m_errorObj = new com.obvivio.reportcast.utils.beans.message.MessageItem();

		m_errorObj.setKey("ERROR_UNKNOWNERROR_ADAPTER");

		Element[] elements = fault.getFaultDetails();
		Element descNode = null;
		for (int iCount = 0; iCount < elements.length; iCount++) {
			Element detailEntry = elements[iCount];
			if (detailEntry.getTagName().indexOf("Description") != -1) {
				descNode = detailEntry;
			}
			if (detailEntry.getTagName().indexOf("ErrorCode") != -1) {
				m_errorObj.setKey(detailEntry.getFirstChild().getNodeValue());
			}
		}

		if (descNode != null) {
			// fault carries a description with message and parameters
			NodeList messageList = descNode.getElementsByTagNameNS(
					descNode.getNamespaceURI(), "Message");
			NodeList param1List = descNode.getElementsByTagNameNS(
					descNode.getNamespaceURI(), "Parameter1");
			NodeList param2List = descNode.getElementsByTagNameNS(
					descNode.getNamespaceURI(), "Parameter2");
			NodeList param3List = descNode.getElementsByTagNameNS(
					descNode.getNamespaceURI(), "Parameter3");
			NodeList param4List = descNode.getElementsByTagNameNS(
					descNode.getNamespaceURI(), "Parameter4");

			if (messageList.getLength() > 0) {
				m_errorObj.setMessage(messageList.item(0).getFirstChild()
						.getNodeValue());
			}
			if (param1List.getLength() > 0) {
				m_errorObj.addArgument(param1List.item(0).getFirstChild()
						.getNodeValue());
			}
			if (param2List.getLength() > 0) {
				m_errorObj.addArgument(param2List.item(0).getFirstChild()
						.getNodeValue());
			}
			if (param3List.getLength() > 0) {
				m_errorObj.addArgument(param3List.item(0).getFirstChild()
						.getNodeValue());
			}
			if (param4List.getLength() > 0) {
				m_errorObj.addArgument(param4List.item(0).getFirstChild()
						.getNodeValue());
			}
		} else if (fault.getFaultString() != null) {
			// no description: use the plain fault string
			m_errorObj.setKey("ERROR_ADAPTER");
			m_errorObj.addArgument(fault.getFaultString());
		}

		return str;
	}

	/**
	 * Strips the package, so com.obvivio.reportcast.idapiadapter.GetConfigurationAttributesAdapter
	 * prints as GetConfigurationAttributesAdapter, followed by a tab and the message on standard
	 * output.
	 */
	public void dbg(String strMessage) {
		String strClassName = getClass().getName();
		int dot;
		while (-1 != (dot = strClassName.indexOf('.'))) {
			strClassName = strClassName.substring(dot + 1);
		}
		System.out.println(strClassName + ":\t" + strMessage);
	}

	/**
	 * Static, so one setting applies to every adapter; at the default of 0, only messages of level
	 * 0 or lower print.
	 */
	public static int debugLevel = 0;

	/**
	 * A message prints when its level does not exceed debugLevel: level 1 is dropped at 0 and
	 * shown at 1 or higher.
	 */
	public void debug(String strMessage, int level) {
		if (level <= debugLevel)
			dbg(strMessage);
	}

}
