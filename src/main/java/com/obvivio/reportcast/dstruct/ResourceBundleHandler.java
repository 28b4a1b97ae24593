package com.obvivio.reportcast.dstruct;

/**
 * Interface used as a handler to the ResourceBundle
 *
 */
public interface ResourceBundleHandler 
{

   /**
    * Method used to get a string from the active resource bundle given a key
    * @param key the key used to access the ResourceBundle
    * @return the string value from the active resource bundle
    */
   public String getString(String key );
}
