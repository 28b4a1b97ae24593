/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas.internal;

import java.net.URL;

import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Service;

public class ActuateAPILocator extends Service implements ActuateAPI {
   public ActuateSoapPort getActuateSoapPort(URL portAddress) throws ServiceException {
      try {
         return new ActuateSoapStub(portAddress, this);
      } catch (AxisFault e) {
         throw new ServiceException(e);
      }
   }
}
