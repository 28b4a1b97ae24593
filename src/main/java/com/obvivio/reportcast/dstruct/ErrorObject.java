package com.obvivio.reportcast.dstruct;

import com.obvivio.common.util.LocaleManager;
import com.obvivio.reportcast.utils.StaticFuncs;
import com.obvivio.reportcast.utils.TimeZoneManager;
import com.obvivio.reportcast.utils.beans.message.MessageItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Random;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.jsp.PageContext;

/**
 * Holds internal errors.
 */
public class ErrorObject extends AcProperties {

	public static final String CLIENT_EXCEPTION = "clientexception";
	public static final String ITEM = "item";
	public static final String CLIENT_ERR_SOURCE = "clienterrsource";
	public static final String RESOLUTION = "resolution";
	public static final String OPERATION = "operation";
	public static final String CLIENT_REQUEST = "clientrequest";
	public static final String ERROR_CODE = "errorcode";
	public static final String REQUEST_NAME = "requestname";
	public static final String CLASS = "class";
	public static final String FUNCTION = "function";
	public static final String PARAMETER = "Parameter";
	public static final String MESSAGE = "message";
	public static final String DESCRIPTION = "description";

	private String ERROR_KEY = "__ERROR__MESSAGE";
	private String errorPage = null;

	/**
	 * Construct a ErrorObject given the decrypted string of an internal error representation
	 */
	public static final ErrorObject createUsingKey(String key) {
		Vector decryptedValues = decryptEntries(key);
		if (decryptedValues == null) {
			return null;
		}

		String props[] = { CLASS, FUNCTION, MESSAGE, REQUEST_NAME, ERROR_CODE, CLIENT_EXCEPTION, DESCRIPTION,
				REQUEST_NAME, CLIENT_REQUEST, ITEM, OPERATION, RESOLUTION, CLIENT_ERR_SOURCE };

		ErrorObject theErrorObject = new ErrorObject();
		int i = 0;
		int localeIndex = decryptedValues.size() - 2;
		int tzIndex = localeIndex + 1;
		for (; i < localeIndex; i++) {
			theErrorObject.setProperty(props[i], (String) decryptedValues.elementAt(i));
		}

		LocaleManager lm = LocaleManager.instance();
		TimeZoneManager tzm = TimeZoneManager.instance();

		theErrorObject.setLocale(lm.getLocale((String) decryptedValues.elementAt(localeIndex)));
		theErrorObject.setTimeZone(tzm.getTimeZone((String) decryptedValues.elementAt(tzIndex)));

		return (theErrorObject);
	}

	/**
	 * Get the error source of the client
	 * 
	 * @return error source of client
	 */
	public final String getClientErrSource() {
		return getProperty(CLIENT_ERR_SOURCE);
	}

	/**
	 * Get the internal class name which caused the exception.
	 */
	public final String getInternalClass() {
		return getProperty(CLASS);
	}

	/**
	 * Get the internal method name which caused the exception.
	 */
	public final String getInternalFunction() {
		return getProperty(FUNCTION);
	}

	/**
	 * Get the internal error message.
	 */
	public final String getMessage() // could produce confusion w/ getDescription...
	{
		return super.getProperty(MESSAGE);
	}

	/**
	 * Get the internal error message as HTML.
	 */
	public final String getMessageAsHtml() {
		return (StaticFuncs.htmlEncode(getMessage()));
	}

	/**
	 * Get the IDAPI request which caused the exception (if applicable).
	 */
	public final String getServerRequest() {

		return ("IDAPI (" + getProperty(REQUEST_NAME) + ")");

	}

	/**
	 * Get the client request which caused the exception (if applicable).
	 */
	public final String getClientRequest() {
		if (doesPropertyExist(CLIENT_ERR_SOURCE)) {
			return getClientErrSource() + " (" + getProperty(CLIENT_REQUEST) + ")";
		} else {
			return getProperty(CLIENT_REQUEST);
		}
	}

	/**
	 * Get the error code returned by the server or other such package (if applicable).
	 */
	public final String getErrorCode() {
		return getProperty(ERROR_CODE);
	}

	/**
	 * Get the error message followed by its parameters.
	 * 
	 * @return the message with one "ParameterN=value" line per set parameter
	 */
	public final String getDescription() {
		String sDescription = getMessage();
		if (sDescription == null) {
			sDescription = "";
		}
		String sParm;
		for (int i = 0; i < 10; i++) {
			sParm = super.getProperty(PARAMETER + i);
			if (sParm.length() > 0) {
				if (!"&nbsp;".equals(sParm)) {
					sDescription += "\n" + PARAMETER + i + "=" + sParm;
				}
			} else if (i != 0) {
				// parm set / i > 0 / stop BECAUSE done (run of PARMs)
				break;
			}
		}
		return sDescription;
	}

	/**
	 * Get the name of the item (if one exists) which generated this error.
	 */
	public final String getItem() {
		if (doesPropertyExist(ITEM)) {
			return getProperty(ITEM);
		}
		return "<undefined>";
	}

	/**
	 * Get the resolution of the error.
	 */
	public final String getResolution() {
		return getProperty(RESOLUTION);
	}

	/**
	 * Get the operation in process which generated this error.
	 * 
	 * <P>
	 * This includes any IDAPI requests, or other requests. It could be publishing, deleting, listing, etc. What is
	 * displayed here is the operation that was in progress. So if the IDAPI related error call "deleteFile" and an
	 * exception was raised (by the web server) while doing this, then we would display "deleteFile".
	 */
	public final String getOperation() {
		if (doesPropertyExist(OPERATION)) {
			return getProperty(OPERATION);
		} else if (doesPropertyExist(REQUEST_NAME)) {
			return getServerRequest();
		} else if (doesPropertyExist(CLIENT_REQUEST)) {
			return getClientRequest();
		} else {
			return "<undefined>";
		}
	}

	/**
	 * Get the client exception which outlines the error and the stack trace.
	 * 
	 * @return the stack trace of the exception that occurred on the client side which caused this error to be thrown.
	 */
	public final String getClientExceptionAsHtml() {
		String s = super.getProperty(CLIENT_EXCEPTION);
		return s.equals("") ? getProperty(CLIENT_EXCEPTION)
				: StaticFuncs.searchAndReplace(StaticFuncs.htmlEncode(s), "\n", "<br>", false);
	}

	/**
	 * Record the stack trace of the supplied exception as the client exception.
	 */
	public final void setClientException(Exception e) {
		StringBuffer clientError = new StringBuffer("");
		{
			ByteArrayOutputStream bao = null;
			PrintWriter pwr = null;
			try {

				bao = new ByteArrayOutputStream();

				pwr = new PrintWriter(bao);
				e.printStackTrace(pwr);

				pwr.flush();
				bao.flush();
				clientError.append(new String(bao.toByteArray()));
			} catch (IOException e2) {
				clientError.append(e2.toString()).append("\n").append(e.toString());
			} finally {
				if (pwr != null) {
					pwr.flush();
					pwr.close();
				}
				try {
					if (bao != null) {
						bao.close();
					}
				} catch (IOException e2) {
					clientError.append("\n").append(e2.toString());
				}
			}
		}

		setProperty(CLIENT_EXCEPTION, clientError.toString());
	}

	/**
	 * Get the internal representation of this error object.
	 * 
	 * @return String of encrypted values that remade up an ErrorObject
	 */
	public final String getInternalRepresentation() {

		String props[] = { CLASS, FUNCTION, MESSAGE, REQUEST_NAME, ERROR_CODE, CLIENT_EXCEPTION, DESCRIPTION,
				REQUEST_NAME, CLIENT_REQUEST, ITEM, OPERATION, RESOLUTION, CLIENT_ERR_SOURCE };

		Vector v = new Vector(props.length + 2);
		for (int i = 0; i < props.length; i++) {
			v.addElement(this.getProperty(props[i]));
		}
		v.addElement(getLocale().toString());
		v.addElement(getTimeZone().getID());

		return (encryptEntries(v, new Random().nextInt(255)));
	}

	//
	// Encryption / Decryption
	//

	/**
	 * Decrypt the list of entries in given key.
	 * 
	 * @return java.util.List of String values
	 */
	private static final Vector decryptEntries(String key) {

		String initialKey = key;

		if (key == null) {
			return null;
		}

		int numEntries = 0;
		int offset = 0;
		try {
			numEntries = Integer.parseInt(key.substring(offset, offset + 2).toUpperCase(), 16);
			offset += 3;
		} catch (Exception e) {
			StaticFuncs.dbgln("ErrorObject : Failed to decrypt ... " + initialKey);

			e.printStackTrace();

			return null;
		}

		// Read out the random encryption key out
		int randomKey = 0;
		try {
			randomKey = Integer.parseInt(key.substring(offset, offset + 2).toUpperCase(), 16);
			offset += 3;
		} catch (Exception e) {
			StaticFuncs.dbgln("ErrorObject : Failed to decrypt ... " + initialKey);

			e.printStackTrace();

			return null;
		}

		key = key.substring(offset); // Only process the rest

		// For each entry
		String entry = "";
		Vector decryptedEntries = new Vector(numEntries);
		int tmpChar = 0;
		int entryLength = 0;
		for (int i = numEntries - 1; i >= 0; i--) {
			entry = "";
			try { // Get the number of characters in this entry
				entryLength = Integer.parseInt(key.substring(0, 4).toUpperCase(), 16);
			} catch (Exception e) {
				StaticFuncs.dbgln("ErrorObject : Failed to decrypt ... " + initialKey);

				e.printStackTrace();

				return null;
			}

			// Build up the entry one character at a time.
			for (int j = 0; j < entryLength; j++) {
				try {
					tmpChar = (char) Integer.parseInt(key.substring(j * 4 + 4, j * 4 + 8).toUpperCase(), 16) - randomKey;
					if (tmpChar < 0) {
						tmpChar += 0x10000;
					}
				} catch (Exception e) {
					StaticFuncs.dbgln("ErrorObject : Failed to decrypt ... " + initialKey);

					e.printStackTrace();

					return null;
				}
				entry = (char) tmpChar + entry;
			}

			decryptedEntries.insertElementAt(entry, 0);

			// Update the key for the next iteration of the loop
			key = key.substring(entryLength * 4 + 4);
		}

		return decryptedEntries;
	}

	/**
	 * Encrypt the list of entries using a random encryption key.
	 * 
	 * @return String of encrypted values that remade up an ErrorObject
	 */
	private static final String encryptEntries(Vector entries, int randomKey) {

		// Calculate key and append the random key
		StringBuffer key = new StringBuffer(getMax255Hex(entries.size()));
		key.append(":").append(getMax255Hex(randomKey)).append(":");

		// Add encrypted entries to the key
		String entry = "";
		int theChar = 0;
		int numTotalChars = 0;

		for (int i = entries.size() - 1; i >= 0; i--) {
			entry = (String) entries.elementAt(i);
			numTotalChars += entry.length() + 1;
			key.append(String.format("%04x", entry.length()));
			for (int j = entry.length() - 1; j >= 0; j--) {
				theChar = ((char) entry.charAt(j)) + randomKey;
				key.append(String.format("%04x", theChar & 0xFFFF));
			}
		}

		// Is key shorter than 25 characters? Fill up remaining characters with
		// random hex values
		if (numTotalChars < 25) {
			Random random = new Random();
			for (int i = 0; i < 25 - numTotalChars; i++) {
				key.append(getMax255Hex((int) random.nextInt() * 255));
			}
		}

		return key.toString();
	}

	private static final String getMax255Hex(int number) {
		if (number > 255) {
			number -= 255;
		}
		String hex = Integer.toHexString(number);
		return hex.length() < 2 ? "0" + hex : hex;
	}

	// Enables the user to add or change the operation.
	public void setOperation(String operation) {
		setProperty(OPERATION, operation);

	}

	public final String getProperty(String key) {
		String s = super.getProperty(key.toLowerCase());
		if (s.equals("")) {
			s = "&nbsp;";
		}
		return s;
	}

	public MessageItem toMessageItem() {
		MessageItem message = new MessageItem(getErrorCode());
		String sDescription = getMessage();
		if (sDescription == null) {
			sDescription = "";
		}
		message.setMessage(sDescription);
		String sParm;
		for (int i = 0; i < 10; i++) {
			sParm = super.getProperty(PARAMETER + i);
			if (sParm.length() > 0) {
				if (!"&nbsp;".equals(sParm)) {
					message.addArgument(sParm);
				}
			} else if (i != 0) {
				// parm set / i > 0 / stop BECAUSE done (run of PARMs)
				break;
			}
		}
		return message;
	}

	public void forwardErrorPage(PageContext pageContext) throws ServletException, IOException {
		if (StaticFuncs.getApplicationType() == 1) {
			this.errorPage = "/private/common/errors/errorpage.jsp";
		} else {
			this.errorPage = "/iportal/activePortal/private/common/errors/errorpage.jsp";
		}

		MessageItem item = toMessageItem();

		pageContext.setAttribute(ERROR_KEY, item, PageContext.REQUEST_SCOPE);

		pageContext.forward(errorPage);
	}
}
