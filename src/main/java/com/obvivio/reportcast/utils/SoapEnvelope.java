/*
 * Builds a SOAP 1.1 envelope as XML text from the header and body content and POSTs it through an
 * HttpRequest, either alone or as the first part of a MIME multipart body followed by one binary
 * attachment. setHeader and setBody must be called before any send, createEnvelope or toString,
 * since all of them read both. Each send method writes to the request's output stream and, on an
 * HttpException or IOException, rebuilds the request and writes everything again until
 * StaticFuncs.getMaximumRetry() attempts have been made. The stream of the last send is kept in os
 * so the caller can close it afterwards with closeOutputStream.
 */
package com.obvivio.reportcast.utils;

import com.obvivio.reportcast.exceptions.HttpException;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class SoapEnvelope{
	/**
	 * Prefix used for the Envelope, Header and Body tags and bound to the SOAP envelope namespace;
	 * setNameSpace changes it for every envelope built afterwards.
	 */
	private String sNameSpace="SOAP-ENV";
	private SoapBody body=null;
	private SoapHeader header=null;
	/**
	 * Output stream of the most recent send; closeOutputStream closes it, so that method needs a
	 * send to have run first.
	 */
	private OutputStream os=null;

	public void setNameSpace(String sNameSpace){
		this.sNameSpace=sNameSpace;
	}

	public void setBody(SoapBody body){
		this.body=body;
	}

	public void setHeader(SoapHeader header){
		this.header=header;
	}

	/**
	 * Sends the envelope as a text/xml body and returns the response of whichever request finally
	 * succeeded, which after a retry is a new request rather than the one passed in.
	 */
	public HttpResponse sendTo(HttpRequest request)
						throws HttpException,IOException{
		boolean bError=true;
		// The envelope is built once outside the loop, so every retry sends exactly the same text.
		String sRequest=createEnvelope();
		byte b[]=null;
		int cnt=0;
		String oldRequest=null;
		while(bError){
			oldRequest=null;
			bError=false;
			cnt++;
			try{
				b=sRequest.getBytes("UTF-8");

				request.setContentType("text/xml");
				// The length is the UTF-8 byte count, not the character count; a body containing
				// "é" counts that character as 2 bytes.
				request.setContentLength(b.length);
				request.setHeader("SOAPAction","");
				os=request.getOutputStream();
				os.write(b);
				os.flush();
			}catch(HttpException e){
				// Captured before the request variable is replaced, so the retry log can name both
				// the failed and the new request.
				oldRequest=request.toString();
				StaticFuncs.error(this.getClass().getName(),
					"An error occurred while writing to the server "+oldRequest,e);
				bError=true;
				// Attempts are counted from 1; with a maximum of 3, attempts 1 and 2 rebuild the
				// request and a failure on attempt 3 is rethrown to the caller.
				if(cnt==StaticFuncs.getMaximumRetry())
					throw e;
				// A fresh request for the same locale and URL replaces the failed one, since its
				// stream cannot be written again.
				request=HttpRequest.instance(this,request.getLocale(),request.getRequestedURL(),request.isDaemon());

				StaticFuncs.error(this.getClass().getName(),
					"Retrying connection "+" RequestID="+oldRequest+
					"new connection="+request);

			}catch(IOException e){
				oldRequest=request.toString();
				StaticFuncs.error(this.getClass().getName(),
					"An error occurred while writing to the server "+oldRequest,e);
				bError=true;
				if(cnt==StaticFuncs.getMaximumRetry())
					throw e;
				request=HttpRequest.instance(this,request.getLocale(),request.getRequestedURL(),request.isDaemon());

				StaticFuncs.error(this.getClass().getName(),
					"Retrying connection "+" RequestID="+oldRequest+
					"new connection="+request);
			}
		}
		return request.getResponse();
	}

	/**
	 * Sends the envelope plus the given bytes as a two-part Multipart/Related body; strID becomes
	 * the attachment's Content-ID.
	 */
	public HttpResponse sendMultipartTo(HttpRequest request,
		byte b[],String strID)	throws HttpException,IOException{
		boolean bError=true;
		int cnt=0;
		String sRequest=createEnvelope();
		// Closing delimiter of the multipart body, written after the attachment bytes.
		String token="\r\n--MIME_boundary--\r\n\r\n";

		StringBuffer sbTmp=new StringBuffer("\r\n");
		sbTmp.append("--MIME_boundary").append("\r\n");
		sbTmp.append("Content-Type: Multipart/Related;charset=utf-8").append("\r\n");
		sbTmp.append("Content-Transfer-Encoding:8bit").append("\r\n");
		// This Content-ID matches start=<request.xml> in the Content-Type, marking the envelope as
		// the root part.
		sbTmp.append("Content-ID:<request.xml>").append("\r\n");
		sbTmp.append("\r\n");
		sbTmp.append(sRequest);
		String sEnvelopePart=sbTmp.toString();

		while(bError){
			bError=false;
			cnt++;
			try{
				request.setContentType("Multipart/Related;boundary=MIME_boundary;"+
							"type=text/xml;start=<request.xml>");
				request.setHeader("SOAPAction","");

				os=request.getOutputStream();
				os.write(sEnvelopePart.getBytes("UTF-8"));

				// Headers of the second part, rebuilt on each attempt; the raw bytes follow the
				// blank line.
				sbTmp=new StringBuffer("\r\n");
				sbTmp.append("--MIME_boundary").append("\r\n");
				sbTmp.append("Content-Transfer-Encoding:binary").append("\r\n");
				sbTmp.append("Content-ID:").append(strID).append("\r\n");
				sbTmp.append("\r\n");

				os.write(sbTmp.toString().getBytes("UTF-8"));
				os.write(b);

				os.write(token.getBytes("UTF-8"));
				os.flush();
			}catch(HttpException e){
				bError=true;
				if(cnt==StaticFuncs.getMaximumRetry())
					throw e;
				// Only the request is rebuilt; sEnvelopePart and b are reused unchanged, so a
				// retry resends identical content.
				request=HttpRequest.instance(this,request.getLocale(),
						request.getRequestURL());
			}catch(IOException e){
				bError=true;
				if(cnt==StaticFuncs.getMaximumRetry())
					throw e;
				request=HttpRequest.instance(this,request.getLocale(),
						request.getRequestURL());
			}
		}
		return request.getResponse();
	}



	/**
	 * Streams the attachment in chunks instead of holding it as a byte array; both part headers
	 * are built once before the loop.
	 */
	public HttpResponse sendMultipartTo(HttpRequest request,
		InputStream inputStream,String strID)	throws HttpException,IOException{
		boolean bError=true;
		int cnt=0;
		String sRequest=createEnvelope();
		String token="\r\n--MIME_boundary--\r\n\r\n";

		StringBuffer sbTmp=new StringBuffer("\r\n");

		sbTmp.append("--MIME_boundary").append("\r\n");
		sbTmp.append("Content-Type: Multipart/Related;charset=utf-8").append("\r\n");
		sbTmp.append("Content-Transfer-Encoding:8bit").append("\r\n");
		sbTmp.append("Content-ID:<request.xml>").append("\r\n");
		sbTmp.append("\r\n");
		sbTmp.append(sRequest);
		sbTmp.append("\r\n");

		sbTmp.append("--MIME_boundary").append("\r\n");
		sbTmp.append("Content-Transfer-Encoding:binary").append("\r\n");
		sbTmp.append("Content-ID:").append(strID).append("\r\n");
		sbTmp.append("\r\n");

		// Marked at its start, so that a retry sends the whole attachment again.
		if(!inputStream.markSupported())
			inputStream=new BufferedInputStream(inputStream);
		// A read limit of Integer.MAX_VALUE keeps the mark valid however many bytes are read, at
		// the cost of buffering the whole attachment.
		inputStream.mark(Integer.MAX_VALUE);

		while(bError){
			bError=false;
			cnt++;
			try{
				request.setContentType("Multipart/Related;boundary=MIME_boundary;"+
							"type=text/xml;start=<request.xml>");
				request.setHeader("SOAPAction","");

				os=request.getOutputStream();
				os.write(sbTmp.toString().getBytes("UTF-8"));
				StaticFuncs.dbgln("------ writing ----------");
				// Copies in 64000-byte chunks until read returns -1, then writes the closing
				// delimiter and flushes.
				byte b[]=new byte[64000];
				int nLength=0;
				while(true){
					nLength=inputStream.read(b);
					StaticFuncs.dbgln("----------- read : "+nLength+" --------------");
					if(nLength == -1){
						os.write(token.getBytes("UTF-8"));
						os.flush();
						break;
					}
					// Debug output decodes each chunk with the platform default charset, so binary
					// data may print as unreadable text.
					StaticFuncs.dbgln("Writing: "+new String(b,0,nLength));
					os.write(b,0,nLength);
				}
			}catch(HttpException e){
				bError=true;
				if(cnt==StaticFuncs.getMaximumRetry())
					throw e;
				// Rewinds the input to the mark before the next attempt rereads it.
				inputStream.reset();
				request=HttpRequest.instance(this,request.getLocale(),
						request.getRequestURL());
			}catch(IOException e){
				bError=true;
				if(cnt==StaticFuncs.getMaximumRetry())
					throw e;
				inputStream.reset();
				request=HttpRequest.instance(this,request.getLocale(),
						request.getRequestURL());
			}
		}
		return request.getResponse();
	}


	/**
	 * Declares the chosen prefix, xsd, the default namespace and SOAP-ENC, then wraps the header
	 * and body content in their elements; lines end with CRLF.
	 */
	public String createEnvelope(){
		StringBuffer sb=new StringBuffer(
						"<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		sb.append("\r\n");
		sb.append("<").append(sNameSpace).append(":Envelope xmlns:")
				.append(sNameSpace).append(
				"=\"http://schemas.xmlsoap.org/soap/envelope/\"");
		sb.append(" ").append(sNameSpace)
				.append(":encodingstyle=\"http://schemas.xmlsoap.org/soap/encoding\"")
				.append(" xmlns:xsd=\"http://www.w3.org/2000/10/XMLSchema\" ")
				.append("xmlns=\"").append("http://schemas.reporthub.example/ns11")
				.append("\" xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\">")
				.append("\r\n");

		sb.append("<").append(sNameSpace).append(":Header>").append("\r\n");
		// header and body supply only inner content; the wrapping tags are added here.
		sb.append(header.getContent());
		sb.append("</").append(sNameSpace).append(":Header>").append("\r\n");

		sb.append("<").append(sNameSpace).append(":Body>").append("\r\n");
		sb.append(body.getContent());
		sb.append("</").append(sNameSpace).append(":Body>").append("\r\n");

		sb.append("</").append(sNameSpace).append(":Envelope>");
		sb.append("\r\n");
		return sb.toString();
	}

	/**
	 * Closes the stream of the last send; call it after reading the response if the connection
	 * requires the stream closed.
	 */
	public void closeOutputStream() throws java.io.IOException{
		os.close();
	}

	/**
	 * Builds the same text as createEnvelope except that the SOAP-ENC prefix is not declared.
	 */
	public String toString(){
		StringBuffer sb=new StringBuffer(
			"<?xml version=\"1.0\" encoding=\"UTF-8\"?>").append("\r\n");
		sb.append("<").append(sNameSpace).append(":Envelope xmlns:")
				.append(sNameSpace).append(
					"=\"http://schemas.xmlsoap.org/soap/envelope/\"");
		sb.append(" ").append(sNameSpace)
				.append(":encodingstyle=\"http://schemas.xmlsoap.org/soap/encoding\"")
				.append(" xmlns:xsd=\"http://www.w3.org/2000/10/XMLSchema\" ");
		sb.append("xmlns=\"").append("http://schemas.reporthub.example/ns11").append("\">").append("\r\n");
		sb.append("<").append(sNameSpace).append(":Header>").append("\r\n");
		sb.append(header.getContent());
		sb.append("</").append(sNameSpace).append(":Header>").append("\r\n");
		sb.append("<").append(sNameSpace).append(":Body>").append("\r\n");
		sb.append(body.getContent());
		sb.append("</").append(sNameSpace).append(":Body>").append("\r\n");
		sb.append("</").append(sNameSpace).append(":Envelope>");
		sb.append("\r\n");
		return sb.toString();
	}
}
