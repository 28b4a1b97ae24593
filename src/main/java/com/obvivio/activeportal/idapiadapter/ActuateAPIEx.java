package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.ActuateAPI;

import org.apache.axis.client.Call;

/**
 * Adds to the repository server's public port the SOAP header values, the timeout and the
 * underlying Call that each request is sent with.
 */
public interface ActuateAPIEx extends ActuateAPI
{
	/**
	 * set authId  
	 * @param authId
	 */
	public void setAuthId(String authId);
	
	/**
	 * set locale 
	 * @param locale
	 */
	public void setLocale(String locale);

	/**
	 * set targetVolume 
	 * @param targetVolume
	 */
	public void setTargetVolume(String targetVolume);

	/**
	 * set ConnectionHandle 
	 * @param connectionHandle
	 */
	public void setConnectionHandle(String connectionHandle);

	/**
	 * set delay flush configuration on this call object
	 * @param useCaching
	 */
	public void setDelayFlush (Boolean useCaching);
	
	/**
	 * set file type
	 * @param fileType
	 */
	public void setFileType (String fileType);
	/**
	 * get AuthId 
	 * @return authId
	 */
	public String getAuthId();
	
	/**
	 * get Locale 
	 * @return locale
	 */
	public String getLocale();

	/**
	 * get TargetVolume 
	 * @return targetVolume
	 */
	public String getTargetVolume();
	
	/**
	 * get ConnectionHandle 
	 * @return connectionHandle
	 */
	public String getConnectionHandle(); 
	
	/**
	 * get delay flush setting applied to this call object 
	 * @return delay flush setting
	 */
	public Boolean getDelayFlush (); 
	
	/**
	 * get file type. 
	 * @return filetype. 
	 */
	public String getFileType (); 
	
	/**
	 * set soap timeout
	 * 
	 * @param I_seconds
	 */
	public void setSoapTimeout (int I_seconds);
	
	/**
	 * retrieve call object internal to the stub.
	 * 
	 * @return Call object used internally by the service. 
	 */
	public Call getCall(); 

	/**
	 * set the request id sent with each call
	 * @param requestID
	 */
	public void setRequestID(String requestID);
}
