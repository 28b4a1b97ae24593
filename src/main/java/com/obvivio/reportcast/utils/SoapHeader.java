/*
 * Holds SOAP header entries as key/value pairs and renders each one as an element named by its key
 * with the XML-escaped value as text. getContent gives only the entries, which SoapEnvelope wraps
 * in its own Header element, while getString adds the Header wrapper with a given prefix.
 */
package com.obvivio.reportcast.utils;

import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Properties;

public class SoapHeader{
	private Properties headerProperties=null;
	private SoapContentHandler contentHandler=null;

	public SoapHeader(){
		this.headerProperties=new Properties();
	}

	public void addProperty(String sKey,String sValue){
		// Null values are skipped, since Properties cannot store them.
		if(sValue != null)
			headerProperties.setProperty(sKey,sValue);
	}


	public final void setContentHandler(SoapContentHandler contentHandler){
		this.contentHandler=contentHandler;
	}


	/**
	 * Same entries as getContent, wrapped in a Header element under the given prefix.
	 */
	String getString(String sNameSpace){
		StringBuffer sb=new StringBuffer("<").append(sNameSpace)
								.append(":Header>").append("\r\n");
		// Entries come out in the Properties hash order, not insertion order.
		Enumeration<?> enum1=headerProperties.keys();
		while(enum1.hasMoreElements()){
			String sKey=(String)enum1.nextElement();
		    String sValue=StaticFuncs.xmlEscape(headerProperties.getProperty(sKey));
			sb.append("<").append(sKey).append(">").append(sValue)
					.append("</").append(sKey).append(">").append("\r\n");
		}

		sb.append("</").append(sNameSpace)
				.append(":Header>").append("\r\n");
		return sb.toString();
	}

	public String getContent(){
		StringBuffer sb=new StringBuffer("");
		Enumeration<?> enum1=headerProperties.keys();
		while(enum1.hasMoreElements()){
			String sKey=(String)enum1.nextElement();
		    String sValue=StaticFuncs.xmlEscape(headerProperties.getProperty(sKey));
			sb.append("<").append(sKey).append(">").append(sValue)
					.append("</").append(sKey).append(">").append("\r\n");
		}
		return sb.toString();
	}

	/**
	 * Delegates to the content handler with the "HEADER" tag; does nothing if none is set.
	 */
	void writeContent(OutputStream os){
		if(contentHandler != null)
			contentHandler.writeContent("HEADER",os);
	}


}
