package com.obvivio.reportcast.utils;

import java.io.OutputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <p>Application-specific information relevant to method processing.</p>
 */
public class SoapBody
{
	private transient String sContent = null;
	private transient Document dContent = null;

	private transient SoapContentHandler contentHandler = null;

	/**
	 * Sets the content of this part.
	 *
	 * @param a_sContent The content of this part.
	 */
	public final void setContent(String a_sContent)
	{
		sContent = a_sContent;
	}

	/**
	 * Sets the content of this part.
	 *
	 * @param a_dContent The content of this part.
	 */
	public final void setContent(Document a_dContent)
	{
		dContent = a_dContent;
	}

	/**
	 * Sets the content handler for this part.
	 * @param a_contentHandler The content handler for this part.
	 */

	public final void setContentHandler(SoapContentHandler a_contentHandler)
	{
		contentHandler = a_contentHandler;
	}

	String getString(String a_sNSIdentifier)
	{
		// Only the string content is wrapped here: "X" gives "<X:Body>\r\n" + content +
		// "\r\n</X:Body>\r\n". Document content and the handler are not used.
		StringBuffer sb = new StringBuffer("<").append(a_sNSIdentifier).append(":Body>").append("\r\n");

		sb.append(sContent).append("\r\n").append("</");
		sb.append(a_sNSIdentifier).append(":Body>").append("\r\n");
		return sb.toString();
	}

	/**
	 * Retrieves the content of this part
	 *
	 * @return The content of this part.
	 */
	public String getContent()
	{
		// String content takes precedence over the Document. When neither is set the result is "".
		if (sContent == null)
		{
			if( dContent != null )
			{
				return StaticFuncs.domToString(dContent);
			}
			else
			{
				return "";
			}
		}
		else
		{
			return sContent;
		}
	}

	private void debugElement(Node a_dNode)
	{
		NodeList nl = a_dNode.getChildNodes();

		if (nl != null)
		{
			int n = nl.getLength();
			Node dChild = null;

			for (int i = 0; i < n; i++)
			{
				dChild = nl.item(i);
				StaticFuncs.dbgln(":" + dChild.getNodeValue() + ":");
				debugElement(dChild);
			}
		}
	}

	/**
	 * Writes the content of the body to a given stream.
	 * @param a_os The OutputStream to write the content to.
	 */

	void writeContent(OutputStream a_os)
	{
		// Without a handler nothing is written. The handler always receives the identifier "BODY".
		if (contentHandler == null)
		{
			return;
		}

		contentHandler.writeContent("BODY", a_os);
	}
}
