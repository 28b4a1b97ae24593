/*
 * Lists the items of one folder. The constructor prepares a forward search capped at the
 * configured maximum list size; callers then set the folder, latest-version flag, result fields
 * and search conditions. invokeService puts these into the request, sends it, and stores the
 * returned items in files, which getFolders and hasDirectory scan for directory entries.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.reportcast.utils.StaticFuncs;
import com.obvivio.schemas.ArrayOfFileCondition;
import com.obvivio.schemas.ArrayOfString;
import com.obvivio.schemas.File;
import com.obvivio.schemas.FileCondition;
import com.obvivio.schemas.FileField;
import com.obvivio.schemas.FileSearch;
import com.obvivio.schemas.GetFolderItems;
import com.obvivio.schemas.GetFolderItemsResponse;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Vector;

public class AcGetFolderItemsAdapter extends AcBaseAdapter {

	/**
	 * Shared zero-length array that stands in for a missing item list, so files is non-null once
	 * invokeService returns normally.
	 */
	private static File[] emptyFileArray = new File[0];

	/**
	 * Null until invokeService runs; getFolders and hasDirectory dereference it, so they need a
	 * completed call first.
	 */
	private File[] files;

	/**
	 * Default fields requested per item; resultDefs starts as this same array, so changing its
	 * elements in place changes the defaults for every instance.
	 */
	protected static String[] sResultDefs = { "Name", "FileType", "Version",
			"VersionName", "Description", "Timestamp", "Size", "PageCount" };

	/**
	 * Holds a local copy of the resultDefs we should use when building the
	 * request (initialized identically to the sResultDefs)
	 */
	protected String[] resultDefs = sResultDefs;

	GetFolderItems request = new GetFolderItems();
	GetFolderItemsResponse response = null;
	/**
	 * Filled by addSearchCondition and never cleared here, so conditions added before one call are
	 * still sent on the next.
	 */
	private transient ArrayList searchConditions = new ArrayList();

	public void addSearchCondition(FileField field, String match) {
		FileCondition condition = new FileCondition();
		condition.setField(field);
		condition.setMatch(match);
		searchConditions.add(condition);
	}

	/**
	 * The new search reads forward with a fetch size from StaticFuncs.getMaxListSize();
	 * invokeService later adds the conditions to this same search object.
	 */
	public AcGetFolderItemsAdapter() {
		Integer maxList = StaticFuncs.getMaxListSize();
		FileSearch search = new FileSearch();
		search.setFetchDirection(true);
		search.setFetchSize(maxList);
		request.setSearch(search);
	}

	protected Object invokeService() throws RemoteException {
		ArrayOfString resultDefs = new ArrayOfString();
		resultDefs.setString(this.resultDefs);
		request.setResultDef(resultDefs);
		// With no conditions the search's condition array is left as it was.
		if (searchConditions.size() > 0) {
			ArrayOfFileCondition synthConditions = new ArrayOfFileCondition();
			synthConditions
					.setFileCondition((FileCondition[]) searchConditions
							.toArray(new FileCondition[searchConditions.size()]));

			request.getSearch().setConditionArray(synthConditions);
		}
		response = proxy.getProxyPort().getFolderItems(request);
		// When the reply or its item list is null, files is not overwritten here; only a
		// still-null files is replaced by the empty array below.
		if (null != response && null != response.getItemList())
			files = response.getItemList().getFile();
		if (null == files) {
			files = emptyFileArray;
		}
		return response;
	}

	/**
	 * @return A vector of folders from the array of files returned by the response to this service.
	 */
	public Vector getFolders() {
		Vector ret = new Vector();
		// Matches the file type case-insensitively: items typed Directory, pdf and directory yield
		// a vector holding the first and third.
		for (int ix = 0; ix < files.length; ix++) {
			String fileType = files[ix].getFileType();
			if ("directory".equalsIgnoreCase(fileType)) {
				ret.add(files[ix]);
			}
		}
		return ret;
	}
	
	public boolean hasDirectory()
	{
		// Stops at the first directory; an empty listing gives false.
		for (int ix = 0; ix < files.length; ix++) {
			String fileType = files[ix].getFileType();
			if ("directory".equalsIgnoreCase(fileType)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return Returns the request.
	 */
	public GetFolderItems getRequest() {
		return request;
	}

	/**
	 * @return Returns the response.
	 */
	public GetFolderItemsResponse getResponse() {
		return response;
	}

	/**
	 * @param request
	 *            The request to set.
	 */
	public void setRequest(GetFolderItems request) {
		this.request = request;
	}

	/**
	 * @param response
	 *            The response to set.
	 */
	public void setResponse(GetFolderItemsResponse response) {
		this.response = response;
	}

	/**
	 * @return Returns the files.
	 */
	public File[] getFiles() {
		return files;
	}

	/**
	 * @return Returns the resultDefs.
	 */
	public String[] getResultDefs() {
		return resultDefs;
	}

	/**
	 * @param resultDefs
	 *            The resultDefs to set.
	 */
	public void setResultDefs(String[] resultDefs) {
		this.resultDefs = resultDefs;
	}

	public void setLastestVersionOnly(boolean b) {
		request.setLatestVersionOnly(b);
	}

	public void setFolderName(String folderName) {
		request.setFolderName(folderName);
	}

}
