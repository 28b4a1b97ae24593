/*
 * Fetches notice-job details for the job in the HTTP "jobid" parameter, scoped to the notified
 * channel, with grouping on and UI_Version_2 query features; invokeService returns the raw reply
 * without keeping it.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.ArrayOfString;
import com.obvivio.schemas.GetNoticeJobDetails;
import com.obvivio.schemas.SupportedQueryFeatures;

import java.rmi.RemoteException;

public class AcGetNoticeJobDetailsAdapter extends AcBaseAdapter {
	private boolean isQuery = false;

	protected Object invokeService() throws RemoteException {
		GetNoticeJobDetails jobDetails = new GetNoticeJobDetails();
		String jobId = m_requestHandler.getParameterFromHttpRequest("jobid",
				null);
		if (jobId != null) {
			jobDetails.setJobId(jobId);
		}

		String channelName = m_requestHandler.getParameterFromHttpRequest(
				"channelname", null);
		// A "channelname" parameter takes precedence; "channelid" is read only when no name is
		// given, and with neither, no channel is set.
		if (channelName != null) {
			jobDetails.setNotifiedChannelName(channelName);
		} else {
			String channelId = m_requestHandler.getParameterFromHttpRequest(
					"channelid", null);
			if (channelId != null) {
				jobDetails.setNotifiedChannelId(channelId);
			}
		}

		jobDetails.setGroupingEnabled(true);
		jobDetails.setSupportedQueryFeatures(SupportedQueryFeatures.UI_Version_2);

		ArrayOfString resultDefs = new ArrayOfString();
		// setIsQuery(true) adds "Query" to the five fields otherwise requested.
		if (isQuery)
			resultDefs.setString(new String[] {"InputDetail", "Status",
					"Schedules", "WaitForEvent", "ReportParameters", "Query"});
		else
			resultDefs.setString(new String[] { "InputDetail", "Status",
					"Schedules", "WaitForEvent", "ReportParameters" });
		jobDetails.setResultDef(resultDefs);

		return proxy.getProxyPort().getNoticeJobDetails(jobDetails);
	}

	public void setIsQuery(boolean b) {
		isQuery = b;
	}

}
