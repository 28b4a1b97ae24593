package com.obvivio.reportcast.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Properties;

/**
 * <p>Represents an individual part from a multipart request/response</p>
 */
public class SinglePart extends InputStream
{
	private    InputStream is         = null;    // represents the stream
	private    boolean     bChunked   = false;   // determines whether the stream is chunked
	private    boolean     bMoreParts = true;    // determines if more parts are available
	private    boolean     bMultiPart           ;// determines whether the stream has multiple parts
	private    boolean     bParseMime           ;// determines whether Mime Headers need to be parsed
	/**
	 * In non-chunked mode this is the whole part length, compared against iTotalRead. In chunked
	 * mode it is the bytes left in the current chunk and drops with every byte read. Here 0 means
	 * the next chunk size line must be read, and -1 means the part is finished.
	 */
	private    int         iLength              ;
	private    int         iTotalRead = 0       ;
	private    String      sEnc                 ;		
	private    String      sMimeBoundary        ;		
	/**
	 * These are bytes read but not handed out: past a boundary they belong to the next part, and
	 * before one they may start a delimiter. They are served before the underlying stream, and
	 * iExtraPtr is the next unread index. The two fields are always
	 * reset together once the bytes are drained.
	 */
	private    byte[]      baExtra    = null    ;
	private    int         iExtraPtr  = 0       ;
	private    Properties  pMimeHeaders = null;

	SinglePart(InputStream is, boolean bChunked, boolean bMultiPart, boolean bParseMime,int iLength )
	{
		// These defaults apply until setEncoding() or setMimeBoundary() changes them.
		sEnc = "ISO-8859-1"; // one char per byte, so boundary indices are byte offsets
		sMimeBoundary = "--MIME_boundary";
		this.is      = is     ;
		this.bChunked = bChunked;
		this.iLength  = iLength ;
		this.bMultiPart = bMultiPart;
		this.bParseMime = bParseMime;
		
	}
	
	public final void dumpSinglePart()
	{
		StaticFuncs.info("BEGIN: SinglePart_dumpSinglePart");
		StaticFuncs.info("\tbChunked: " + bChunked );
		StaticFuncs.info("\tbMultiPart: " + bMultiPart );
		StaticFuncs.info("\tbParseMime: " + bParseMime );
		StaticFuncs.info("\tbMoreParts: " + bMoreParts );
		StaticFuncs.info("\tiTotalRead: " + iTotalRead );
		StaticFuncs.info("\tiLength: " + iLength );
		StaticFuncs.info("\tiExtraPtr: " + iExtraPtr  );
		StaticFuncs.info("\tPendingChunkSize():" + getPendingChunkSize() );
		StaticFuncs.info("END: SinglePart_dumpSinglePart");		
	}
	
	void parse_MIME_Headers_If_Needed()
	{
		// Headers are read only when both flags are set. Otherwise pMimeHeaders stays null unless
		// cleanup() has run.
		if( bMultiPart && bParseMime )
		{
			try
			{
				// Reading through this object means pending bytes are consumed first and chunk
				// counting applies.
				parse_MIME_Headers( this );
			}
			catch( IOException ex  )
			{
				StaticFuncs.dbgln("SinglePart : Failed to parse MIME headers");
				ex.printStackTrace();
			}
		}
		else
		{
			StaticFuncs.dbgln("No MIME Headers exist; not parsing");
		}	
		
	}	

	/**
	 * read()
	 *
	 */

	@Override
	public int read() throws IOException
	{
		// Read through read(byte[],int,int), so that a byte-by-byte read stops at the boundary too.
		byte[] b = new byte[1];
		return ( read( b, 0, 1 ) > 0 )? b[0] & 0xFF : -1;
	}

	private final int internalRead() throws IOException
	{
		int nRead = 0;

		// A finished chunked part reports end of stream even if the underlying stream still has
		// data.
		if( iLength == -1 && bChunked )return -1;

		if( baExtra != null )
		{
			// The 0xFF mask maps a signed byte to 0..255, so only end of stream returns -1.
			nRead = baExtra[iExtraPtr++] & 0xFF;
			if(iExtraPtr>= baExtra.length )
			{
				baExtra = null;
				iExtraPtr = 0;
			}
		}
		else
		{
			nRead = is.read();
			if( nRead == -1 )return nRead;
		}

		if( bChunked )iLength--;
		iTotalRead++;
		return nRead;
	}


	/**
	 * available()
	 *
	 */

	@Override
	public int available() throws IOException
	{
		if( !bChunked )
		{
			// Here -1 signals that the whole part has been consumed.
			if( iTotalRead == iLength )
				return -1;
			else
				return is.available();
		}
		else
		{			
			if( iLength == -1 )
				return -1;
			else if( baExtra != null )
			{
				if( iLength > 0 )
					return iLength;
				else
					return baExtra.length - iExtraPtr;
			}
			else if( iLength == 0 )
			{
				// A chunk size of 0 is the terminating chunk, so the part reports -1.
				readChunkSize();
				if( iLength == 0 )
					return -1;
			}
			
		}

		return iLength;
	}


	/**
	 * readChunkSize()
	 *
	 */

	public int readChunkSize() throws IOException
	{
		int     nRead         = 0      ;
		char    c             = ' '    ;
		boolean bItemComplete = false  ;
		boolean bLWS          = false  ;
		StringBuffer sb = null;

		StaticFuncs.dbgln("SinglePart : START : readChunkSize()... ");

		// Characters that are not letters or digits, such as the CRLF trailing the previous chunk,
		// are skipped. The first run of letters and digits is then parsed as hex: "1a" gives 26.
		while(  !bItemComplete )
		{
			// Resetting to 0 before each read matters because read() decrements iLength in chunked
			// mode and returns -1 once it is -1. Without the reset the size line itself would end
			// the part.
			iLength = 0;
			nRead = internalRead();
			c  = (char)nRead;
			bLWS = Character.isLetterOrDigit( c );

			if( nRead ==  -1)return -1;

			if( bLWS )
			{
				bItemComplete = true;
				sb = new StringBuffer(""+c);
				while(  bLWS )
				{
					iLength = 0;
					nRead = internalRead();
					c  = (char)nRead;
					if( nRead ==  -1)return -1;
					bLWS = Character.isLetterOrDigit( c );
					if( bLWS )sb.append( c );
				}

				// This consumes one more byte after the character that ended the size, the LF of
				// the CRLF, taking any pending bytes first.
				iLength = 0;
				nRead = internalRead();

				c = (char)nRead;
				// A run containing letters other than a to f throws NumberFormatException.
				iLength = Integer.parseInt( sb.toString(), 16 );

				StaticFuncs.dbgln("SinglePart : readingChunkSize(" +sb+ ") = "+iLength );
			}
		}
		return c;
	}
	
	/** {@inheritDoc} */
	public int read(byte[] ba) throws IOException
	{
		StaticFuncs.dbgln("SinglePart : START : read(byte["+ba.length+"] ba)");
		return read( ba, 0 ,ba.length );
	}
	
	private transient int  iBufferChunkRemaining = -1;

	public int read(byte[] ba,int off , int len) throws IOException
	{
		if( this.iLength <= -1 )return -1;
		if( len <= 0 )return 0;

		// The delimiter is CRLF and the boundary, whole once the two bytes after it ("--" or CRLF)
		// are in. It may straddle two reads, so the bytes are gathered with room to see a whole one,
		// and a tail that could start one is kept back in baExtra for the next read.
		String sDelim = "\r\n" + sMimeBoundary;
		byte[] buf = new byte[len + sDelim.length() + 2];
		int nBytes = 0;
		int iData = 0;       // bytes that are surely part data
		int iBoundary = -1;  // index of a whole boundary
		while( iData == 0 && iBoundary == -1 )
		{
			int nThisRead = readPending( buf, nBytes, ( nBytes == 0 )? len : buf.length - nBytes );
			if( nThisRead == -1 )
			{
				if( nBytes == 0 )return -1;
				iData = nBytes;
				break;
			}
			nBytes += nThisRead;
			String s = new String( buf, 0, nBytes, "ISO-8859-1" );
			int pp = s.indexOf( sMimeBoundary );
			if( pp >= 0 )
			{
				iData = ( pp >= 2 && s.startsWith( "\r\n", pp - 2 ) )? pp - 2 : pp;
				if( pp + sMimeBoundary.length() + 2 <= nBytes )iBoundary = pp;
			}
			else
			{
				iData = nBytes;
				for( int k = Math.min( nBytes, sDelim.length() ); k > 0 && iData == nBytes; k-- )
				{
					String sTail = s.substring( nBytes - k );
					if( sDelim.startsWith( sTail ) || sMimeBoundary.startsWith( sTail ) )iData = nBytes - k;
				}
			}
		}

		if( iBoundary >= 0 && iData <= len )
		{
			// The part ends here. The bytes after the boundary belong to the next part, and setting
			// the length to -1 marks this part finished.
			keepBack( buf, detectMimeBoundary( buf, 0, nBytes ), nBytes );
			iBufferChunkRemaining = this.iLength;
			if( baExtra == null && iBufferChunkRemaining > 0 )baExtra = new byte[0];
			this.iLength = -1;
			if( iData == 0 )return -1;
		}
		else
		{
			iData = Math.min( iData, len );
			keepBack( buf, iData, nBytes );
		}
		System.arraycopy( buf, 0, ba, off, iData );
		return iData;
	}

	/**
	 * Puts bytes read but not handed out back in front of the pending bytes.
	 */
	private void keepBack( byte[] ba, int from, int to )
	{
		int x = to - from;
		if( x <= 0 )return;
		byte[] baRest = getUnprocessedBytes();
		int r = ( baRest == null )? 0 : baRest.length;
		baExtra = new byte[x + r];
		System.arraycopy( ba, from, baExtra, 0, x );
		if( r > 0 )System.arraycopy( baRest, 0, baExtra, x, r );
		iExtraPtr = 0;
		iTotalRead -= x;
		if( bChunked )this.iLength += x;
	}

	/**
	 * Reads the pending bytes, then the stream, without looking for the boundary.
	 */
	private int readPending(byte[] ba,int off , int len) throws IOException
	{
		int nRead = 0;
		int nBytes = 0;

		// This snapshot of the length at entry is what the pending-bytes branch below uses, not the
		// field as updated there.
		int iLength = this.iLength;
		
		StaticFuncs.dbgln( "SinglePart : START : read(byte[], "+off+", "+len+"); iLength="+this.iLength );

		if( this.iLength <= -1 )return -1;

		if( !bChunked )
		{
			if( iTotalRead >= this.iLength )return  -1;
			if( this.iLength - iTotalRead < len )
			{
				// Reads are clamped to the bytes left in the part. For example, length 100, 90
				// already read and len 64 gives 10.
				len = this.iLength - iTotalRead ;
				if( len <= 0 )return  -1;
			}
		}
		else
		{
			if( this.iLength == 0 )
			{
				// At a chunk boundary only the next size is read and 0 is returned without data,
				// so callers must read again.
				if( readChunkSize()  == -1)return -1;
				return 0;
			}

			if( len > this.iLength )len = this.iLength;
		}
		
		//-------------------------------------
		// read any pending data if necessary
		//-------------------------------------

		if( baExtra != null )
		{
			nRead = len;
			int p = baExtra.length-iExtraPtr;
			p = (p  < nRead)? p:nRead;
			System.arraycopy( baExtra, iExtraPtr, ba, off, p );
			iExtraPtr+=p;
			nBytes = p;
			if( bChunked )
			{
				this.iLength -= nBytes;
				if( this.iLength < 0 )this.iLength = -1;
			}

			
			if( iExtraPtr >= baExtra.length )
			{
				baExtra = null;
				iExtraPtr = 0;
				// In chunked mode, after the pending bytes run out, the chunk remainder is the snapshot
				// minus the bytes just taken, with a floor of 0. For example, 50 and 20 give 30.
				if( bChunked )this.iLength = ( iLength > p )? iLength - p : 0;
			}
			
		}

		//------------------
		// read the stream
		//------------------
        int iEffectiveSize = len-nBytes;
		
		// This loops until len bytes arrive, blocking if needed. At end of stream it keeps the
		// bytes gathered so far for the boundary check below, or returns -1 if there were none.
		while( iEffectiveSize > 0 )
		{
            int nThisRead = is.read(ba,off+nBytes,iEffectiveSize);
			if( nThisRead == -1 )
			{
				if( nBytes == 0 )
				{
					return -1;
				}
				else
				{
					break;
				}
			}
            iEffectiveSize-= nThisRead;
			nBytes+=nThisRead;
			if( bChunked )this.iLength -= nThisRead;
		}
		StaticFuncs.dbgln( "\n Read() method - ilength = "+ this.iLength );

		iTotalRead+=nBytes;

		if( nBytes > 0 )
		{
			StaticFuncs.dbgln( "SinglePart : read(byte[], int, int) = " + new String(ba, off, nBytes));
		}
		return nBytes;
	}

	/**
	 * Close this stream
	 *
	 */
	public void close() throws IOException
	{
		// The underlying stream is left open so later parts can still be read through
		// getExistingStream().
		StaticFuncs.dbgln( "SinglePart : Attempting to close the stream here"  );
	}

	
	/**
	 * Parsing any MIME headers for the next part from the URL InputStream
	 *
	 */

	private final void parse_MIME_Headers( InputStream isURL )throws IOException
	{
		int start             = -1     ;
		int iEOL              = -1     ;
		
		String         sName  = null   ;
		String         sValue = null   ;
		InputStream    is     = isURL;

		// The buffer starts with CRLF, so a header name always begins at index 2. An empty line
		// leaves the last three characters as "\n\r\n", which ends the scan.
		String s      = "\r\n";
		pMimeHeaders = new Properties();

		int c = is.read();

		while( c != -1 )
		{
			s = s + ( (char)c);
			if( (char)c == '\n' )
			{
				start = s.indexOf(":");
				int len = s.length();

				if( start != -1 )
				{
					iEOL = s.indexOf("\r", start);
					// Names are stored in lowercase, so lookups through getMimeHeaderProperty()
					// must use lowercase names.
					sName = s.substring(2, start).toLowerCase();
					sValue = s.substring( start + 1, iEOL ).trim();
					pMimeHeaders.setProperty( sName, sValue );
				}

				if( s.substring( len-3, len-1 ).equals("\n\r") )
				{
					return;
				}

				// After a header line only the trailing CRLF is kept, which lets a following blank
				// line be detected.
				if(  start != -1 )
					s = s.substring( len-2 );
			}

			c = is.read();
		}
	}

	/**
	 * This returns the index just past the boundary plus 2. For the closing delimiter it returns
	 * the index just past the boundary without its trailing "--". It returns -1 when there is no
	 * boundary or the encoding is unsupported.
	 */
	int detectMimeBoundary(byte[] ba) throws IOException
	{
		int nRead  = 0;
		int p      = -1;
		int pp     = -1;

		String s = null;
		try
		{
			s = new String( ba, sEnc );
		}
		catch( UnsupportedEncodingException uee)
		{
			uee.printStackTrace();
			return -1;
		}

		String sEOF = sMimeBoundary+"--";

		p = s.indexOf( sEOF );

		if( p >= 0 )
		{
			// The closing delimiter means no further parts. Up to 7 more bytes are then read and
			// discarded, stopping early at end of stream.
			bMoreParts = false;
			nRead = 7;
			byte[] baStuff = new byte[nRead];
			StaticFuncs.dbgln( "SinglePart : detectMimeBoundary(byte[]) - Before is.read()");
			while( nRead > 0 )
			{
				int nThisRead = is.read(baStuff,0,nRead);
				if( nThisRead == -1 )break;
				nRead -= nThisRead;

			}
			StaticFuncs.dbgln( "SinglePart : detectMimeBoundary(byte[]) - After is.read()");

			return p + sEOF.length()-2;
		}
		else
		{
			pp = s.indexOf( sMimeBoundary );
			if( pp >= 0 )return pp+sMimeBoundary.length()+2;
		}

		return -1;
	}

	int detectMimeBoundary(byte[] ba,int off, int len) throws IOException
	{
		int nRead  = 0;
		int p      = -1;
		int pp     = -1;

		String s = null;
		try
		{
			s = new String( ba, off, len, sEnc);
		}
		catch( UnsupportedEncodingException uee)
		{
			uee.printStackTrace();
			return -1;
		}

		String sEOF = sMimeBoundary+"--";

		p = s.indexOf( sMimeBoundary );

		if( p >= 0 && s.startsWith( sEOF, p ) )
		{
			bMoreParts = false;
			nRead = 7;

			byte[] baStuff = new byte[nRead];
			StaticFuncs.dbgln( "\nStaticFuncs : Last "+ nRead + " bytes are ... ");
			StaticFuncs.dbgln( "SinglePart : detectMimeBoundary(byte[], int, int) - Before is.read()" );

			while( nRead > 0 )
			{
				off = nRead;
				int nThisRead = is.read(baStuff,0,off);
				if( nThisRead == -1 )break;
				nRead -= nThisRead;
				s = new String( baStuff,0, nRead );
				StaticFuncs.dbg(StaticFuncs.debugText(s));
			}
			StaticFuncs.dbgln( "SinglePart : detectMimeBoundary(byte[], int, int) - After is.read()" );

			return p + sEOF.length()-2;
		}
		else
		{
			pp = s.indexOf( sMimeBoundary );
			if( pp >= 0 )return pp+sMimeBoundary.length()+2;
		}

		return -1;
	}
	
	final void setChunkSize(int i)
	{
		this.iLength = i ;
	}
	
	void setMimeBoundary(String s)
	{
		// "abc" becomes "--abc"; a value that already starts with "--" is kept as is.
		sMimeBoundary = (s.startsWith("--")) ? s : "--"+s;
	}
	
	final InputStream getExistingStream()
	{
		return is;
	}

		
	public final Properties getMimeHeaders()
	{
		return pMimeHeaders;
	}

	byte[] getUnprocessedBytes()
	{
		// When nothing has been consumed, the pending array itself is returned rather than a copy.
		if( baExtra == null || iExtraPtr <= 0)return baExtra;
		
		byte[] ba = new byte[baExtra.length-iExtraPtr];
		System.arraycopy( baExtra, iExtraPtr, ba, 0, ba.length );
		return ba;
	}
	
	void setUnprocessedBytes(byte[] ba, int iLength)
	{
		baExtra = ba;
		iExtraPtr = 0;
		// The length defaults to the buffer length, or 0 for null. Any explicit value other than
		// -1 overrides it.
		this.iLength = (ba==null)? 0 : ba.length;
		if( iLength != -1 )this.iLength  = iLength;
	}
	
	int getPendingChunkSize()
	{
		return ( baExtra==null)? 0 : (iBufferChunkRemaining != -1 )? iBufferChunkRemaining : baExtra.length;
	}
	
	boolean hasMoreParts()
	{
		// A single-part stream never reports more parts.
		return ( bMultiPart )? bMoreParts : false;
	}
	
	public boolean isPartFinished()
	{
		return ( iLength==-1 );
	}

	
	final void setEncoding( String s )
	{
		sEnc = s;
	}
	
	final String getEncoding()
	{
		return sEnc;
	}

	
	/**
	 * get a MIME Header property
	 *
	 */
	public final String getMimeHeaderProperty( String a_sName )
	{
		return pMimeHeaders.getProperty(a_sName);
	}
	
	final void cleanup() throws IOException
	{
		// Only per-part state is reset. The stream, encoding, boundary, the multipart and parse
		// flags, and iBufferChunkRemaining are kept. Headers become empty rather than null.
		bChunked = false;
		bMoreParts = true;

		iLength = 0;
		iTotalRead = 0;

		 baExtra  = null;
		 iExtraPtr  = 0;
		 pMimeHeaders = new Properties();		
	}
}
