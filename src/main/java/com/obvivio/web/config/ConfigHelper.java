package com.obvivio.web.config;

import com.obvivio.web.config.schema.Parameter;
import com.obvivio.web.config.schema.Parameters;
import com.obvivio.web.config.schema.WebConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import javax.servlet.ServletContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * This class acts as a helper for parsing the web-config.xml and getting the web configurations
 * information for parameters. 
 * 
 */

public class ConfigHelper 
{

    private static final Logger logger = 
            LoggerFactory.getLogger(ConfigHelper.class);

	/** Hash map representation of the parameter information */
	private HashMap<String, Parameter> parameterInformation = null;	
	
	/**
	 * Constructor
	 * 
	 * @param aContext 
	 * 			the servlet context that is initializing the helper class.
	 * 
	 *  @param fileName
	 * 			the file name/path where the web configuration can be found within
	 * 			the servlet context.
	 */
	public ConfigHelper(ServletContext aContext, String fileName)
	{
		super();
		// The file is read once, here. Later changes to it are not seen.
		loadConfigFile(aContext, fileName);
	}

	/**
	 * Get the parameter object for the passed in property name
	 * 
	 * @param aPropertyName
	 * 			the property name to look for
	 * 
	 * @return
	 * 			the parameter object if found. 
	 */
	public Parameter getParam(String aPropertyName)
	{
		//  Verify there is a property name and it was property 
		//  initialized
		if ( aPropertyName == null || parameterInformation == null )
		{
			// Also returns null when the file was missing, failed to parse or had no parameters,
			// because the map is left null in those cases.
			return null;
		}
		
		// Keys are stored in lowercase, so lookup ignores case.
		String propertyName = aPropertyName.toLowerCase();
		return parameterInformation.get(propertyName);
	}
	
    /**
     * Get the value of the named parameter
     * 
     * @param param
     * 			the parameter name to look for
     * @return
     * 			the parameter value, or null if not found
     */
	public String getParameterValue(final String param) {
		final Parameter parameter = getParam(param);
		if (parameter == null) {
			return null;
		}
		// Null is returned both when the parameter is absent and when it has no value.
		return parameter.getValue();
	}
	
	/**
	 * Load the configuration file from the servlet context and process it as an XML file.
	 * 
	 * @param aContext 
	 * 			the servlet context that is initializing the helper class.
	 * 
	 *  @param fileName
	 * 			the file name/path where the web configuration can be found within
	 * 			the servlet context.
	 */
	private void loadConfigFile(ServletContext aContext, String fileName) 
	{
		//  Open the web configuration file as a stream
		InputStream is = aContext.getResourceAsStream(fileName);
		
		//  Verify there was a stream generated. (I.e. there is a configuration file to read)
		if ( null == is )
		{
			// A missing file is not an error. The helper simply answers null for every name.
			return;
		}
		
		//  Create a mapped representation of the XML document
		WebConfig mappedConfig = null; 
		try {
			// The stream is always decoded as UTF-8, whatever encoding the XML declaration names.
			mappedConfig = WebConfig.unmarshal(new InputStreamReader(is,"UTF-8"));
		} catch (Exception e) {
			// A parse failure is logged and swallowed, so the constructor still succeeds with an
			// empty helper.
			logger.error("Error unmarshalling the " + fileName, e);
			e.printStackTrace();

		} finally {
			try {
				is.close();
			} catch (IOException e) {
			}
		}
		
		//  Nothing to process without a parameter object model
		if ( mappedConfig == null )
		{
			return;
		}
		
		Parameters parameters = mappedConfig.getParameters(); 
		int paramCount = parameters.getParameterCount(); 

		if ( paramCount == 0 )
		{
			return;
		}

		// The map is created only when there is at least one parameter.
		parameterInformation = new HashMap<String, Parameter>();

		Parameter param = null;
		String propertyName = null;
		for ( int index = 0; index < paramCount; index++ )
		{
			param = parameters.getParameter(index);
			//  Add the parameter to the map using the lowercase name as the key
			propertyName = param.getName().toLowerCase();
			// Names that differ only in case collide, and the later parameter replaces the earlier
			// one.
			parameterInformation.put(propertyName, param);
		}
	}
}
