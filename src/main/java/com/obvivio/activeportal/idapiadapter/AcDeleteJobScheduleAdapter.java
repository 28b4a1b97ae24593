package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.AdminOperation;
import com.obvivio.schemas.Administrate;
import com.obvivio.schemas.ArrayOfJobScheduleCondition;
import com.obvivio.schemas.DeleteJobSchedule;
import com.obvivio.schemas.JobScheduleCondition;
import com.obvivio.schemas.JobScheduleField;
import com.obvivio.schemas.JobScheduleSearch;

import java.rmi.RemoteException;
import java.util.Vector;

/**
 * The <code>AcDeleteJobScheduleAdapter</code> class deletes job schedules
 * identified by the given criteria.
 * 
 */
public class AcDeleteJobScheduleAdapter extends AcBaseAdapter {
	/**
	 * Invokes the Administrate service operation.
	 * 
	 * @return The response object.
	 * @throws RemoteException
	 *             If an error occurs during the service request.
	 */
	protected Object invokeService() throws RemoteException {
		// Requested information object.
		DeleteJobSchedule requestObject = new DeleteJobSchedule();

		// Set the job schedule ID if supplied
		String jobId = m_requestHandler.getParameterFromHttpRequest("jobid",
				null);
		// A schedule ID takes precedence: the name and state parameters are then not read, and
		// only that schedule is targeted.
		if (jobId != null) {
			// Use the supplied job schedule ID and ignore other search criteria
			requestObject.setId(jobId);
		} else {
			// Vector to hold search conditions
			Vector jobScheduleSearchVector = new Vector();

			// Set condition to match on job name
			String jobName = m_requestHandler.getParameterFromHttpRequest(
					"jobname", null);
			// An empty string still counts as supplied; only a null parameter skips the condition.
			if (jobName != null) {
				JobScheduleCondition jobNameCondition = new JobScheduleCondition();
				jobNameCondition.setField(JobScheduleField.JobName);
				jobNameCondition.setMatch(jobName);
				jobScheduleSearchVector.addElement(jobNameCondition);
			}

			// Set condition to match on job status
			String jobState = m_requestHandler.getParameterFromHttpRequest(
					"jobstate", null);
			if (jobState != null) {
				JobScheduleCondition jobStateCondition = new JobScheduleCondition();
				jobStateCondition.setField(JobScheduleField.State);
				jobStateCondition.setMatch(jobState);
				jobScheduleSearchVector.addElement(jobStateCondition);
			}

			// With neither name nor state, no search is attached, so the request carries neither
			// an ID nor a search.
			if (jobScheduleSearchVector.size() > 0) {
				// Create the search conditions array
				JobScheduleCondition[] jobScheduleSearchConditions = new JobScheduleCondition[jobScheduleSearchVector
						.size()];
				// Convert conditions vector to array
				for (int i = 0; i < jobScheduleSearchVector.size(); i++) {
					// The array keeps insertion order: the name condition first, then the state
					// condition.
					jobScheduleSearchConditions[i] = (JobScheduleCondition) jobScheduleSearchVector
							.get(i);
				}

				ArrayOfJobScheduleCondition arrayCondition = new ArrayOfJobScheduleCondition();
				// Defines the array of conditions to apply when searching jobs
				// schedules
				arrayCondition
						.setJobScheduleCondition(jobScheduleSearchConditions);

				JobScheduleSearch jobSearch = new JobScheduleSearch();
				// Set the condition array
				jobSearch.setConditionArray(arrayCondition);

				requestObject.setSearch(jobSearch);
			}
		}

		// Ignore objects searched for that do not exist
		requestObject.setIgnoreMissing(Boolean.TRUE);

		// create Administrate object
		AdminOperation[] operations = new AdminOperation[1];
		// Exactly one admin operation goes into the Administrate request.
		operations[0] = new AdminOperation();
		operations[0].setDeleteJobSchedule(requestObject);

		// instantiate request object
		Administrate request = new Administrate();

		// Set operation for delete job schedule
		request.setAdminOperation(operations);

		// Make the request
		return proxy.getProxyPort().administrate(request);
	}
}
