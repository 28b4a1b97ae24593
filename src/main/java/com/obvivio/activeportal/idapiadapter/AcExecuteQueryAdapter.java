package com.obvivio.activeportal.idapiadapter;

import com.obvivio.reportcast.utils.StaticFuncs;
import com.obvivio.schemas.ExecuteQuery;
import com.obvivio.schemas.ExecuteQueryResponse;
import com.obvivio.schemas.NewFile;
import com.obvivio.schemas.Query;

import java.rmi.RemoteException;

/**
 * Executes a report query definition, given either a query object or a
 * report query definition file.
 * 
 */

public class AcExecuteQueryAdapter extends AcBaseAdapter {

	// The request object.
	protected ExecuteQuery request = null;

	// The response object.
	protected ExecuteQueryResponse response = null;
  
	// The job name.
	// Type: string
	protected String jobName;
  
	// Example: /Public/Sales.rptdesign;1
	// Type: string
	protected String inputFileName;
  
	// Type: string
	//
	protected String inputFileId;
  
	// Indicates whether the generated output file is saved.
	// Type: boolean<br>
	protected boolean saveOutputFile;
  
	// The requested output file.
	// Type: NewFile<br>
	protected NewFile requestedOutputFile;
  
	/**
	 *  The query file to use instead of a specification in the request.
	 *  Example: /Public/Sales.qry;1
    *  Type : string
	 * 
	 */
	protected String queryFileName;
	
	/**
	 *  The query file to use instead of a specification in the request.
	 *    Type : string
	 * 
	 */
	protected String queryFileId;
	
	/**
	 * The query object.
	 * 
	 * Input: Object
	 *    Type : Query
	 * 
	 */
	protected Query query;
	
	/**
	 * Indicates whether progressive viewing is used on the generated report document.
	 * By default, this property is set to false.
	 * Type : boolean
	 * 
	 */
	protected boolean progressiveViewing;

	// Executes the latest file version. Default is true.
	//
	protected Boolean runLatestVersion = Boolean.TRUE;
	
	// Indicates the result of the request.
	//
	protected String status;
	
	// Error description.
	//
	protected String errorDescription;
	
	/**
	 * connectionHandle, objectId, outputFileType and executableFileId are filled from the response
	 * by invokeService.
	 */
	protected String objectId;
	
	protected String outputFileType = null;
	
	protected String executableFileId;
	
	public String getDocumentName() {
		// requestedOutputFile must be set through setRequestedOutputFile before any document
		// accessor is used; these accessors dereference it and throw NullPointerException while it
		// is null.
		return requestedOutputFile.getName();
	}

	public boolean isDocumentReplaceExisting() {
		return requestedOutputFile.getReplaceExisting();
	}

	public String getDocumentVersionName() {
		return requestedOutputFile.getVersionName();
	}

	public String getInputFileId() {
		return inputFileId;
	}

	public String getInputFileName() {
		return inputFileName;
	}

	public String getJobName() {
		return jobName;
	}

	public Query getQuery() {
		return query;
	}

	public String getQueryFileId() {
		return queryFileId;
	}

	public String getQueryFileName() {
		return queryFileName;
	}

	public boolean isSaveOutputFile() {
		return saveOutputFile;
	}

	public void setDocumentName(String name) {
		 requestedOutputFile.setName(name);
	}

	public void setDocumentReplaceExisting(boolean replaceExisting) {
		requestedOutputFile.setReplaceExisting(replaceExisting);
	}

	public void setDocumentVersionName(String versionName) {
		requestedOutputFile.setVersionName(versionName);
	}

	public void setInputFileId(String inputFileId) {
		this.inputFileId = inputFileId;
	}

	public void setInputFileName(String inputFileName) {
		this.inputFileName = inputFileName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public void setQuery(Query query) {
		this.query = query;
	}

	public void setQueryFileId(String queryFileId) {
		this.queryFileId = queryFileId;
	}

	public void setQueryFileName(String queryFileName) {
		this.queryFileName = queryFileName;
	}

	public void setSaveOutputFile(boolean saveOutputFile) {
		this.saveOutputFile = saveOutputFile;
	}

	public boolean isProgressiveViewing() {
		return progressiveViewing;
	}

	public void setProgressiveViewing(boolean progressiveViewing) {
		this.progressiveViewing = progressiveViewing;
	}

	/**
	 * @return the connectionHandle
	 */
	@Override
	public String getConnectionHandle() {
		return m_connectionHandle;
	}

	/**
	 * @return the errorDescription
	 */
	public String getErrorDescription() {
		return errorDescription;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param connectionHandle the connectionHandle to set
	 */
	@Override
	public void setConnectionHandle(String connectionHandle) {
		this.m_connectionHandle = connectionHandle;
	}

	/**
	 * @param errorDescription the errorDescription to set
	 */
	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/*
	 * @see AcBaseAdapter#invokeService()
	 */
	protected Object invokeService() throws RemoteException {
		
		// The request is built fresh on each call, so nothing from a previous execution carries
		// over into it.
		request = new ExecuteQuery();
		// The job name falls back to the input file name, then to the input file ID; for example,
		// a null jobName with inputFileName "/Public/Sales.rptdesign;1" uses that name as the job
		// name.
		if (null != jobName) {
			request.setJobName(jobName);
		}
		else if(null != inputFileName) {
			request.setJobName(inputFileName);
		}
		else if(null != inputFileId) {
			request.setJobName(inputFileId);
		}
		// The ID and the name are both passed as they are, including nulls.
		request.setInputFileId(inputFileId);
		request.setInputFileName(inputFileName);
		request.setSaveOutputFile(saveOutputFile);
		// The output file goes into the request only when saving; otherwise a NewFile that was set
		// is not sent.
		if (saveOutputFile){
			request.setRequestedOutputFile (requestedOutputFile);
		}
		
		request.setQueryFileName(queryFileName);
		request.setQueryFileId(queryFileId);
		request.setQuery(query);
		request.setProgressiveViewing(progressiveViewing);
		// The wait time comes from StaticFuncs, not from a property on this adapter.
		request.setWaitTime(StaticFuncs.getExecuteReportWaitTime());
		request.setRunLatestVersion(runLatestVersion);


		// Look up the file name and version when only the file ID is known
		String sFileName = inputFileName;
		if(null == sFileName)
		{
			// The lookup runs after the request is filled, so the resolved name feeds only the
			// file type on this call. It is kept apart from inputFileName, so a later
			// invokeService looks the name up again for the file ID it is given.
			AcGetFileDetailsAdapter2 fileDetails =new AcGetFileDetailsAdapter2();
			fileDetails.setFileId(inputFileId);
			fileDetails.setHttpRequest(m_httpRequest);
			fileDetails.setParameterHandler(m_requestHandler);

			// On a null result, sFileName stays null and the extension is taken from null.
			if(null != fileDetails.execute())
			{
				// The resolved value is the name plus ";" plus the version; for example, file
				// Sales.rptdesign at version 3 gives "Sales.rptdesign;3".
				sFileName = fileDetails.getFileName() + ";" + fileDetails.getFile().getVersion() ;
			}
		}

		String sFileType = StaticFuncs.getFileExtension(sFileName);
		
		// The file type is set on the API before executeQuery is sent, so it applies to this call.
		proxy.getActuateAPI().setFileType(sFileType);

     	response  = proxy.getProxyPort().executeQuery( request );
     	
     	// Results are copied into the fields only on a non-null response; otherwise the values
     	// from an earlier call remain.
     	if (null != response){
     		status = response.getStatus().toString();
     		errorDescription = response.getErrorDescription();
     		m_connectionHandle = response.getConnectionHandle();
     		objectId = response.getObjectId();
     		executableFileId = response.getExecutableFileId();
     		outputFileType = response.getOutputFileType();
     	}

		return response; 
	}

	public String getObjectId() {
		return objectId;
	}

	public String getOutputFileType() {
		return outputFileType;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	/**
	 * @return the requestedOutputFile
	 */
	public NewFile getRequestedOutputFile() {
		return requestedOutputFile;
	}

	/**
	 * @param requestedOutputFile the requestedOutputFile to set
	 */
	public void setRequestedOutputFile(NewFile requestedOutputFile) {
		this.requestedOutputFile = requestedOutputFile;
	}

	/**
	 * @return the executableFileId
	 */
	public String getExecutableFileId() {
		return executableFileId;
	}

	/**
	 * @param executableFileId the executableFileId to set
	 */
	public void setExecutableFileId(String executableFileId) {
		this.executableFileId = executableFileId;
	}

	/**
	 * @return the runLatestVersion
	 */
	public Boolean getRunLatestVersion() {
		return runLatestVersion;
	}

	/**
	 * @param runLatestVersion the runLatestVersion to set
	 */
	public void setRunLatestVersion(Boolean runLatestVersion) {
		this.runLatestVersion = runLatestVersion;
	}
}
