/*
 * Fetches a volume's properties in one call and exposes selected fields of the returned Volume
 * through getters that tolerate null. The constructor preloads a six-entry result definition,
 * which setResultDef may replace before invokeService runs. The getters return data only after a
 * response carrying volume properties has arrived.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.ArrayOfString;
import com.obvivio.schemas.GetVolumeProperties;
import com.obvivio.schemas.GetVolumePropertiesResponse;
import com.obvivio.schemas.Volume;

import java.rmi.RemoteException;

public class AcGetVolumePropertiesAdapter extends AcBaseAdapter {

	GetVolumeProperties request = new GetVolumeProperties();
	GetVolumePropertiesResponse response = null;

	Volume volume = null;

	public String getActuateBuildNumber() {
		if (null == volume)
			return null;
		return this.volume.getActuateBuildNumber();
	}

	public String getActuateVersion() {
		if (null == volume)
			return null;
		return this.volume.getActuateVersion();
	}

	/**
	 * Yields 0 both before any successful call and when the volume carries no option.
	 */
	public int getSecurityIntegrationOption() {
		if (null == volume)
			return 0;
		if (volume.getSecurityIntegrationOption() != null)
			return volume.getSecurityIntegrationOption().intValue();
		return 0;
	}

	/**
	 * Gets the value of the volume properties property.
	 * 
	 * @return possible object is {@link Volume }
	 * 
	 */
	public Volume getVolumeProperties() {
		return volume;
	}

	public AcGetVolumePropertiesAdapter() {
		super();

		// default resultdef
		ArrayOfString resultDef = new ArrayOfString();
		resultDef.setString(new String[] { "VolumeProperties",
				"OnlineBackupSchedule", "TranslatedRoleNames",
				"ExternalUserPropertyNames", "PrinterOptions",
				"AutoArchiveSchedule" });
		request.setResultDef(resultDef);
	}

	/**
	 * Replaces the whole default list instead of adding to it.
	 */
	public void setResultDef(String[] resultDef) {
		ArrayOfString resultDefAr = new ArrayOfString();
		resultDefAr.setString(resultDef);
		request.setResultDef(resultDefAr);
	}

	@Override
	protected Object invokeService() throws RemoteException {
		response = proxy.getProxyPort().getVolumeProperties(request);

		// When the response is null, volume keeps whatever the previous call stored.
		if (response != null) {
			volume = response.getVolumeProperties();
		}
		return response;
	}

}
