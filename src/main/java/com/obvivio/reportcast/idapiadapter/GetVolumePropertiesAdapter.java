/*
 * Fetches volume properties from the proxy port, asking only for the result fields named in
 * resultDef. It keeps the reply and the returned volume so that getResourceFolder can report the
 * volume's resource path afterward.
 */
package com.obvivio.reportcast.idapiadapter;

import com.obvivio.activeportal.idapiadapter.AcBaseAdapter;
import com.obvivio.schemas.ArrayOfString;
import com.obvivio.schemas.GetVolumeProperties;
import com.obvivio.schemas.GetVolumePropertiesResponse;
import com.obvivio.schemas.Volume;

import java.rmi.RemoteException;

public class GetVolumePropertiesAdapter extends AcBaseAdapter 
{
	/**
	 * Defaults to requesting only VolumeProperties; call setResultDef before invokeService to
	 * change what is requested.
	 */
	private String[] resultDef = new String[] {"VolumeProperties"};
	private GetVolumePropertiesResponse response = null;
	private Volume volumeProperties = null;
	
	@Override
	protected Object invokeService() throws RemoteException 
	{
		GetVolumeProperties getVolumeProperties = new GetVolumeProperties();
		getVolumeProperties.setResultDef( new ArrayOfString(resultDef) );
		this.response = this.proxy.getProxyPort().getVolumeProperties(getVolumeProperties);
		// Reset to null on a null reply, so getResourceFolder then returns null rather than a
		// stale path.
		this.volumeProperties = this.response == null ? null : this.response.getVolumeProperties();
		return response;
	}

	public void setResultDef(String[] resultDef) {
		this.resultDef = resultDef;
	}

	public String[] getResultDef() {
		return resultDef;
	}
	
	public String getResourceFolder()
	{
		return this.volumeProperties!=null ? 
				this.volumeProperties.getResourcePath() : 
				null;
	}
}
