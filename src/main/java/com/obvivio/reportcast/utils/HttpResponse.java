/*
 * Reads an HTTP/1.1 response from a socket or a raw stream and hands the body out as SinglePart
 * objects. The first call to getNextPart parses the status line and headers, then derives the
 * content type, MIME boundary, length and chunked flag that every part is built with. A body that
 * is not multipart is returned as one part. For multipart bodies the preamble is drained, and each
 * later call builds the next part from the same stream, carrying over bytes the previous part read
 * past its end. The current part in sp is the shared state that getNextPart, dumpResponse and
 * closeResponse all act on.
 */
package com.obvivio.reportcast.utils;

import com.obvivio.reportcast.exceptions.HttpException;
import com.obvivio.reportcast.resources.ResourceManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.Properties;

public class HttpResponse 
{
	private transient InputStream is = null;
	private transient int iStatusCode = HTTP_RESPONSE_OK ;
	private String sStatusMessage = null ;
	private boolean bMultiPart = false ;
	private transient SinglePart sp = null ;
	private int iTransferEncoding = TRANSFER_ENCODING_NORMAL ;
	private int iContentLength = -1 ;
	private String sContentType = null ;
	private Properties propHeaders = new Properties();
	private Socket sockConnection = null ;
	private HttpRequest req = null ;
    private String sMimeBoundary = "MIME_boundary";

	public static final int HTTP_RESPONSE_OK = 200 ;

	private static final int TRANSFER_ENCODING_NORMAL  = 0 ;
	private static final int TRANSFER_ENCODING_CHUNKED = 1 ;

	/**
	 * An InputStream is used as is; any other object is cast to Socket, so the timeout methods and
	 * closeSocket only work in the Socket case.
	 */
	HttpResponse( Object connection, HttpRequest req ) throws HttpException, IOException
	{
		this.req = req ;
		if (connection instanceof InputStream)
		{
			is = (InputStream) connection;
		}
		else
		{
			sockConnection = (Socket)connection;
			is = sockConnection.getInputStream();
		}
	}

	/**
	 * Any exception raised while logging is swallowed, so dumping state never interrupts reading
	 * the response.
	 */
	public final void dumpResponse() 
	{
		try 
		{
			StaticFuncs.info( "BEGIN: HTTpResponse_dumpResponse" );
			
			String str = "  status code: " + this.iStatusCode ;
			StaticFuncs.info( str );
			
			str = "\tsStatusMessage: " + this.sStatusMessage ;
			StaticFuncs.info( str );
			
			str = "\tbMultiPart: " + this.bMultiPart ;
			StaticFuncs.info( str );
			
			str = "\tiTransferEncoding: " + Integer.valueOf(this.iTransferEncoding).toString() ;
			StaticFuncs.info( str );
			
			str = "\tiContentLength: " + Integer.valueOf(this.iContentLength).toString() ;
			StaticFuncs.info( str );
			
			str = "\tsContentType: " + this.sContentType ;
			StaticFuncs.info( str );
			
			str = "\tsMimeBoundary: " + this.sMimeBoundary ;
			StaticFuncs.info( str );
			
			if (this.sp != null)
				str = "\tPendingChunkSize():" + Integer.valueOf(this.sp.getPendingChunkSize()).toString() ;
			else
				str = "\tPendingChunkSize(): Single Part is null" ;
			
			StaticFuncs.info( str );
			
			StaticFuncs.info( "END: HTTpResponse_dumpResponse" );			
		} 
		catch( Exception ex ) 
		{
			// Ignore the error
		}
		
	}
	/**
	 * Does nothing when the response was built from a plain stream; failures are logged, not
	 * thrown.
	 */
	public final void setSocketTimeout(int i) 
	{
		if( this.sockConnection != null  )
		{
			try 
			{
				this.sockConnection.setSoTimeout(i);
			} 
			catch (Exception e) 
			{
				StaticFuncs.error("HttpResponse.java", e.toString(),e) ;
			}	
		}
	}

	/**
	 * Returns -1 both when there is no socket and when reading the timeout fails.
	 */
	public final int getSocketTimeout() 
	{
		if( this.sockConnection != null  )
		{
			try 
			{
				return this.sockConnection.getSoTimeout();
			} 
			catch (Exception e) 
			{
				StaticFuncs.error("HttpResponse.java", e.toString(),e) ;
			}	
		}
		return -1 ;
	}

	/**
	 * Returns null once no parts remain, after disconnecting the request and cleaning up the last
	 * part.
	 */
	public final SinglePart getNextPart () throws HttpException,IOException
	{
		if (sp == null)
		{
			// The SinglePart handles the part headers itself.
			parse_HTTP_Header();
			boolean bChunkedEncoding =(iTransferEncoding == TRANSFER_ENCODING_CHUNKED);

			int length = -1;
			// A chunked body starts with length 0 because its size comes from the chunk headers;
			// otherwise iContentLength is used, which stays -1 without a Content-Length header.
			if (bChunkedEncoding)
				length = 0;
			else
				length = iContentLength;

			sp = new SinglePart( this.is, bChunkedEncoding,this.bMultiPart, false, length  );
			sp.setMimeBoundary(sMimeBoundary);

			if (! this.bMultiPart)
			{
				// Not multipart: the whole stream is handed out as a single part.
				return sp;
			}

			// Multipart: skip the preamble, up to the first boundary.
			byte[] buff = new byte [4096];
            while (sp.read(buff) != -1);
		}
		if (sp.hasMoreParts())
		{
			int len = -1;
			boolean b = (iTransferEncoding == TRANSFER_ENCODING_CHUNKED);
			// In a chunked body the next part continues the chunk in progress, so it starts with
			// the bytes left in that chunk.
			if (b)
			{
				len = sp.getPendingChunkSize();
			}
			else
			{
				len = iContentLength;
			}

			// Bytes already read from the stream by the previous part belong to the next part.
			byte[] buff = sp.getUnprocessedBytes();

			sp = new SinglePart(sp.getExistingStream(), b,this.bMultiPart, true, len);
			sp.setMimeBoundary(sMimeBoundary);

			sp.setUnprocessedBytes(buff,len);  // This Single Part locally handles the headers.
			sp.parse_MIME_Headers_If_Needed( );
		 	return sp;		
		}
		else
		{
			
			// disconnects the stream that is being held in memory
			this.getRequest().disconnect();  
			if (this.sp != null)
			{
				this.sp.cleanup();	
				this.sp = null ;
			}		
			return null;
		}
	}

	private final void parse_HTTP_Header( ) throws HttpException,IOException 
	{
		int     n    	   = -1 ;
		int     length     = -1 ;
		int     idx_sep    = -1 ;

		// Each line is prefixed with the previous line's "\r\n", so keys start at index 2 and the
		// blank line shows up as "\r\n\r\n".
		String hdrLine   = "\r\n";
		String sKey      = null ;
		String sValue    = null ;

		// Headers are rebuilt on every parse; a repeated header keeps only its last value.
		this.propHeaders = new Properties();
		boolean firstTime = true;
		long start = 0;
		while ( true )
		{
			if(firstTime)
			{			
				start  = System.currentTimeMillis();
			}
			n = is.read();

			if(firstTime)
			{
				firstTime = false;
				StaticFuncs.profilerMessage ("HttpResponse : parse_HTTP_Header() : first time read took "
								 + ((System.currentTimeMillis() - start)/1000.0 + " secs."));
			}
	        // End of stream before the blank line ends parsing with whatever headers were read.
	        if ( n == -1 )
	            break;
	        hdrLine += (char)n;
	        if ( n == '\n' )
	        {
	            // "\r\nContent-Type: text/html\r\n" gives idx_sep 14, key "content-type" and value
	            // "text/html"; a line with no colon is taken as the status line.
	            idx_sep = hdrLine.indexOf(":", 2);
	            length  = hdrLine.length();
	            if ( idx_sep != -1 )
	            {
	               int idx_EOL = hdrLine.indexOf("\r", idx_sep );
	               if ( idx_EOL == -1 )
	                   idx_EOL = length - 1;
	               sKey   = hdrLine.substring(2,idx_sep).toLowerCase();
	               sValue = hdrLine.substring(idx_sep+1,idx_EOL).trim();

	               this.propHeaders.setProperty(sKey,sValue);
	            }

	            // For the blank line hdrLine is "\r\n\r\n", length 4, and characters 0 to 2 are
	            // "\r\n\r".
	            if ( length >= 4 && hdrLine.substring(length-4,length-1).equals("\r\n\r") )
	                break;
	            else if ( idx_sep == -1 )
	            {
	                this.processStatusLine(hdrLine.trim());
	            }
	            // Keeps only the trailing "\r\n" as the prefix of the next line.
	            hdrLine = hdrLine.substring(length-2);
	        }
		}
        this.initialize();
	}

	private final void initialize() throws HttpException 
	{
		String str = null ;
		// Reset so a response without a multipart content type is never treated as multipart.
		this.bMultiPart = false;
		try
		{
			str = propHeaders.getProperty("content-type");
			String sLowContentType = null ;
			
			if( str != null )
			{
				this.sContentType	= str;
				sLowContentType = this.sContentType.toLowerCase();
	
	            // Parse out the mime-boundary string.
	            int idx = sLowContentType.indexOf("boundary=");
	            // The lowercased copy is used only to find "boundary="; the value itself is cut
	            // from the original string, so its case is kept.
	            if( idx > -1 )
	            {
	                String[] sPossibleDels = { ";", " ", "\t" };
	                int end = -1;
	                // The delimiters are tried in order and the first one found wins, not the
	                // nearest one.
	                for( int i = 0; i < sPossibleDels.length && end == -1; i++ )
	                	end = this.sContentType.indexOf(sPossibleDels[i], idx + 1);
	                
	                if( end == -1 )
	                {
	                	// For "multipart/mixed; boundary=\"abc\"" no delimiter follows, so the
	                	// rest "\"abc\"" is taken and becomes abc once the quotes are removed.
	                	this.sMimeBoundary = this.sContentType.substring(idx + "boundary=".length());
	                }
	                else
	                {
	                	this.sMimeBoundary = this.sContentType.substring(idx + "boundary=".length(), end);
	                }
	                // A quoted boundary is used without its quotes.
	                this.sMimeBoundary = this.sMimeBoundary.replace("\"", "");
	                    
	            }
			}

			if ( sLowContentType != null && sLowContentType.startsWith( "multipart") )
			{
				this.bMultiPart = true;
			}
			
			// A value that is not a number is caught below and rethrown as HttpException.
			str = propHeaders.getProperty("content-length");
			if( str != null )
			{
				this.iContentLength = Integer.parseInt(str);
			}
			
			str = propHeaders.getProperty("transfer-encoding");
			// Any transfer encoding other than chunked is read as a plain body.
			this.iTransferEncoding = 
					(str != null  && str.equalsIgnoreCase("chunked"))? TRANSFER_ENCODING_CHUNKED : TRANSFER_ENCODING_NORMAL ;
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
			throw new HttpException(ex.toString());
		}
	}

	private final void processStatusLine(String statusLine) throws HttpException 
	{
		int idx1 = -1;
		int idx2 = -1;
		String sCode = null;
		
	    // For "HTTP/1.1 200 OK" idx1 is 8, the version is "HTTP/1.1", the code is 200 and the
	    // message is "OK".
	    idx1 = statusLine.indexOf(' ');
	    if ( idx1 == -1 )
	    	throw new HttpException("Coundn't find embedded space in HTTP status line");
	    	
	    String sHttpVersion = statusLine.substring(0,idx1);
	    
	    // Any version other than 1.1 fails with a localized RuntimeException rather than
	    // HttpException.
	    if ( !sHttpVersion.substring(sHttpVersion.indexOf('/')+1).equals("1.1") )
	    {
	    	ResourceManager rm = StaticFuncs.getResources(this.getClass(), req.getLocale());
	    	throw new RuntimeException(rm.getString(R_utils.EX_MSG_HTTP_UNSUPPORTED_VERSION));
	    }
	    try{
	        idx2 = statusLine.indexOf(' ',idx1+1);
	        if ( idx2 == -1 )
	            idx2 = statusLine.length();
	        this.iStatusCode = Integer.parseInt( statusLine.substring(idx1+1,idx2));
	    }
	    catch(NumberFormatException ex )
	    {
	        throw new HttpException(ex.toString());
	    }
	    // A status line with no reason phrase gives an empty message.
	    this.sStatusMessage = (idx2 < statusLine.length()) ? statusLine.substring(idx2+1) : "";
	}
	
	/**
	 * Closes only the current part; the socket stays open.
	 */
	void closeResponse()
	{	
		try 
		{
			if (sp != null )
					sp.close();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
	public final HttpRequest getRequest(){ return this.req; }
	public final InputStream getInputStream(){ return this.is; }
	/**
	 * Requires that the response was built from a Socket.
	 */
	public final void closeSocket()
	{
		try 
		{
			this.sockConnection.close();				
		} 
		catch (IOException e) 
		{
			StaticFuncs.error(this.getClass().getName(), e.getMessage(), e) ;
		}
	}
}
