package com.obvivio.reportcast.utils;

import com.obvivio.reportcast.dstruct.ErrorObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This is the default class that implements the call back methods that are 
 * set in the {@link SoapParser} object.  This is a default implementation that
 * only records the fault elements; the header, the envelope and the body
 * elements are not processed.
 */
public class DefaultSoapHandler implements SoapParsingListener
{
    /**
     * The variable that keeps track of the local name it just retrieved
     */
    protected String sLocalName = null;

    /**
     * The element object that holds command level errors including repository
     * authentication errors
     */
    protected ErrorObject eo = null;

    /**
     * Start of SOAP header
     */
    public void startHeader()
    {
    }

    /**
     * Start of SOAP envelope
     * @param sLocalName The local name if the element
     * @param attrs The attribute set of this element
     */
    public void startEnvelope(String sLocalName, Attributes attrs)
    {
        // nothing to be done here
    }

    /**
     * Start of SOAP body
     */
    public void startBody()
    {
        // nothing to be done here
    }

    /**
     * Start of Fault object (child of SOAP body)
     * @param sf The soap fault object
     */
    public void startFault(SoapFault sf)
    {
        // initialise error object
        eo = new ErrorObject();
    }

    /**
     * End of SOAP header
     */
    public void endHeader()
    {
        // this method does nothing
    }

    /**
     * End of SOAP Envelope
     */
    public void endEnvelope()
    {
        // do nothing
    }

    /**
     * End of SOAP Body
     */
    public void endBody()
    {
        // do nothing
    }

    /**
     * End of SOAP fault object
     */
    public void endFault()
    {
        // do nothing
    }

    /**
     * When a new header element is recognised
     * @param sUri The namespace uri
     * @param sLocalName The element name
     * @param sQName The qualified name
     * @param attrs The attribute set 
     * @throws SAXException When error
     */
    public void startHeaderElement(String sUri, String sLocalName, String sQName, Attributes attrs)
        throws SAXException
    {
        // do nothing
    }

    /**
     * When a new body element is recognised
     * @param sUri The namespace uri
     * @param sLocalName The element name
     * @param sQName The qualified name
     * @param attrs The attribute set 
     * @throws SAXException When error
     */
    public void startBodyElement(String sUri, String sLocalName, String sQName, Attributes attrs)
        throws SAXException
    {
        // Remembers the current element name. It is not cleared at the element's end.
        this.sLocalName = sLocalName;
    }

    /**
     * When a new fault element is recognised
     * @param sUri The namespace uri
     * @param sLocalName The element name
     * @param sQName The qualified name
     * @param attrs The attribute set 
     * @throws SAXException When error
     */
    public void startFaultElement(String sUri, String sLocalName, String sQName, Attributes attrs)
        throws SAXException
    {
        // faultCharacters uses this name to decide which property its text goes to.
        this.sLocalName = sLocalName;
    }

    /**
     * When End of Header element is recognised
     * @param sUri The namespace uri
     * @param sLocalName The element name
     * @param sQName The qualified name
     * @throws SAXException When error
     */
    public void endHeaderElement(String sUri, String sLocalName, String sQName)
        throws SAXException
    {
        // do nothing
    }

    /**
     * When End of Body element is recognised
     * @param sUri The namespace uri
     * @param sLocalName The element name
     * @param sQName The qualified name
     * @throws SAXException When error
     */
    public void endBodyElement(String sUri, String sLocalName, String sQName)
        throws SAXException
    {
        // do nothing
    }

    /**
     * When End of Fault element is recognised
     * @param sUri The namespace uri
     * @param sLocalName The element name
     * @param sQName The qualified name
     * @throws SAXException When error
     */
    public void endFaultElement(String sUri, String sLocalName, String sQName)
        throws SAXException
    {
        // do nothing
    }

    /**
     * When characters are found in an element of the header
     * @param chars The character array
     * @param nIndexOfStart Start offset in the array
     * @param nLenRead Number of characters read
     * @throws SAXException When error
     */
    public void headerCharacters(char[] chars, int nIndexOfStart, int nLenRead)
        throws SAXException
    {
        // do nothing; the header is not used by this handler
    }

    /**
     * When characters are found in an element of the body
     * @param chars The character array
     * @param nIndexOfStart Start offset in the array
     * @param nLenRead Number of characters read
     * @throws SAXException When error
     */
    public void bodyCharacters(char[] chars, int nIndexOfStart, int nLenRead)
        throws SAXException
    {
        // do nothing
    }

    /**
     * When characters are found in an element of the fault object
     * @param chars The character array
     * @param nIndexOfStart Start offset in the array
     * @param nLenRead Number of characters read
     * @throws SAXException When error
     */
    public void faultCharacters(char[] chars, int nIndexOfStart, int nLenRead)
        throws SAXException
    {
        // SAX may split one element's text across several calls. Each call here stores only its
        // own piece.
        String s = new String(chars, nIndexOfStart, nLenRead);

        // put all the fault elements into the error object
        // initialized in startFault()
        if (sLocalName != null)
        {
            // eo is created in startFault, so this must not run before startFault. Elements whose
            // names start with "PARAMETER" are also appended to "message"; for example, "Bad" plus
            // PARAMETER1 "x" gives "Bad\nPARAMETER1 = x".
            if (sLocalName.startsWith("PARAMETER"))
            {
                // The current message is read first so that the appended line keeps it.
                String sPrev = eo.getProperty("message");
                eo.setProperty("message", sPrev + "\n" + sLocalName + " = " + s);
                eo.setProperty(sLocalName, s);
            }
            else
            {
                eo.setProperty(sLocalName, s);
            }
        }
        else
        {
            // Text outside any fault element, such as the lines SoapParser gives for an HTML
            // answer, becomes the message, a line each.
            String sPrev = eo.getMessage();
            eo.setProperty(ErrorObject.MESSAGE, (sPrev.length() == 0) ? s : sPrev + "\n" + s);
        }
    }

}// End DefaultSoapHandler
