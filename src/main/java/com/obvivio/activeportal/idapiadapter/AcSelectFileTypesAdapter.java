/*
 * Sends a SelectFileTypes request for a fixed list of file-type fields. The constructor sets the
 * server URL, volume, locale id and auth id on the base adapter and attaches the field list.
 * invokeService only forwards the prepared request through the proxy.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.common.util.AcLocale;
import com.obvivio.schemas.ArrayOfString;
import com.obvivio.schemas.SelectFileTypes;

import java.rmi.RemoteException;

public class AcSelectFileTypesAdapter extends AcBaseAdapter {
    SelectFileTypes selectFileTypesRequest;

    /**
     * Field names sent as the result definition, so each returned file type carries these columns.
     */
    private String[] resultDef = {"Name", "IsNative", "IsExecutable", "IsPrintable", "OutputType",
            "LocalExtension", "ShortDescription", "LongDescription", "SmallImageURL",
            "LargeImageURL", "DriverName", "MutexClass", "ExportBeforeViewing", "ContentType"};

    public AcSelectFileTypesAdapter(AcLocale loc, String iserver, String vol, String authid) {
        selectFileTypesRequest = new SelectFileTypes();
        ArrayOfString resultDefArray = new ArrayOfString();
        resultDefArray.setString(resultDef);
        setServerUrl(iserver);
        setVolume(vol);
        locale = loc.getID();
        this.authid = authid;
        selectFileTypesRequest.setResultDef(resultDefArray);
    }

    protected Object invokeService() throws RemoteException {
        return proxy.getProxyPort().selectFileTypes(selectFileTypesRequest);
    }
}
