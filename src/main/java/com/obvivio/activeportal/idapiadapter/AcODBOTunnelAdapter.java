package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.ODBOTunnel;

import java.rmi.RemoteException;

public class AcODBOTunnelAdapter extends AcBaseAdapter {
	ODBOTunnel	odboTunnel;
	public AcODBOTunnelAdapter( boolean requestConnectionHandle )
	{	
		// Built once and sent unchanged on every invocation of this adapter.
		odboTunnel = new ODBOTunnel();	
		odboTunnel.setRequestConnectionHandle( requestConnectionHandle );
	}
	
	@Override
	protected Object invokeService(  ) throws RemoteException {
		return proxy.getProxyPort().oDBOTunnel( odboTunnel );
	}
}
