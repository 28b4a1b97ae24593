package com.obvivio.reportcast.utils;

import java.util.Vector;

/**
 * SoapFault.java
 * Holds fault data returned by the server if an error has occured.
 */
public class SoapFault{

	/**
	 * Standard SOAP fault fields. The fields below hold detail data.
	 */
	private String sFaultCode=null;
	private String sFaultString=null;
	private String sFaultActor=null;
	private String sFaultDescription=null;

	private String errorCode=null;
	private String message=null;
	private String requestName=null;
	private Vector<String> parameter=null;

	public final void setFaultCode(String faultCode){
		sFaultCode=faultCode;
	}

	public final void setFaultString(String faultString){
		sFaultString=faultString;
	}

	public final void setFaultActor(String faultActor){
		sFaultActor=faultActor;
	}

	public final String getFaultCode(){
		return sFaultCode;
	}

	public final String getFaultString(){
		return sFaultString;
	}

	public final String getFaultActor(){
		return sFaultActor;
	}

	/**
	 * Built once and cached, so later changes to the message or parameters are not reflected. A
	 * null message starts as "". Each non-null parameter goes on its own line, numbered by
	 * position. Example: "Failed" with [a, null, c] gives "Failed\nParameter1=a\nParameter3=c".
	 */
	public final String getFaultDescription(){
		if(sFaultDescription==null){
			String str=getMessage();
			if(str==null)str="";
			Vector<String> parm=getParameter();
			String sParam=null;
			if(parm != null){
				for(int q=0;q < parm.size();q++){
					sParam=parm.get(q);
					if(sParam != null){
						str=str+"\n"+"Parameter"+(q+1)+"="+sParam;
					}
				}
			}
			sFaultDescription=str;
		}
		return sFaultDescription;
	}

	/**
	* @param errorCode error code
	*/
	public void setErrorCode(String errorCode){
		this.errorCode=errorCode;
	}

	/**
	 * @return error code
	 */
	public String getErrorCode(){
		return errorCode;
	}

	/**
	* @param requestName request name
	*/
	public void setRequestName(String requestName){
		this.requestName=requestName;
	}

	/**
	 * @return request name
	 */
	public String getRequestName(){
		return requestName;
	}

	/**
	* @param message The message.
	*/
	public void setMessage(String message){
		this.message=message;
	}

	/**
	 * @return get message
	 */
	public String getMessage(){
		return message;
	}

	/**
	 * @param parm parameter.
	 */
	public void addParameter(String parm){
		// The vector is created on the first add.
		parameter=parameter==null?new Vector<String>():parameter;
		parameter.add(parm);
	}


	/**
	 * @param parm vector of parameters
	 */
	public void setParameter(Vector<String> parm){
		this.parameter=parm;
	}

	/**
	 * @return vector of parameters
	 */
	public Vector<String> getParameter(){
		return parameter;
	}
}
