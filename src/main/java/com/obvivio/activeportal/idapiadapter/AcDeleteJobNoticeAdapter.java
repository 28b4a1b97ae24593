package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.AdminOperation;
import com.obvivio.schemas.Administrate;
import com.obvivio.schemas.ArrayOfJobNoticeCondition;
import com.obvivio.schemas.DeleteJobNotices;
import com.obvivio.schemas.JobNoticeCondition;
import com.obvivio.schemas.JobNoticeField;
import com.obvivio.schemas.JobNoticeSearch;

import java.rmi.RemoteException;
import java.util.Vector;

/**
 * The <code>AcDeleteJobNoticeAdapter</code> class deletes job notifications found by a job
 * notice search.
 * 
 */
public class AcDeleteJobNoticeAdapter extends AcBaseAdapter {
	/**
	 * Invokes the Administrate service operation.
	 * 
	 * @return The response object.
	 * @throws RemoteException
	 *             If an error occurs during the service request.
	 */
	protected Object invokeService() throws RemoteException {
		// Requested information object.
		DeleteJobNotices requestObject = new DeleteJobNotices();

		// Create search object
		JobNoticeSearch jobNoticeSearch = new JobNoticeSearch();

		// Create conditions Vector
		Vector jobNoticeConditionVector = new Vector();

		// Set the job id if supplied
		String jobId = m_requestHandler.getParameterFromHttpRequest("jobid",
				null);
		// Unlike deleting a job, the job ID here is only one more condition; ID, name and state
		// are combined when supplied.
		if (jobId != null) {
			// Create condition object
			JobNoticeCondition jobNoticeCondition = new JobNoticeCondition();
			// Set job notice field type
			jobNoticeCondition.setField(JobNoticeField.JobId);
			// Set match criteria
			jobNoticeCondition.setMatch(jobId);
			// add condition to vector
			jobNoticeConditionVector.addElement(jobNoticeCondition);
		}

		// Set Job Name if supplied
		String jobName = m_requestHandler.getParameterFromHttpRequest(
				"jobname", null);
		// An empty string still counts as supplied; only a null parameter skips the condition.
		if (jobName != null) {
			// Create condition object
			JobNoticeCondition jobNoticeCondition = new JobNoticeCondition();
			// Set job notice field type
			jobNoticeCondition.setField(JobNoticeField.JobName);
			// Set match criteria
			jobNoticeCondition.setMatch(jobName);
			// add condition to vector
			jobNoticeConditionVector.addElement(jobNoticeCondition);
		}

		// Set Job State if supplied
		String jobState = m_requestHandler.getParameterFromHttpRequest(
				"jobstate", null);
		if (jobState != null) {
			// Create condition object
			JobNoticeCondition jobNoticeCondition = new JobNoticeCondition();
			// Set job notice field type
			jobNoticeCondition.setField(JobNoticeField.JobState);
			// Set match criteria
			jobNoticeCondition.setMatch(jobState);
			// add condition to vector
			jobNoticeConditionVector.addElement(jobNoticeCondition);
		}

		// Check to see of conditions were supplied in the request
		if (jobNoticeConditionVector.size() > 0) {

			// Create array of JobNoticeConditions to set in search object
			JobNoticeCondition[] jobNoticeConditions = new JobNoticeCondition[jobNoticeConditionVector
					.size()];

			// Convert conditions vector to array
			for (int i = 0; i < jobNoticeConditionVector.size(); i++) {
				// The array keeps vector order: job ID, then job name, then job state, skipping
				// any that were not supplied.
				jobNoticeConditions[i] = (JobNoticeCondition) jobNoticeConditionVector
						.get(i);
			}

			// Set the condition array
			ArrayOfJobNoticeCondition arrayOfJobNoticeConditions = new ArrayOfJobNoticeCondition();
			// Define condition array
			arrayOfJobNoticeConditions
					.setJobNoticeCondition(jobNoticeConditions);

			// Set condition array in job notice search object
			jobNoticeSearch.setConditionArray(arrayOfJobNoticeConditions);
		}

		// Set the notified channel name, channel ID or user name, in that
		// order of preference
		String channelName = m_requestHandler.getParameterFromHttpRequest(
				"channelname", null);
		// All three recipients are read up front, but only the first non-null one is used; for
		// example, with both channelname and username supplied, only the channel name is sent.
		String channelId = m_requestHandler.getParameterFromHttpRequest(
				"channelid", null);
		String userName = m_requestHandler.getParameterFromHttpRequest(
				"username", null);

		if (channelName != null) {
			// Use the supplied channel and ignore channel ID and user name
			jobNoticeSearch.setNotifiedChannelName(channelName);
		} else if (channelId != null) {
			// Use the supplied channel ID and ignore user name
			jobNoticeSearch.setNotifiedChannelId(channelId);
		} else if (userName != null) {
			// Use the supplied user name
			jobNoticeSearch.setNotifiedUserName(userName);
		}

		// Set properties for requestObject
		requestObject.setSearch(jobNoticeSearch);

		// Set request operation
		AdminOperation[] operations = new AdminOperation[1];
		// The search is always attached, even when it holds no conditions and no notified
		// recipient.
		operations[0] = new AdminOperation();
		operations[0].setDeleteJobNotices(requestObject);

		// Administrate request
		Administrate request = new Administrate();
		request.setAdminOperation(operations);

		// Make the request
		return proxy.getProxyPort().administrate(request);
	}
}
