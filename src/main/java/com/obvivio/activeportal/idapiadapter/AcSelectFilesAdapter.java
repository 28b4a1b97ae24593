/*
 * Wraps a SelectFiles request. The constructor sets the result field list and the search. Optional
 * setters add a name, a content option or a latest-version-only flag. invokeService sends the
 * request as built.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.ArrayOfString;
import com.obvivio.schemas.FileSearch;
import com.obvivio.schemas.SelectFiles;
import com.obvivio.schemas.SelectFilesContent;

import java.rmi.RemoteException;

public class AcSelectFilesAdapter extends AcBaseAdapter {
    SelectFiles selectFileRequest;

    public AcSelectFilesAdapter(String resultDef[], FileSearch fsearch){
        selectFileRequest = new SelectFiles();
        ArrayOfString arrayOfStr = new ArrayOfString();
        arrayOfStr.setString(resultDef);
        selectFileRequest.setResultDef(arrayOfStr);
        selectFileRequest.setSearch(fsearch);
    }

    /**
     * Only turns the flag on; unless this is called, the request leaves it unset.
     */
    public void setLatestVersionOnly(){
        selectFileRequest.setLatestVersionOnly(Boolean.TRUE);
    }

    public void setGetContent(SelectFilesContent sfc){
        selectFileRequest.setContent(sfc);
    }

    public void setName(String fileName){
        selectFileRequest.setName(fileName);
    }

    protected Object invokeService() throws RemoteException {
        return proxy.getProxyPort().selectFiles(selectFileRequest);
    }
    
}
