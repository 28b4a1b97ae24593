package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.AdminOperation;
import com.obvivio.schemas.Administrate;
import com.obvivio.schemas.ArrayOfJobCondition;
import com.obvivio.schemas.DeleteJob;
import com.obvivio.schemas.JobCondition;
import com.obvivio.schemas.JobField;
import com.obvivio.schemas.JobSearch;

import java.rmi.RemoteException;
import java.util.Vector;

/**
 * The <code>AcDeleteJobAdapter</code> class deletes jobs found from a job search.
 * 
 */
public class AcDeleteJobAdapter extends AcBaseAdapter {

	/**
	 * Invokes the Administrate service operation.
	 * 
	 * @return The response object.
	 * 
	 * @throws RemoteException
	 *             If an error occurs during the service request.
	 */
	protected Object invokeService() throws RemoteException {
		// request object
		DeleteJob requestObject = new DeleteJob();
		// Set the job ID if supplied
		String jobId = m_requestHandler.getParameterFromHttpRequest(
				"jobid", null);
		// A job ID takes precedence: the name and state parameters are then not read at all, and
		// only that job is targeted.
		if (jobId != null) {
			// Use the supplied job ID and ignore other criteria
			requestObject.setId(jobId);
		} else {
			Vector jobSearchConditionVector = new Vector();
			// Set condition to match on job name
			String jobName = m_requestHandler.getParameterFromHttpRequest(
					"jobname", null);
			// An empty string still counts as supplied; only a null parameter skips the condition.
			if (jobName != null) {
				JobCondition jobNameCondition = new JobCondition();
				jobNameCondition.setField(JobField.JobName);
				jobNameCondition.setMatch(jobName);
				jobSearchConditionVector.addElement(jobNameCondition);
			}

			// Set condition to match on job status
			String jobState = m_requestHandler.getParameterFromHttpRequest(
					"jobstate", null);
			if (jobState != null) {
				JobCondition jobStateCondition = new JobCondition();
				jobStateCondition.setField(JobField.State);
				jobStateCondition.setMatch(jobState);
				jobSearchConditionVector.addElement(jobStateCondition);
			}

			// With neither name nor state, no search is attached, so the DeleteJob carries neither
			// an ID nor a search.
			if (jobSearchConditionVector.size() > 0) {
				JobCondition[] jobSearchConditions = null;
				// Create the search conditions array
				jobSearchConditions = new JobCondition[jobSearchConditionVector
						.size()];

				// Convert job conditions array list to array
				for (int i = 0; i < jobSearchConditionVector.size(); i++) {
					// The array keeps insertion order: the name condition first, then the state
					// condition.
					jobSearchConditions[i] = (JobCondition) jobSearchConditionVector
							.get(i);
				}

				ArrayOfJobCondition arrayCondition = new ArrayOfJobCondition();
				// Define conditions, set criteria to apply when searching for
				// jobs
				arrayCondition.setJobCondition(jobSearchConditions);

				JobSearch jobSearch = new JobSearch();
				// Set the condition array
				jobSearch.setConditionArray(arrayCondition);

				requestObject.setSearch(jobSearch);
			}
		}

		// Missing jobs are ignored instead of reported, both for a job ID and for a search.
		requestObject.setIgnoreMissing(Boolean.TRUE);

		// create Administrate object
		AdminOperation[] operations = new AdminOperation[1];
		operations[0] = new AdminOperation();		

		operations[0].setDeleteJob(requestObject);

		// instantiate request object
		Administrate request = new Administrate();

		// Set operation for delete job
		request.setAdminOperation(operations);

		// Make the request
		return proxy.getProxyPort().administrate(request);
	}
}
