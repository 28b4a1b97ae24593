/*
 * Remote SOAP port with one operation: fetch objects of a named kind.
 */
package com.obvivio.birt360plus;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface SgiCoreServiceSoap extends Remote {
   ArrayOfObjInfo getObjectList(String objKindName) throws RemoteException;
}
