/*
 * Wraps another input stream and repeats each array read until the wrapped stream returns
 * something other than zero, so callers get bytes or -1; single-byte reads go through the same
 * loop.
 */
package com.obvivio.reportcast.utils;

import java.io.IOException;
import java.io.InputStream;

class SinglePartFixer extends InputStream
{
	private InputStream is = null;

	/**
	 * Constructor
	 * @param a_is the InputStream
	 */

	public SinglePartFixer(InputStream a_is)
	{
		setStream(a_is);
	}

	
	/**
	 * Set the InputStream to be used for reading
	 */
	void setStream(InputStream a_is)
	{
		is = a_is;
	}
	
	
	public int read() throws IOException
	{
		byte[] bytes = new byte[1];
		if (read(bytes) != -1)
		{
			// Masking gives 0 to 255, keeping -1 for end of stream.
			return bytes[0] & 0xFF;
		}
		else
		{
			return -1;
		}
	}

	public int read(byte[] a_ba, int a_ofs, int a_iLen) throws IOException
	{
		int     len         = 0;
		do
		{
			len = is.read(a_ba, a_ofs, a_iLen);
		} while (len == 0);

		return len;
	}

	public int read(byte[] a_ba) throws IOException
	{
		return read(a_ba, 0, a_ba.length);
	}

}
