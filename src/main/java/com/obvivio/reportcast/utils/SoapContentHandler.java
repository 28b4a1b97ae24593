package com.obvivio.reportcast.utils;

import java.io.OutputStream;

/**
 * <p>This interface is to be implemented by classes that want to handle their
 * body content writing directly to a given stream.  This is generally useful when
 * XML or other record-based information is transmitted in the body content.<p/>
 */

public interface SoapContentHandler
{
	/**
	 * Writes xml content to a given OutputStream.
	 *
	 * @param a_sNSIdentifier The namespace identifier for this content block.
	 * @param a_os The OutputStream to write the content to.
	 */

	public void writeContent( String a_sNSIdentifier, OutputStream a_os);
}
