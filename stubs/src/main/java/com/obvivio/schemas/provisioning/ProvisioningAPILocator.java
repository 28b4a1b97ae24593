/*
 * Stand-in for the provisioning service's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas.provisioning;

import org.apache.axis.client.Service;

public class ProvisioningAPILocator extends Service implements ProvisioningAPI {
   private static final long serialVersionUID = 1L;
}
