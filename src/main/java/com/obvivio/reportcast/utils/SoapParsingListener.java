/*
 * Receives the events SoapParser produces from a SOAP response: start and end of the envelope,
 * header, body and fault, plus element and text events inside each of those three regions. Element
 * callbacks get the local name upper-cased, and text arrives in one call per run between tags.
 */
package com.obvivio.reportcast.utils;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * SoapParsingListener.java Interface definitions to be used by any class that accepts the events
 * that the SOAP server response generates.
 */
public interface SoapParsingListener{

	public void startHeader();
	public void endHeader();
	/**
	 * sNameSpace is the prefix taken from the Envelope tag's qualified name.
	 */
	public void startEnvelope(String sNameSpace,Attributes atts);
	public void endEnvelope();
	public void startBody();
	public void endBody();

	/**
	 * soapFault is null when the response was HTML rather than SOAP; fault text still follows
	 * through faultCharacters.
	 */
	public void startFault(SoapFault soapFault);
	public void endFault();

	/**
	 * Called with the collected text of a run, never with a lone newline.
	 */
	public void headerCharacters(char cbuf[],int off,int len)
														throws SAXException;
	public void endHeaderElement(String namespaceURI,String localName,
														String qname)
														throws SAXException;
	public void startHeaderElement(String namespaceURI,String localName,
														String qname,Attributes atts)
														throws SAXException;

	public void bodyCharacters(char cbuf[],int off,int len)
														throws SAXException;
	public void endBodyElement(String namespaceURI,String localName,
													String qname)
													throws SAXException;
	public void startBodyElement(String namespaceURI,String localName,
													String qname,Attributes atts)
													throws SAXException;

	public void faultCharacters(char cbuf[],int off,int len)
												throws SAXException;
	public void endFaultElement(String namespaceURI,String localName,
													String qname)
													throws SAXException;
	public void startFaultElement(String namespaceURI,
												String localName,
												String qname,
												Attributes atts)
												throws SAXException;
}
