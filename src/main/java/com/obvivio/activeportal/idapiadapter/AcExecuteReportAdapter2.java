package com.obvivio.activeportal.idapiadapter;

import com.obvivio.reportcast.utils.StaticFuncs;
import com.obvivio.schemas.ArrayOfParameterValue;
import com.obvivio.schemas.ExecuteReport;
import com.obvivio.schemas.NewFile;
import com.obvivio.schemas.ParameterValue;

import java.rmi.RemoteException;

/**
 * The <code>AcExecuteReportAdapter2</code> class executes a report design.
 * 
 */
public class AcExecuteReportAdapter2 extends AcBaseAdapter {

	/**
	 * The jobName property is the name of the job defined for the report. 
	 * Type: string
	 */
	private String jobName = null;
	
	/**
	 * The name of the report to execute.
	 * Type: string
	 */
	private String inputFileName = null;
	
	/**
	 * The ID of the report design to execute.
	 * Type: string
	 */
	private String inputFileId = null;
	
	/**
	 * If true, the input file ID is used instead of the input file name.
	 */
	private boolean useInputFileId = false;
	
	/** 
	 * Indicates whether the generated output file is saved.
	 * Type : boolean
	 */
	private boolean saveOutput = false;
	
	/**
	 * The requested output file.
	 */
	private NewFile newFile = null;
	
	/**
	 * Arrays of report run time parameter values.
	 */
	ParameterValue[] parameterValues = null;
	
	/**
	 *  Indicates whether the generated report document can be viewed progressively.
	 */
	private boolean progressiveViewing = false;
	
	/**
	 * The bundled flag passed to the request.
	 */
	private boolean isBundled = false;
	
	/**
	 * The wait time passed to the request.
	 */
	private int waitTime = 0;

	/**
	 * Sets the job name.
	 * The jobName property is the name of the job defined for the report. 
	 * Type: string
	 * @param jobName The job name to set.
	 */
	public void setJobName(final String jobName) {
		this.jobName = jobName;
	}
	
	/**
	 * Sets the input file name.
	 * @param inputFileName The input file name to set.
	 */
	public void setInputFileName(final String inputFileName) {
		this.inputFileName = inputFileName;
	}
	
	/**
	 * @param inputFileId The input file ID to set.
	 */
	public void setInputFileId(final String inputFileId) {
		this.inputFileId = inputFileId;
	}
	
	/**
	 * @param useFileId The useInputFileId flag to set.
	 */
	public void setUseInputFileId(final boolean useFileId) {
		this.useInputFileId = useFileId;
	}
	
	/**
	 * Sets the save output flag.
	 * @param saveOutput The save output flag to set.
	 */
	public void setSaveOutput(final boolean saveOutput) {
		this.saveOutput = saveOutput;
	}
	
	/**
	 * Sets the new file property.
	 * @param newFile The file object to set.
	 */
	public void setNewFile(final NewFile newFile) {
		this.newFile = newFile;
	}
	
	/**
	 * Sets the parameter values.
	 * @param parameterValues The parameter values object to set.
	 */
	public void setArrayOfParameterValue(final ParameterValue[] parameterValues) {
		this.parameterValues = parameterValues;
	}
	
	/**
	 * Sets the progressive viewing flag.
	 * @param progressiveViewing the progressive viewing flag to set.
	 */
	public void setProgressiveViewing(final boolean progressiveViewing) {
		this.progressiveViewing = progressiveViewing;
	}
	
	/**
	 * Sets the bundled flag.
	 * @param value the boolean value to set.
	 */
	public void setIsBundled(final boolean value) {
		this.isBundled = value;
	}

	/**
	 * Sets the wait time passed to the request.
	 * 
	 * @param value The wait time to set.
	 */
	public void setWaitTime(final int value) {
		this.waitTime = value;
	}
	
	/*
	 * @see AcBaseAdapter#invokeService()
	 */
	protected Object invokeService() throws RemoteException {
		// request object
		ExecuteReport requestObject = new ExecuteReport();
		// The job name is sent as it is, null included, with no fallback to the file name or ID.
		requestObject.setJobName(jobName);

		// useInputFileId decides which identifier is sent, and only one of them is. For example,
		// with both the ID and the name set and the flag false, only the name is sent.
		if(useInputFileId) {
			requestObject.setInputFileId(inputFileId);
			// Look up the file name to determine the file type
			AcGetFileDetailsAdapter2 fileDetails =new AcGetFileDetailsAdapter2();
			fileDetails.setParameterHandler(m_requestHandler);
			fileDetails.setFileId(inputFileId);
			fileDetails.setHttpRequest(m_httpRequest);
			// The file name from this lookup is used only to derive the file type; it is not added
			// to the request.
			fileDetails.execute();
			
			// set file type in adapter context here 

			String sFileName = fileDetails.getFileName();
			String sFileType = StaticFuncs.getFileExtension(sFileName);
			// The file type is set on the API before executeReport is sent, in both branches.
			proxy.getActuateAPI().setFileType(sFileType);
		}
		else {
			requestObject.setInputFileName(inputFileName);
			String sFileType = StaticFuncs.getFileExtension(inputFileName);
			proxy.getActuateAPI().setFileType(sFileType);
		}
		requestObject.setSaveOutputFile(saveOutput); 
		// The output file is sent whenever it is set, independent of saveOutput; a NewFile
		// therefore goes out even when saveOutput is false.
		if(newFile != null) {
			requestObject.setRequestedOutputFile(newFile);
		}
		
		// A null array sends no parameter values; an empty array still sends an empty wrapper.
		if(parameterValues != null) {
			ArrayOfParameterValue arrayOfPValues = new ArrayOfParameterValue();
			arrayOfPValues.setParameterValue(parameterValues);
			requestObject.setParameterValues(arrayOfPValues);
		}
		
		// The bundled flag, progressive viewing and wait time are always sent; when never set they
		// go out as false, false and 0.
		requestObject.setIsBundled(this.isBundled);
		
		// Unlike the query adapter, the wait time here comes from setWaitTime and not from
		// StaticFuncs.
		requestObject.setProgressiveViewing(progressiveViewing);
		
		// set wait time
		requestObject.setWaitTime(waitTime);
		
		return proxy.getProxyPort().executeReport(requestObject);
	}
}
