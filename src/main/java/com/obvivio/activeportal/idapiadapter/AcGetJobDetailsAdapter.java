/*
 * Fetches details of the job named by the HTTP "jobid" parameter, with grouping on and
 * UI_Version_2 query features, and returns the raw reply without keeping it.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.ArrayOfString;
import com.obvivio.schemas.GetJobDetails;
import com.obvivio.schemas.SupportedQueryFeatures;

import java.rmi.RemoteException;

public class AcGetJobDetailsAdapter extends AcBaseAdapter {
	private boolean isQuery = false;

	protected Object invokeService() throws RemoteException {
		GetJobDetails jobDetails = new GetJobDetails();
		jobDetails.setSupportedQueryFeatures(SupportedQueryFeatures.UI_Version_2);
		jobDetails.setGroupingEnabled(true);
		String jobId = m_requestHandler.getParameterFromHttpRequest("jobid",
				null);
		// Without a jobid parameter the request goes out with no job id set.
		if (jobId != null) {
			jobDetails.setJobId(jobId);
		}

		ArrayOfString resultDefs = new ArrayOfString();
		// setIsQuery(true) adds "Query" to the five fields otherwise requested.
		if (isQuery)
			resultDefs.setString(new String[] { "InputDetail", "Status",
					"Schedules", "WaitForEvent", "ReportParameters", "Query" });
		else
			resultDefs.setString(new String[] { "InputDetail", "Status",
					"Schedules", "WaitForEvent", "ReportParameters" });
		jobDetails.setResultDef(resultDefs);

		return proxy.getProxyPort().getJobDetails(jobDetails);
	}

	public void setIsQuery(boolean b) {
		isQuery = b;
	}

}
