/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

import java.net.URL;

import javax.xml.rpc.ServiceException;

public interface ActuateAPI extends javax.xml.rpc.Service {
   ActuateSoapPort getActuateSoapPort(URL portAddress) throws ServiceException;
}
