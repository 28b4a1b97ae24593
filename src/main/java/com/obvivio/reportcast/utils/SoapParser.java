/*
 * Parses a SOAP response with SAX and turns it into region-specific events on a
 * SoapParsingListener. tagType records whether parsing is in the envelope, header, body or fault
 * region, and element start and end events are routed to the matching listener callbacks by that
 * region. Text is collected in sbCharacters and handed over only at the next start or end tag,
 * with bFireCharacters deciding whether text is delivered or dropped. A listener must be set
 * before parse, since every event calls it directly.
 */
package com.obvivio.reportcast.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

public class SoapParser extends DefaultHandler{

	/**
	 * Class name tried first for the SAX parser; parse falls back to the platform default reader
	 * if it cannot be created.
	 */
	public static final String ORG_APACHE_XERCES_PARSERS_SAX_PARSER="org.apache.xerces.parsers.SAXParser";
	public static final String HTML="HTML";
	public static final String ENVELOPE="ENVELOPE";
	public static final String BODY="BODY";
	public static final String HEADER="HEADER";
	public static final String DETAIL="DETAIL";
	public static final String PARAMETER="PARAMETER";
	public static final String ERROR_CODE="ErrorCode";
	public static final String REQUEST_NAME="RequestName";
	public static final String MESSAGE="MESSAGE";
	public static final String FAULTACTOR="FAULTACTOR";
	public static final String FAULTSTRING="FAULTSTRING";
	public static final String FAULTCODE="FAULTCODE";
	public static final String FAULT="FAULT";

	private static final int TAG_ENVELOPE_TYPE=0;private static final int TAG_HEADER_TYPE=1;
	private static final int TAG_BODY_TYPE=2;private static final int TAG_FAULT_TYPE=3;
	/**
	 * Region of the most recent Envelope, Header, Body or Fault tag; child elements inherit it.
	 */
	private int tagType=TAG_ENVELOPE_TYPE;
	private SoapParsingListener listener=null;
	private XMLReader reader=null;
	private SoapFault soapfault=null;

	/**
	 * Text gathered since the last tag, cleared each time a tag is processed.
	 */
	private transient StringBuffer sbCharacters=new StringBuffer();
	/**
	 * True right after a start tag and false right after a child's end tag, so whitespace between
	 * sibling elements is not delivered as content.
	 */
	private boolean bFireCharacters=true;

	public void parse(java.io.InputStream is)
				throws SAXException,java.io.IOException{
		// The stream passes through SinglePartFixer before the SAX parser reads it.
		InputSource inputSource=new InputSource(new SinglePartFixer(is));

		try{
			reader=XMLReaderFactory.createXMLReader(ORG_APACHE_XERCES_PARSERS_SAX_PARSER);
		}catch(SAXException e){
			reader=XMLReaderFactory.createXMLReader();
		}
		try{
			// External general and parameter entities are switched off where the parser supports
			// it; unsupported features are ignored and parsing continues.
			reader.setFeature("http://xml.org/sax/features/external-general-entities",false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities",false);
		}catch(SAXException e){
			// the parser does not support these features
		}
		reader.setContentHandler(this);
		reader.parse(inputSource);

	}

	public final void setListener(SoapParsingListener listener){
		this.listener=listener;
	}

	public SoapParser(){}

	/**
	 * A null listener leaves the field unset, so setListener must then be called before parse.
	 */
	public SoapParser(SoapParsingListener listener){
		if(listener != null)
			this.listener=listener;
	}

	private void updateSBCharacters(String sCh){
		sbCharacters.append(sCh);
	}

	public void characters(char[] ch,int start,int len) throws SAXException {
		// A chunk made of one newline is dropped; longer chunks are kept even if they contain
		// newlines.
		if(len==1 && (ch[start]=='\n' || ch[start]=='\r')){
			return;
		}
		if(len > 0){
			String str = new String(ch,start,len);
			// tagType always holds one of these four values, so every remaining chunk is appended.
			switch(tagType){
				case TAG_ENVELOPE_TYPE:
				case TAG_HEADER_TYPE:
				case TAG_BODY_TYPE:
				case TAG_FAULT_TYPE:
			        updateSBCharacters(str);
			    break;
			}
		}
	}

	public void endElement(String namespaceURI,String localName,String qName) throws SAXException {
		// Text after a child's end tag, such as the spaces before this one, is not delivered.
		if(!bFireCharacters) sbCharacters.delete(0,sbCharacters.length());
		// Matching uses the upper-cased local name, so the prefix and letter case do not matter;
		// Locale.US keeps the case mapping independent of the default locale.
		String completeName = localName.toUpperCase(Locale.US).trim();
		
		if(completeName.equals(ENVELOPE)){
			tagType=TAG_ENVELOPE_TYPE;
			listener.endEnvelope();
		} else if(completeName.equals(HEADER)){
			tagType=TAG_HEADER_TYPE;
			// Text is passed on only when it is more than a lone newline: "\n" is skipped, "ab" is
			// delivered.
			if((sbCharacters.length()>0) && ((sbCharacters.length()>1) || (sbCharacters.charAt(0) != '\n'))){
				char[] nArray = sbCharacters.toString().toCharArray();
				listener.headerCharacters(nArray,0,sbCharacters.length());
			}
			listener.endHeader();
		} else if(completeName.equals(BODY)){
			tagType=TAG_BODY_TYPE;
			if((sbCharacters.length()>0) && ((sbCharacters.length()>1) || (sbCharacters.charAt(0) != '\n'))){
				char[] nArray = sbCharacters.toString().toCharArray();
				listener.bodyCharacters(nArray,0,sbCharacters.length());
			}
			listener.endBody();
		} else if(completeName.equals(FAULT)){
			tagType=TAG_FAULT_TYPE;
			if((sbCharacters.length()>0) && ((sbCharacters.length()>1) || (sbCharacters.charAt(0) != '\n'))){
				char[] nArray = sbCharacters.toString().toCharArray();
				listener.faultCharacters(nArray,0,sbCharacters.length());
			}
			listener.endFault();
		} else{
			// Child element ends go to the callbacks of the current region; in the envelope region
			// they produce no event.
			switch(tagType){
				case TAG_FAULT_TYPE:
					if((sbCharacters.length()>0) && ((sbCharacters.length() > 1) || (sbCharacters.charAt(0) != '\n'))){
						char[] nArray = sbCharacters.toString().toCharArray();
						listener.faultCharacters(nArray,0,sbCharacters.length());
					}
					listener.endFaultElement(namespaceURI,completeName,qName);
				break;

				case TAG_HEADER_TYPE:
					if((sbCharacters.length()>0) && ((sbCharacters.length() > 1) || (sbCharacters.charAt(0) != '\n'))){
						char[] nArray = sbCharacters.toString().toCharArray();
						listener.headerCharacters(nArray,0,sbCharacters.length());
					}
					listener.endHeaderElement(namespaceURI,completeName,qName);
				break;

				case TAG_BODY_TYPE:
					int length = sbCharacters.length();
					if((length>0) && ((length > 1) || (length>0 && sbCharacters.charAt(0) != '\n'))){
						char[] nArray = sbCharacters.toString().toCharArray();
						listener.bodyCharacters(nArray,0,length);
					}
					listener.endBodyElement(namespaceURI,completeName,qName);
				break;
			}
			// Marks that a child just ended, so the enclosing element's trailing text is
			// discarded.
			bFireCharacters=false;
		}
		// Cleared after every end tag so the next element starts with empty text.
		sbCharacters.delete(0,sbCharacters.length());
	}

	public void startElement(String namespaceURI,String localName,String qName,Attributes atts)
									throws SAXException{
		char[] nArray = null;
		if(sbCharacters.length()>0){
			// A lone newline before a tag is never delivered.
			if((sbCharacters.length()==1)&&(sbCharacters.charAt(0)=='\n')){
				bFireCharacters=false;
			}
			// Fires only for text that directly follows a start tag; text in the envelope region
			// has no callback and is dropped.
			if(bFireCharacters){
				switch(tagType){

					case TAG_HEADER_TYPE:
						nArray = sbCharacters.toString().toCharArray();
						listener.headerCharacters(nArray,0,sbCharacters.length());
					break;
					case TAG_BODY_TYPE:
						nArray = sbCharacters.toString().toCharArray();
						listener.bodyCharacters(nArray,0,sbCharacters.length());
					break;

					case TAG_FAULT_TYPE:
						nArray = sbCharacters.toString().toCharArray();
						listener.faultCharacters(nArray,0,sbCharacters.length());
					break;
				}
			}
			sbCharacters.delete(0,sbCharacters.length());
		}

		String completeName = localName.toUpperCase(Locale.US).trim();
		// An HTML root instead of SOAP is reported as a fault with no SoapFault object, followed
		// by three fixed messages sent as fault text.
		if(completeName.equalsIgnoreCase(HTML)){
			listener.startFault(null);

			String errs[] = {
				"An error occurred while parsing the response.",
      			"The response contained unexpected HTML data (instead of SOAP).",
      			"Please ensure that a valid ReportHub Server is being used."};
      		for(int q=0;q<3;q++){
				nArray=errs[q].toCharArray();
				listener.faultCharacters(nArray,0,errs[q].length());
			}

		} else if(completeName.equalsIgnoreCase(ENVELOPE)){
			tagType=TAG_ENVELOPE_TYPE;
			// The prefix is the part of qName before the colon, so the qName must carry a prefix:
			// SOAP-ENV:Envelope gives "SOAP-ENV".
			String prefix=qName.substring(0,qName.indexOf(":")).trim();
			listener.startEnvelope(prefix,atts);

		} else if(completeName.equalsIgnoreCase(HEADER)){
			tagType=TAG_HEADER_TYPE;
			listener.startHeader();
		} else if(completeName.equalsIgnoreCase(BODY)){
			tagType=TAG_BODY_TYPE;
			listener.startBody();
		} else if(completeName.equalsIgnoreCase(FAULT)){
			tagType=TAG_FAULT_TYPE;
			// A new SoapFault is given to the listener at each Fault start for it to fill from the
			// following fault events.
			soapfault=new SoapFault();
			listener.startFault(soapfault);

		} else{
			switch(tagType){

				case TAG_HEADER_TYPE:
					listener.startHeaderElement(namespaceURI,completeName,qName,atts);
				break;
				case TAG_BODY_TYPE:
					listener.startBodyElement(namespaceURI,completeName,qName,atts);
				break;
				case TAG_FAULT_TYPE:
					listener.startFaultElement(namespaceURI,completeName,qName,atts);
				break;
			}
		}
		// Re-enabled so text directly inside the element just started is delivered.
		bFireCharacters=true;
	}
}
