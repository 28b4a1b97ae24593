/*
 * Sends an UpdateIOCache request whose properties are built from the state, table and drop
 * settings at call time. setFileName writes straight into the request. The other setters store
 * strings that invokeService turns into PropertyValue entries just before sending. The response is
 * kept for getResponse.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.ArrayOfPropertyValue;
import com.obvivio.schemas.PropertyValue;
import com.obvivio.schemas.UpdateIOCache;
import com.obvivio.schemas.UpdateIOCacheResponse;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class AcUpdateCacheAdapter extends AcBaseAdapter{

    UpdateIOCache request = new UpdateIOCache();
    UpdateIOCacheResponse response = null;

    String cacheState = null;
    String tableName = null;
    String dropTable = null;

    protected Object invokeService() throws RemoteException 
    {
        ArrayOfPropertyValue properties = createPropertyValues();
        request.setProperties(properties);
        response = proxy.getProxyPort().updateIOCache(request);       
        return response;
    }

    /**
     * Only non-null settings become entries, in the fixed order CacheState, TableName,
     * DropCacheTableOnDelete; for example, state "X" and table "T" give two entries, and with
     * nothing set the array is empty.
     */
    private ArrayOfPropertyValue createPropertyValues()
    {
        //fill in properties of this cache operation
       List propList = new ArrayList();
       if (cacheState != null)
       {
           PropertyValue cacheStatePropValue = new PropertyValue("CacheState", cacheState);
           propList.add(cacheStatePropValue);
       }
       if (tableName != null)
       {
           PropertyValue tableNamePropValue = new PropertyValue("TableName", tableName);
           propList.add(tableNamePropValue);
       }
       if (dropTable != null)
       {
           PropertyValue dropTablePropValue = new PropertyValue("DropCacheTableOnDelete", dropTable);
           propList.add(dropTablePropValue);
       }
       
       PropertyValue[] propArray = (PropertyValue[])propList.toArray(new PropertyValue[0]);
       
       return new ArrayOfPropertyValue(propArray);
    }
    

    public void setFileName(String fileName) {
        request.setFileName(fileName);
        
    }

    /**
     * Unlike the table and drop setters, this stores null or blank values as given.
     */
    public void setState(String state) {
        this.cacheState = state;
    }

    public void setTable(String table) {
        // Null or blank table names are ignored, keeping any earlier value.
        if (table != null && table.trim().length() > 0)
        {
           this.tableName = table;
        }
    }

    public void setDropTable(String drop) {
        if (drop != null && drop.trim().length() > 0)
        {
            this.dropTable = drop;
        }
    }   
    
    public UpdateIOCache getRequest()
    {
        return request;
    }
    
    public UpdateIOCacheResponse getResponse()
    {
        return response;
    }
   
}
