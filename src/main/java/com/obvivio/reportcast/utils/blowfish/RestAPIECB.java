/*
 * Uses the same lazy shared-instance pattern as BlowfishECB, but with its own key bytes. It
 * exposes only string encrypt and decrypt, which forward to one BlowfishECBImpl.
 */
package com.obvivio.reportcast.utils.blowfish;

public class RestAPIECB
{
	static RestAPIECB sm_instance = null;
	private BlowfishECBImpl bfECBImpl = null;
	public static synchronized RestAPIECB instance()
	{
			if (sm_instance == null)
			{
			    // The string below is the key for blowfish encryption.
				String sKey = "REST_API_KEY_PLACEHOLDER";				
				sm_instance = new RestAPIECB(sKey.getBytes());
			}
		return sm_instance;
   }
   private RestAPIECB(byte [] bKey)
   {
       bfECBImpl = new BlowfishECBImpl(bKey);
   }
   public String encrypt(String text) { return bfECBImpl.encrypt(text); }
   public String decrypt(String text) { return bfECBImpl.decrypt(text); }

}
