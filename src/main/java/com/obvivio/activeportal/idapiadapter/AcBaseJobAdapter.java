/*
 * Base for job adapters, adding a helper that reshapes job parameters before they are sent.
 * constructParameters folds parameters that belong to the listed groups into one table parameter
 * per group, passes the other parameters through, and then replaces table values with rows kept in
 * the HTTP session under a fixed attribute name. Subclasses still supply invokeService, which is
 * run by the inherited execute.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.activeportal.beans.TableParameterListBean;
import com.obvivio.reportcast.utils.BaseRequestHandlerBean;
import com.obvivio.schemas.ArrayOfParameterValue;
import com.obvivio.schemas.ArrayOfRecord;
import com.obvivio.schemas.FieldValue;
import com.obvivio.schemas.ParameterValue;
import com.obvivio.schemas.Record;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public abstract class AcBaseJobAdapter extends AcBaseAdapter{
	
	 /**
	  * Each listed group becomes one ParameterValue named after the group, holding a single Record
	  * of its members' name and value pairs, and it is promptable if any member is. Example: a and
	  * b in group G plus ungrouped c, with groups [G], give [G{a,b}, c]. Group entries come first,
	  * in Hashtable order rather than input order. With groups null or empty, the input array
	  * itself is returned. requestHandler must be non-null with a request.
	  */
	 public static final  ArrayOfParameterValue constructParameters(
	    		List groups, ParameterValue[] inParameters, BaseRequestHandlerBean requestHandler )
	{
   		
		ParameterValue[] outList = inParameters; 
		ArrayOfParameterValue outParameters = new ArrayOfParameterValue();
		
	    if( groups != null && groups.size() > 0 )
	    {
	        Hashtable ht = new Hashtable();
	        ArrayList paramList = new ArrayList(10);
	        ArrayList promptParamList = new ArrayList (10); 
	        ArrayList list;
	        // Parameters whose group is not listed, including those with no group, pass through
	        // unchanged.
	        for( int i = 0; i < inParameters.length; ++i )
	        {
	            if( groups.indexOf( inParameters[i].getGroup() ) != -1 )
	            {
	                list = (ArrayList) ht.get( inParameters[i].getGroup() );
	                if( list == null )
	                {
	                    list = new ArrayList( 10 );
	                    ht.put( inParameters[i].getGroup(), list );
	                }
	                FieldValue fv =  new FieldValue();
	                fv.setName(inParameters[i].getName());
	                fv.setValue(inParameters[i].getValue());
	                list.add( fv );
	                // if the group is promptable, add this group to promptParamList
	                if (inParameters[i].getPromptParameter() != null && inParameters[i].getPromptParameter()) {
	                    promptParamList.add (inParameters[i].getGroup()); 
	                }     
	            }
	            else
	            {
	                paramList.add( inParameters[i] );
	            }
	        }
	        // Sized exactly: one slot per distinct group plus the ungrouped parameters.
	        outList = new ParameterValue[ht.size() + paramList.size()];
	        int index = 0;
	        Enumeration keys = ht.keys();
	        while( keys.hasMoreElements() )
	        {
	            String key = (String) keys.nextElement();
	            list = (ArrayList) ht.get( key );
	            FieldValue[] fdarr = new FieldValue[ list.size() ];
	            Iterator iter = list.iterator();
	            int i = 0;
	            while( iter.hasNext() )
	            {
	                fdarr[i++] = (FieldValue)iter.next();
	            }
	            Record rd = new Record();
	            rd.setFieldValue(fdarr);
	            ArrayOfRecord arecord = new ArrayOfRecord();
	            Record[] rarr = new Record[ 1 ];
	            rarr[ 0 ] = rd;
	            arecord.setRecord(rarr);
	            ParameterValue pv =  new ParameterValue();
	            pv.setName(key);
	            pv.setTableValue(arecord);  
	            
	            // set parameter if the group is promptable
	            if ( promptParamList.indexOf (key) > -1) {
	            	pv.setPromptParameter(Boolean.TRUE); 
	            }
	            else {
	            	pv.setPromptParameter(Boolean.FALSE);
	            }
	            outList[ index++ ] = pv;
	        }
	        for( int i = 0; i < paramList.size(); ++i )
	        {
	            outList[ index++ ] = (ParameterValue) paramList.get( i );
	        }
	    }
	        
        //apply the table parameter rows stored in the session
        TableParameterListBean tableParamListBean = (TableParameterListBean) requestHandler
        	.getRequest().getSession().getAttribute(
        	"com.obvivio.beans.parameters.table.list"); 
         
        // A session row list replaces the table value of any output parameter with the same name,
        // including a folded group entry; an empty list leaves a table with no records set.
        if (tableParamListBean != null){
	        ParameterValue paramVal; 
	        ArrayList rowData;
	        ArrayOfRecord tableVal; 
	        for ( int i = 0; i < outList.length; i ++ ){
	        	paramVal = outList[i]; 
	        	rowData = tableParamListBean.getRows(paramVal.getName());
	        	if (rowData != null) {
	        		tableVal = new ArrayOfRecord(); 
	        		if (rowData.size() > 0) {
	        			Record[] listTableVal = new Record[rowData.size()]; 
	        			for (int j = 0; j < listTableVal.length; j ++ ) {
	        				listTableVal[j] = (Record) rowData.get(j); 
	        			}
	        			tableVal.setRecord(listTableVal); 
	        		}
	        		paramVal.setTableValue(tableVal); 
	        	}
	        }     
        }

        outParameters.setParameterValue( outList );
        return outParameters;
    }
    
	/**
	 * Declared again as abstract, so each concrete job adapter must still supply the server call.
	 */
	@Override
	protected abstract Object invokeService() throws RemoteException;
		
}
