package com.obvivio.activeportal.idapiadapter;

import com.obvivio.reportcast.utils.StaticFuncs;
import com.obvivio.schemas.ArrayOfString;
import com.obvivio.schemas.FileSearch;
import com.obvivio.schemas.SelectFiles;

import java.rmi.RemoteException;

/**
 * SelectFiles
 */
public class SelectFilesAdapter extends AcBaseAdapter {
	/**
	 * Marked transient, so it is not written if the adapter is serialized.
	 */
	private transient SelectFiles selectFiles = null;

	/**
	 * Constructor.
	 */
	public SelectFilesAdapter() {
		// The defaults are a recursive search, fetch direction true, a fetch size from
		// StaticFuncs.getMaxListSize(), and the column list below.
		selectFiles = new SelectFiles();
		selectFiles.setRecursive(Boolean.TRUE);
		FileSearch search = new FileSearch();
		search.setFetchDirection(Boolean.TRUE);
		search.setFetchSize(StaticFuncs.getMaxListSize());
		selectFiles.setSearch(search);

		// These are the columns returned for each file. setResultDef replaces this list or, given
		// null, removes it.
		String[] resultDefStrings = { "Id", "Name", "FileType", "Description", "PageCount", "Size", "TimeStamp",
				"Version", "VersionName", "Owner", "UserPermissions" };
		ArrayOfString resultDef = new ArrayOfString();
		resultDef.setString(resultDefStrings);
		selectFiles.setResultDef(resultDef);
	}

	@Override
	protected Object invokeService() throws RemoteException {
		return proxy.getProxyPort().selectFiles(selectFiles);
	}

	/**
	 * Get SelectFiles object.
	 * 
	 * @return SelectFiles object
	 */
	public SelectFiles getRequest() {
		// Returns the live request, so edits made through it change what invokeService sends.
		return selectFiles;
	}

	/**
	 * Set SelectFiles.setWorkingFolderName().
	 * 
	 * @param workingFolderName
	 *            working folder name
	 */
	public void setWorkingFolderName(String workingFolderName) {
		selectFiles.setWorkingFolderName(workingFolderName);
	}

	/**
	 * Get SelectFiles.getWorkingFolderName().
	 * 
	 * @return working folder name
	 */
	public String getWorkingFolderName() {
		return selectFiles.getWorkingFolderName();
	}

	/**
	 * Set SelectFiles.setWorkingFolderId().
	 * 
	 * @param workingFolderId
	 *            working folder id
	 */
	public void setWorkingFolderId(String workingFolderId) {
		selectFiles.setWorkingFolderId(workingFolderId);
	}

	/**
	 * Get SelectFiles.getWorkingFolderId().
	 * 
	 * @return working folder id
	 */
	public String getWorkingFolderId() {
		return selectFiles.getWorkingFolderId();
	}

	/**
	 * Set SelectFiles.setRecursive().
	 * 
	 * @param recursive
	 *            recursive
	 */
	public void setRecursive(boolean recursive) {
		selectFiles.setRecursive(recursive);
	}

	/**
	 * Get SelectFiles.getRecursive().
	 * 
	 * @return null is treated as false.
	 */
	public boolean isRecursive() {
		Boolean recursive = selectFiles.getRecursive( );
		if (recursive != null) {
			return recursive.booleanValue( );
		} else {
			return false;
		}
	}

	/**
	 * Set SelectFiles.setLatestVersionOnly().
	 * 
	 * @param latestVersionOnly
	 *            latest version only
	 */
	public void setLatestVersionOnly(boolean latestVersionOnly) {
		selectFiles.setLatestVersionOnly(latestVersionOnly);
	}

	/**
	 * Get SelectFiles.getLatestVersionOnly().
	 * 
	 * @return null is treated as false.
	 */
	public boolean isLatestVersionOnly() {
		Boolean latestVersionOnly = selectFiles.getLatestVersionOnly( );
		if (latestVersionOnly != null) {
			return latestVersionOnly.booleanValue( );
		} else {
			return false;
		}
	}

	/**
	 * Set SelectFiles.setResultDef().
	 * 
	 * @param resultDef
	 *            result definition
	 */
	public void setResultDef(String[] resultDef) {
		if (resultDef != null) {
			ArrayOfString resultDefObj = new ArrayOfString();
			resultDefObj.setString(resultDef);
			selectFiles.setResultDef(resultDefObj);
		} else {
			// Null clears the result definition rather than restoring the default columns set in
			// the constructor.
			selectFiles.setResultDef(null);
		}
	}

	/**
	 * Get SelectFiles.getResultDef().
	 * 
	 * @return result definition
	 */
	public String[] getResultDef() {
		ArrayOfString resultDefObj = selectFiles.getResultDef();
		if (resultDefObj != null) {
			return resultDefObj.getString();
		} else {
			return null;
		}
	}

	/**
	 * Retrieve SelectFiles.getSearch() object. Notice default values are
	 * provided when the object is created.
	 * 
	 * @return SelectFiles.getSearch()
	 */
	public FileSearch getSearch() {
		// The live FileSearch is returned, so changing it alters the search that invokeService
		// sends.
		return selectFiles.getSearch();
	}
}
