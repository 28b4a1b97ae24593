/*
 * Wraps one GetQuery call. The setters fill a single request built in the constructor, and
 * invokeService sends it through the proxy port. The returned query's parameter definitions are
 * then passed to StaticFuncs.processRoxParameters with the inherited fileType, and getQuery
 * exposes the result.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.reportcast.utils.StaticFuncs;
import com.obvivio.schemas.GetQuery;
import com.obvivio.schemas.GetQueryResponse;
import com.obvivio.schemas.Query;

import java.rmi.RemoteException;

public class AcGetQueryAdapter extends AcBaseAdapter {
	GetQuery request = null;
	GetQueryResponse response = null;
	Query query = null;

	public AcGetQueryAdapter() {
		request = new GetQuery();
	}

	public void setQueryFileName(String fileName) {
		request.setQueryFileName(fileName);
	}

	public void setQueryFileId(String fileId) {
		request.setQueryFileId(fileId);
	}

	public void setJobId(String Id) {
		request.setJobId(Id);
	}

	public GetQuery getRequest() {
		return request;
	}

	public Query getQuery() {
		return query;
	}

	@Override
	protected Object invokeService() throws RemoteException {
		response = proxy.getProxyPort().getQuery(request);
		
		// A null response leaves query at its previous value, which is null until some call has
		// returned one.
		if(null != response)
		{
			query = response.getQuery();
		}

		if (query != null
				&& query.getParameterDefinitionList() != null) {
			query.getParameterDefinitionList();
			
			StaticFuncs.processRoxParameters(fileType, null,
					query.getParameterDefinitionList().getParameterDefinition());
		}
		return response;
	}
}
