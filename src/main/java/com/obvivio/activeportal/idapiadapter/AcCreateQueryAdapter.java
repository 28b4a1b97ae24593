package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.ArrayOfString;
import com.obvivio.schemas.CreateQuery;
import com.obvivio.schemas.CreateQueryResponse;
import com.obvivio.schemas.File;
import com.obvivio.schemas.NewFile;
import com.obvivio.schemas.Query;

import java.rmi.RemoteException;

/**
 * Creates an Actuate report query definition object based on an input Query or an existing File.
 */

public class AcCreateQueryAdapter extends AcBaseAdapter 
{
	/**
	 * The request object.
	 */
	protected CreateQuery request = null;

	/**
	 * The response object.
	 *
	 */
	protected CreateQueryResponse response = null;

	/**
	 * The ID of the file from which to base the generated file.
	 * 
	 * Input: Type : string
	 */
	protected String basedOnFileId;

	/**
	 * The name of the file from which to base the generated file.
	 * 
	 * Type : string
	 * 
	 */
	protected String basedOnFileName;

	/**
	 * A query definition to use in the generated Actuate report query definition (.qry) file.
	 * 
	 * Input: Object
	 *    Type : Query
	 * 
	 */
	protected Query query;

	/**
	 * The query file returned by the service.
	 * 
	 * Input: Object
	 *    Type : File
	 * 
	 */
	protected File queryFile = null;

	/**
	 * Defines the File to be created.
	 * 
	 * Input: Object
	 *    Type : NewFile
	 * 
	 */
	protected NewFile newFile = null;
	/**
	 * Constructor for AcCreateQueryAdapter.
	 */
	public AcCreateQueryAdapter() 
	{
		// Every setter writes straight into this request object, so the values must be set before
		// execute; the request is created once per adapter.
		request = new CreateQuery();
	}


	/*
	 * @see AcBaseAdapter#invokeService()
	 */
	protected Object invokeService() throws RemoteException 
	{
		// queryFile is refreshed only on a non-null response; a null response leaves the value
		// from any earlier call in place.
		response  = proxy.getProxyPort().createQuery( request );

		if(null != response )
		{
			queryFile = response.getQueryFile();
		}

		return response; 
	}

	/**
	 * @return the queryFile
	 */
	public File getQueryFile() 
	{
		return queryFile;
	}

	/**
	 * @param basedOnFileId the basedOnFileId to set
	 */
	public void setBasedOnFileId(String basedOnFileId) 
	{
		request.setBasedOnFileId(basedOnFileId);
	}

	/**
	 * @param basedOnFileName the basedOnFileName to set
	 */
	public void setBasedOnFileName(String basedOnFileName) 
	{
		request.setBasedOnFileName(basedOnFileName);
	}

	/**
	 * When true, requests that permissions and archive rules be copied from the latest version.
	 */
	public void setCopyFromLatestVersion(Boolean copyFromLatestVersion) 
	{
	    // The Boolean is unboxed, so a null argument throws NullPointerException; false leaves any
	    // list set by an earlier call unchanged.
	    if (copyFromLatestVersion)
	    {
	    ArrayOfString arrOfStr = new ArrayOfString();
	    // The array is sized first so that both indexed slots exist before setString(index, value)
	    // fills them with the two names.
	    arrOfStr.setString(new String[2]);
	    arrOfStr.setString(0,"Permissions");
	    arrOfStr.setString(1,"ArchiveRules");
		request.setCopyFromLatestVersion(arrOfStr);
		}
	}

	public void setQuery(Query query) 
	{
		request.setQuery(query);
	}

	/**
	 * @param queryFile the queryFile to set
	 */
	public void setQueryFile(NewFile queryFile) 
	{
		request.setQueryFile(queryFile);
	}
}
