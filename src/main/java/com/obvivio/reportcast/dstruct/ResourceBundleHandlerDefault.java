/*
 * Wraps a ResourceBundle for key lookups; setResourceHandler must run before getString.
 */
package com.obvivio.reportcast.dstruct;

import java.util.ResourceBundle;

public class ResourceBundleHandlerDefault
    implements ResourceBundleHandler {
  private ResourceBundle resBundle = null;

  public void setResourceHandler(ResourceBundle rb) {
    resBundle = rb;
  }

  public String getString(String sKey) {
    // A missing key throws MissingResourceException.
    return (resBundle.getString(sKey));
  }
}
