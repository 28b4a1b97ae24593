/*
 * Loads the template list from the internal proxy port and answers lookups over it: server names
 * for a template name, and the distinct template names. A static method also sorts templates by
 * template name, then server name. invokeService replaces the cached array and clears the name
 * cache, so getTemplateNames rebuilds from the new list. Both lookups read through getTemplate,
 * which yields null while no list is loaded.
 */
package com.obvivio.reportcast.idapiadapter;

import com.obvivio.schemas.internal.ArrayOfTemplate;
import com.obvivio.schemas.internal.GetTemplateList;
import com.obvivio.schemas.internal.GetTemplateListResponse;
import com.obvivio.schemas.internal.Template;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

public class GetTemplateListAdapter extends BaseSystemAdapter 
{
	private ArrayOfTemplate arrayOfTemplate = null;
	/**
	 * Lazily built cache of distinct template names; null means it must be rebuilt from
	 * arrayOfTemplate.
	 */
	Vector<String> vecTemplateName = null;
	
	public Template[] getTemplate() {
		return arrayOfTemplate == null ? null : 
			arrayOfTemplate.getTemplate();
	}

	@Override
	protected Object invokeService() throws RemoteException 
	{
		GetTemplateList getTemplateList = new GetTemplateList();
		GetTemplateListResponse response = this.internalProxy.getProxyPort().getTemplateList(getTemplateList);
		if(response!=null)
		{
			this.arrayOfTemplate = response.getTemplateList();
			// Cleared so that names from the previous list are not served after the array changes.
			this.vecTemplateName = null;
		}
		return response;
	}
	
	/**
	 * Returns null when templateName is null or no templates are loaded, and an empty list when
	 * none match. Matching ignores case: with (Sales, srvA), (sales, srvB), (HR, srvA), asking for
	 * SALES gives [srvA, srvB] in array order.
	 */
	public ArrayList<String> getServerNames(String templateName)
	{
		ArrayList<String> al = null;
		if(templateName!=null)
		{
			Template[] templates = this.getTemplate();
			
			if(templates!=null && templates.length>0)
			{
				al = new ArrayList<String>();
				for(int i=0; i <templates.length; ++i)
				{
					if( templateName.equalsIgnoreCase( templates[i].getTemplateName() ) )
					{
						al.add(templates[i].getServerName());
					}
				}
			}
		}
		return al;
	}
	
	/**
	 * Builds the cache on the first call and returns the same Vector afterward, so a caller that
	 * changes it changes the cache. Duplicates are dropped by case-sensitive equality in
	 * first-seen order: Sales, sales, Sales gives [Sales, sales].
	 */
	public Vector<String> getTemplateNames()
	{
		if( this.vecTemplateName!=null )
		{
			return vecTemplateName;
		}
		
		Template[] templates = this.getTemplate();
		vecTemplateName = new Vector<>();
		if(templates!=null)
		{
			for(int i=0; i <templates.length; ++i)
			{
				String templateName = templates[i].getTemplateName();
				if(!vecTemplateName.contains(templateName))
				{
					vecTemplateName.add( templateName );
				}
			}
		}
		return vecTemplateName;
	}
	
	/**
	 * 이 연산은 제출된 template를 template 이름과 server명 순서로 정렬한다.
	 * @param ptList
	 */
	public static void sortTemplateList(List<Template> ptList) 
	{
	    // Sorts the caller's list in place, comparing case-sensitively with String.compareTo,
	    // template name first and server name second: (B, s1), (A, s2), (A, s1) becomes (A, s1),
	    // (A, s2), (B, s1).
	    Collections.sort(ptList, new Comparator<Template>() {

	        @Override
	        public int compare(Template p1, Template p2) 
	        {
	            
	            int returnVal = 0;
	            String templateName1 = p1.getTemplateName();
	            String serverName1 = p1.getServerName();
	            String templateName2 = p2.getTemplateName();
	            String serverName2 = p2.getServerName();
	            
	            if (templateName1.equals(templateName2)) 
	            { 
	                if (serverName1.equals(serverName2)) 
	                {
	                    returnVal = 0;
	                }
	                else
	                {
	                	returnVal = serverName1.compareTo(serverName2);
	                }
	            } 
	            else 
	            {
	                returnVal = templateName1.compareTo(templateName2);
	            }
	            return returnVal;
	        }
	    });
	}
	
}
