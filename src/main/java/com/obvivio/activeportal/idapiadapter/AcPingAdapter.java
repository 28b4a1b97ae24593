package com.obvivio.activeportal.idapiadapter;

import com.obvivio.activeportal.utils.IdapiProxyPool;
import com.obvivio.reportcast.utils.StaticFuncs;
import com.obvivio.schemas.Ping;
import com.obvivio.schemas.PingAction;
import com.obvivio.schemas.PingDestination;
import com.obvivio.schemas.PingMode;
import com.obvivio.schemas.PingResponse;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;

/**
 * Sends a Ping request built from the string fields. execute is overridden so that network-level
 * faults are retried.
 */
public class AcPingAdapter extends AcBaseAdapter {

	protected Ping request = null;
	protected PingResponse response = null;
	protected String destination = null;
	protected String mode = "Normal";
	protected String action = "Echo";

	protected String fileName = null;
	/**
	 * -1 means unset. Only values above 0 are sent with ReadFile or WriteFile.
	 */
	protected long numBytes = -1;
	protected String partitionName = null;
	protected String connectionProperties = null;
	protected String payload = null;
	protected String server = null;
	protected String processId = null;

	@Override
	public Object execute() {
		// Cleared first so that an error from an earlier run is not reported for this one.
		m_errorObj = null;
		Object rcObj = null;
		int nRetry = 0;
		boolean repeat = false;
		// Read once before the loop, so every retry targets the same server URL.
		String serverURL = m_requestHandler.getGenericParameterFromRequestInfo(
				"serverurl", null);

		// Each pass gets a fresh proxy and returns it to the pool in finally, also before a retry.
		do {
			repeat = false;
			try {
				initProxy(serverURL);
				setCommonSoapHeaderParameter();

				rcObj = invokeService();
			} catch (RemoteException re) {
				AxisFault f = AxisFault.makeFault(re);
				String msg = f.getFaultString();
				QName qn = f.getFaultCode();
				// Only a refused connection, a reset socket or an HTTP fault code counts as a
				// network error worth retrying.
				boolean handleNetworkException = msg
						.startsWith("java.net.ConnectException: Connection refused")
						|| msg
								.equals("java.net.SocketException: Connection reset")
						|| "HTTP".equals(qn.getLocalPart());

				if (handleNetworkException) {
					// With getMaximumRetry() at 2, the call is tried at most three times. Failures
					// 0 and 1 repeat; failure 2 stops. When retries run out, no error object is
					// generated and null is returned.
					if (nRetry < StaticFuncs.getMaximumRetry()) {
						repeat = true;
					}
					nRetry++;
				} else {
					String soapFaultDetail = f.dumpToString();

					generateErrorObject(f);
					StaticFuncs.error(getClass().getName(),
							"Proxy failed, Soap fault" + soapFaultDetail);
				}
			} catch (NullPointerException npe) {
				// A null pointer is logged as a bad server URL or volume. It is not retried and
				// null is returned with the error object.
				StaticFuncs
						.error(
								getClass().getName(),
								"Proxy failed, please check your serverURL & targetVolume");
				generateCommonErrorObj(npe, "ERROR_UNKNOWNERROR_ADAPTER", null);
			} catch (Exception e) {
				StaticFuncs.error(getClass().getName(),
						"Proxy failed, java internal exceptions");
				generateCommonErrorObj(e, "ERROR_UNKNOWNERROR_ADAPTER", null);
			} finally {
				if (proxy != null) {
					IdapiProxyPool proxyPool = IdapiProxyPool.getInstance();
					proxyPool.releaseProxyObject(proxy);
					proxy = null;
				}
			}
		} while (repeat);

		return rcObj;
	}

	@Override
	protected Object invokeService() throws RemoteException {
		request = new Ping();

		// Set common properties
		if (destination != null) {
			request.setDestination(PingDestination.fromString(destination));
		}

		// Set properties when given destination is OSD
		if ("OSD".equalsIgnoreCase(destination)) {
			request.setFileName(fileName);
		}

		// mode and action default to Normal and Echo.
		request.setMode(PingMode.fromValue(mode));

		// set action
		request.setAction(PingAction.fromString(action));
		// Set properties when action is echo
		if (PingAction.fromString(action) == PingAction.Echo) {
			request.setPayload(payload);
		}

		// Set properties when action is readFile
		if (PingAction.fromString(action) == PingAction.ReadFile) {
			// With OSD and ReadFile together, fileName is set twice with the same value.
			request.setFileName(fileName);

			if (numBytes > 0) {
				request.setNumBytes(numBytes);
			}
		} // Set properties when action is writeFile
		else if (PingAction.fromString(action) == PingAction.WriteFile) {
			request.setPartitionName(partitionName);

			if (numBytes > 0) {
				request.setNumBytes(numBytes);
			}
		} // Nothing extra to set when action is Connect
		else if (PingAction.fromString(action) == PingAction.Connect) {
		}

		// Sent for every action, as null when unset.
		request.setServer(server);
		request.setProcessID(processId);

		response = proxy.getProxyPort().ping(request);
		return response;
	}

	/**
	 * Gets the value of action property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAction() {
		return action;
	}

	/**
	 * Gets the value of connectionProperties property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getConnectionProperties() {
		return connectionProperties;
	}

	/**
	 * Gets the value of destination property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDestination() {
		return destination;
	}

	/**
	 * Gets the value of fileName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * Gets the value of mode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMode() {
		return mode;
	}

	/**
	 * Gets the value of partitionName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPartitionName() {
		return partitionName;
	}

	/**
	 * Gets the value of payload property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPayload() {
		return payload;
	}

	/**
	 * @return the processId
	 */
	public String getProcessId() {
		return processId;
	}

	/**
	 * @return the server
	 */
	public String getServer() {
		return server;
	}

	/**
	 * Sets the value of action property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAction(String value) {
		this.action = value;
	}

	/**
	 * Sets the value of connectionProperties property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setConnectionProperties(String value) {
		this.connectionProperties = value;
	}

	/**
	 * Sets the value of destination property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDestination(String value) {
		this.destination = value;
	}

	/**
	 * Sets the value of fileName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFileName(String value) {
		this.fileName = value;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	/**
	 * Sets the value of partitionName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPartitionName(String value) {
		this.partitionName = value;
	}

	/**
	 * Sets the value of payload property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPayload(String value) {
		this.payload = value;
	}

	/**
	 * @param processId
	 *            the processId to set
	 */
	public void setProcessId(String processId) {
		this.processId = processId;
	}

	/**
	 * @param server
	 *            the server to set
	 */
	public void setServer(String server) {
		this.server = server;
	}

	/**
	 * Get number of bytes
	 * 
	 * @return long
	 * 
	 */
	public long getNumBytes() {
		return numBytes;
	}

	/**
	 * Set number of bytes
	 * 
	 * @param numBytes
	 *            long
	 * 
	 */
	public void setNumBytes(long numBytes) {
		this.numBytes = numBytes;
	}

}
