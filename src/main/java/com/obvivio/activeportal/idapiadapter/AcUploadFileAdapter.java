/*
 * Uploads one file: the constructor fills a single request with the file's properties and
 * attachment content, and invokeService sends that same request object on every call.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.Attachment;
import com.obvivio.schemas.NewFile;
import com.obvivio.schemas.UploadFile;

import java.rmi.RemoteException;

public class AcUploadFileAdapter extends AcBaseAdapter
{
    UploadFile uploadFileRequest = new UploadFile();

    
    public AcUploadFileAdapter(NewFile prop, Attachment content)
    {
        uploadFileRequest.setNewFile(prop);
        uploadFileRequest.setContent(content);        
    }
    
    protected Object invokeService() throws RemoteException
    {
        return proxy.getProxyPort().uploadFile(uploadFileRequest);
    }

}
