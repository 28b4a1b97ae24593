/*
 * Creates an IO cache file on the server. The setters fill a CreateIOCache request built in the
 * constructor, and the NewFile is attached only when the call is made. The response and the new
 * file id are kept so the caller can read them after execute.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.ArrayOfIOCacheDBIndexConstraint;
import com.obvivio.schemas.CreateIOCache;
import com.obvivio.schemas.CreateIOCacheResponse;
import com.obvivio.schemas.IOCacheDBIndexConstraint;
import com.obvivio.schemas.NewFile;

import java.rmi.RemoteException;

public class AcCreateCacheAdapter extends AcBaseAdapter{
	
	private String cacheFileId = null; 
	private CreateIOCache request = null; 
	private CreateIOCacheResponse response = null; 
	private NewFile newFile = null; 

	public AcCreateCacheAdapter() {
		request = new CreateIOCache(); 
		newFile = new NewFile(); 
	}

	@Override
	protected Object invokeService() throws RemoteException {
		// Attached here rather than in the constructor, so a NewFile passed to setCacheFile before
		// execute is the one sent.
		request.setNewFile(newFile);
		response = proxy.getProxyPort().createIOCache(request);
		// A null response leaves cacheFileId unchanged, which is null on a fresh adapter.
		if (null != response){
			
			this.setCacheFileId(response.getFileId()); 
		}
		return response; 
	}
	
	/*
	 * API: create a cache file as the given name
	 */
	public void setCacheFileName(String name){
		request.setNewFileName(name); 
	}
	
	public void setCacheFile(NewFile cacheFile){
		this.newFile = cacheFile; 
	}
	
	public NewFile getCacheFile(){
		return this.newFile; 
	}
	
	public void setSourceFileName(String name){
		request.setSourceFileName(name); 
	}
	
	public void setDatabaseConnectionFileName(String name){
		request.setDatabaseConnectionName(name); 
	}
	
	/**
	 * Wraps the array as the request's index list; each call replaces the previous list.
	 */
	public void setIOCacheDBIndexConstraint(IOCacheDBIndexConstraint[] arrIndexConstraints){
		ArrayOfIOCacheDBIndexConstraint arr = new ArrayOfIOCacheDBIndexConstraint(); 
		arr.setIOCacheDBIndexConstraint(arrIndexConstraints);
		request.setIndexes(arr); 

	}
	
	public CreateIOCache getRequest(){
		return request; 
	}
	
	public CreateIOCacheResponse getResponse(){
		return response; 
	}

	public void setCacheFileId(String cacheFileId) {
		this.cacheFileId = cacheFileId;
	} 
	
	
	public String getCacheFileId() {
		return cacheFileId;
	}
}
