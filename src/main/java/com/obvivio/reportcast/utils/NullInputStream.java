/*
 * Input stream that is always at its end, so every read returns -1.
 */
package com.obvivio.reportcast.utils;

import java.io.IOException;
import java.io.InputStream;

class NullInputStream extends InputStream 
{
	public int read() throws IOException
	{
		return -1;
	}
}
