package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.ArrayOfString;
import com.obvivio.schemas.FileAccess;
import com.obvivio.schemas.GetJobDetails;
import com.obvivio.schemas.GetJobDetailsResponse;
import com.obvivio.schemas.JobInputDetail;
import com.obvivio.schemas.JobProperties;
import com.obvivio.schemas.JobSchedule;
import com.obvivio.schemas.Query;
import com.obvivio.schemas.SupportedQueryFeatures;

import java.rmi.RemoteException;

/**
 * Adapter class for getting the submitted job details from the encyclopedia
 */
public class AcGetJobDetailsAdapter2 extends AcBaseAdapter {

	/**
	 * Public, static and not final: one array is shared by every instance, so changing it alters
	 * all later requests.
	 */
	public static String[] resultDef = { "InputDetail", "Status", "Schedules",
			"Query", "OutputFileAccessType" };

	protected GetJobDetails request;
	protected GetJobDetailsResponse response;

	private String jobId;
	private Query query;
	private JobSchedule schedules;
	private JobProperties jobAttributes;
	private JobInputDetail inputDetail;
	private FileAccess outputFileAccessType;

	/**
	 * Builds a fresh request on each call; the job id is sent as set, even when null.
	 */
	protected void createRequest() {
		request = new GetJobDetails();
		// set request identities
		request.setJobId(jobId);
		request.setGroupingEnabled(true);
		request.setSupportedQueryFeatures(SupportedQueryFeatures.UI_Version_2);

		ArrayOfString resultDefs = new ArrayOfString();
		resultDefs.setString(resultDef);
		request.setResultDef(resultDefs);
	}

	/**
	 * Values are copied only when a response arrived. Otherwise earlier values stay, including any
	 * passed to the setters.
	 */
	protected void processResponse() {
		if (null != response) {
			query = response.getQuery();
			schedules = response.getSchedules();
			jobAttributes = response.getJobAttributes();
			inputDetail = response.getInputDetail();
			outputFileAccessType = response.getOutputFileAccessType();
		}
	}

	/**
	 * The request is built from the current fields, sent, then unpacked. After a call, values
	 * given to setQuery, setSchedules and the like are replaced by the server's.
	 */
	protected Object invokeService() throws RemoteException {
		createRequest();
		response = proxy.getProxyPort().getJobDetails(request);
		processResponse();
		return response;
	}

	/**
	 * @return Job Id
	 */
	public String getJobId() {
		return jobId;
	}

	/**
	 * @return the query object
	 */
	public Query getQuery() {
		return query;
	}

	/**
	 * @return response
	 */
	public GetJobDetailsResponse getResponse() {
		return response;
	}

	/**
	 * @return schedules
	 */
	public JobSchedule getSchedules() {
		return schedules;
	}

	/**
	 * @param jobId
	 *            the jobId to set
	 */
	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	/**
	 * @param query
	 *            the query to set
	 */
	public void setQuery(Query query) {
		this.query = query;
	}

	/**
	 * @param schedules
	 *            the schedules to set
	 */
	public void setSchedules(JobSchedule schedules) {
		this.schedules = schedules;
	}

	/**
	 * @return the jobAttributes
	 */
	public JobProperties getJobAttributes() {
		return jobAttributes;
	}

	/**
	 * @param jobAttributes
	 *            the jobAttributes to set
	 */
	public void setJobAttributes(JobProperties jobAttributes) {
		this.jobAttributes = jobAttributes;
	}

	/**
	 * @return the inputDetail
	 */
	public JobInputDetail getInputDetail() {
		return inputDetail;
	}

	/**
	 * @param inputDetail
	 *            the inputDetail to set
	 */
	public void setInputDetail(JobInputDetail inputDetail) {
		this.inputDetail = inputDetail;
	}

	/**
	 * @return the outputFileAccessType
	 */
	public FileAccess getOutputFileAccessType() {
		return outputFileAccessType;
	}

	/**
	 * @param outputFileAccessType
	 *            the outputFileAccessType to set
	 */
	public void setOutputFileAccessType(FileAccess outputFileAccessType) {
		this.outputFileAccessType = outputFileAccessType;
	}
}
