/*
 * Carries one user-facing message: a resource key, fallback text, ordered arguments, an optional
 * locale, page-navigation flags and details taken from a remote fault. The AxisFault constructors
 * call initMessageItem, which walks the fault's detail elements to pick the key and host, request
 * and stack-trace values, hands description elements to processDescriptionTag for the text and
 * arguments, and then appends the fault's detail throwable message. MessageBean.getMessage(bundle,
 * item) reads getKey, getMessage, getArguments and getLocale to build the localized text.
 * generateErrorString flattens the message and arguments into one line.
 */
package com.obvivio.reportcast.utils.beans.message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import org.apache.axis.AxisFault;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MessageItem
{
    private String key              = null;
    private String message          = null;
    /**
     * Arguments keep insertion order. addArgument and addArguments(Object[]) skip null entries,
     * but addArguments(Collection) adds whatever the collection holds.
     */
    private final ArrayList alArguments     = new ArrayList();
    private Locale locale           = null;
    private String redirectURL      = null;
    /**
     * Defaults to true, so a new item asks for a top-frame refresh unless a caller turns it off.
     */
    private boolean refreshTopFrame = true;
	private boolean httpError = false;
    private String requestName      = null;
	private String hostName			= null;
	private String stackTrace		= null;
	private boolean stayInThisPage	= false;

    public MessageItem() {}

    public MessageItem(String sKey)
    {
        key = sKey;
    }

	/** 
     * Initialize message item with an AxisFault. AxisFault has all the 
     * details about the fault message. The details will be extracted and
     * filled into the message item.
     */
    public MessageItem(AxisFault af)
    {
        this.initMessageItem(af, null);
    }

	/** 
     * Initialize message item with an AxisFault. AxisFault has all the 
     * details about the fault message. The details will be extracted and
     * filled into the message item.
     */
    public MessageItem(AxisFault af, Locale locale)
    {
        this.initMessageItem(af, locale);
    }

	/* Initialize from the fault and populate this MessageItem */
	private void initMessageItem(AxisFault af, Locale locale)
    {
        // By default, take the unknown error key for the adapter.
        this.setKey("ERROR_UNKNOWNERROR_ADAPTER");
        // With a null locale the field stays null, and MessageBean then falls back to the default
        // locale.
        if (locale != null)
            this.setLocale(locale);

        Element[] elDetails = af.getFaultDetails();
        // Handle all the details, though some of them are not important.
        for (int i=0; i<elDetails.length; i++)
        {
            if (elDetails[i] == null)
                continue;

            String sLocalName  = elDetails[i].getLocalName();
            
            // Text content is read before the tag checks, because several branches below use it as
            // the value.
            String sContent = elDetails[i].getTextContent();
            
            // Details without a tag name may carry the error code in their text.
            if (sLocalName == null) 
            {
                // A detail with no local name is scanned for the marker "ErrorCode:". The key
                // becomes the four characters after the 10-character marker, so "x ErrorCode:1234
                // y" (marker at 2) gives substring(12, 16) = "1234".
                Node txt = elDetails[i].getFirstChild();
                String sDetailMessage = txt.getNodeValue();   
                int index = sDetailMessage.indexOf("ErrorCode:");
                if (index != -1) 
                {
                    this.setKey(sDetailMessage.substring(index+10, index+14));
                    // The item itself is passed in, so lookup uses the new key with any current
                    // message as fallback. The break then ends the loop, so later details are not
                    // read.
                    this.setMessage(MessageBean.getMessage("com.obvivio.reportcast.resources.ErrorMessages", this));
                    break;
                }               
            }            

            // Tag names are compared without case. Because each matching tag overwrites the key,
            // the last errorcode or httperrorcode element in document order decides the final key.
            if ("description".equalsIgnoreCase(sLocalName))
                processDescriptionTag(elDetails[i]);
            else if ("errorcode".equalsIgnoreCase(sLocalName)) 
            {
                if (sContent != null)
                    this.setKey(sContent);
            }
            else if ("httperrorcode".equalsIgnoreCase(sLocalName)) 
            {
                this.setHttpError(true);
                // Both a missing HTTP code and "0" map to the same unknown-HTTP-error key.
                if (sContent == null)
                    sContent = "ERR_MSG_HTTP_UNKNOWN_ERROR";
                else if ("0".equalsIgnoreCase(sContent))
                     sContent = "ERR_MSG_HTTP_UNKNOWN_ERROR";
                this.setKey(sContent);
            }
            else if ("requestname".equalsIgnoreCase(sLocalName))
                this.setRequestName(sContent);
			else if ("hostname".equalsIgnoreCase(sLocalName)) 
            {
                if (sContent != null) 
                    this.setHostName(sContent);
            }
			else if ("stackTrace".equalsIgnoreCase(sLocalName)) 
            {
                if (sContent != null) 
                    this.setStackTrace(sContent);
            }			
                
        }
                
        // The throwable's localized message is joined straight onto any message set above, with no
        // separator. A null message counts as empty first.
        Throwable t = af.detail;
        if (t != null) 
        {   
            String remoteErrMsg = this.getMessage(); 
            if (remoteErrMsg == null)
                remoteErrMsg =""; 
            this.setMessage(remoteErrMsg + t.getLocalizedMessage());
        }        
    }

    private void processDescriptionTag(Element elDescription)
    {
        if (elDescription == null)
            return;

        String sLocalName;
        // Child nodes without a local name, such as whitespace text, are skipped. A "message"
        // child sets the text, and the last one wins. Each child whose name starts with
        // "parameter" adds its text as the next argument, in document order.
        NodeList nlElements = elDescription.getChildNodes();
        for (int i=0; i<nlElements.getLength(); i++)
        {
            Node node = nlElements.item(i);
            sLocalName  = node.getLocalName();            
            if (sLocalName != null)
            {
                // Lowercasing lets startsWith match names like "Parameter1" as well as
                // "parameter1".
                sLocalName = sLocalName.toLowerCase();
            
                String sContent = node.getTextContent();	
                
                if ("message".equalsIgnoreCase(sLocalName))
                    this.setMessage(sContent);
                else if (sLocalName.startsWith("parameter"))
                {
                    this.addArgument(sContent);
                }
            }
        }
    }

    public String getKey(){ return key; }
    public Locale getLocale(){ return locale; }
    public String getMessage(){ return message; }

    public void setKey(String k){ key = k; }
    public void setLocale(Locale l) { locale = l; }
    public void setMessage(String m) { message = m; }

    public final void addArgument(Object argument)
    {
        if (argument != null)
            alArguments.add(argument);
    }

    public final void addArguments(Object [] arguments)
    {
        if (arguments == null)
            return;
        for (int i=0; i<arguments.length; i++)
        {
            if (arguments[i] != null)
                alArguments.add(arguments[i]);
        }
    }

    public final void addArguments(Collection collection)
    {
        if (collection != null)
            alArguments.addAll(collection);
    }

    /**
     * Builds a new array on each call. With no arguments it returns an empty array, never null.
     */
    public final Object [] getArguments()
    {
        return alArguments.toArray();
    }

    public String getRedirectURL()
    {
        return redirectURL;
    }

    public void setRedirectURL(String redirectURL)
    {
        this.redirectURL = redirectURL;
    }

    public boolean getRefreshTopFrame()
    {
        return refreshTopFrame;
    }

    public void setRefreshTopFrame(boolean refreshTopFrame)
    {
        this.refreshTopFrame = refreshTopFrame;
    }

	public boolean  isStayInThisPage(){return stayInThisPage;}	
	public void setStayInThisPage(boolean flag) {this.stayInThisPage = flag;}

    public void setRequestName(String n)
    { requestName = n; }

    public String getRequestName()
    { return requestName; }
	
	/**
	 * A null message starts as "". Each argument adds " ParameterN=value", and every argument
	 * after the first is preceded by a comma. For example, "Failed" with arguments "a" and "b"
	 * gives "Failed Parameter1=a, Parameter2=b".
	 */
	public String generateErrorString() {
	
		String returnError = this.getMessage();
        if (returnError == null)
        	returnError ="";
		Object [] args = this.getArguments();
		if (args != null && args.length > 0) {
			for (int i =0;i<args.length;i++) {
				int inx = i+1 ;
				if (i != 0)
					returnError = returnError + ",";
				returnError = returnError + " Parameter" + inx +"=" + args[i]; 
			}
		}
		return returnError;
	}
    
    public void setHttpError(boolean isHttpError){
        httpError = isHttpError;
    }
    public boolean isHttpError(){
        return httpError;
    }
    
	public void setHostName(String hn) { hostName = hn; }
    public String getHostName() { return hostName; }
	
	public void setStackTrace(String st) { stackTrace = st; }
    public String getStackTrace() { return stackTrace; }
}
