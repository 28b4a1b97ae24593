/*
 * Stand-in for the provisioning service's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas.provisioning;

public interface ProvisioningAPI extends javax.xml.rpc.Service {
}
