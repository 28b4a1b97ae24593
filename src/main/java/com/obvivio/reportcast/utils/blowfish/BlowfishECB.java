/*
 * Provides one shared object, created on first use from fixed key bytes, whose methods all forward
 * to a single BlowfishECBImpl. Every caller of instance() shares that implementation, so any state
 * change made by cleanUp is seen by all of them.
 */
package com.obvivio.reportcast.utils.blowfish;

public class BlowfishECB
{
	/**
	 * Stays null until the first call to instance(). The field is package-private and static.
	 */
	static BlowfishECB sm_instance = null;
	private BlowfishECBImpl bfECBImpl = null;
	public static synchronized BlowfishECB instance()
	{
			// The method is synchronized, so concurrent first calls still create only one
			// instance.
			if (sm_instance == null)
			{
			    // The string below is the key for blowfish encryption.
				String sKey = "BLOWFISH_KEY_PLACEHOLDER";				
				// String.getBytes() uses the platform default charset to produce the key bytes.
				sm_instance = new BlowfishECB(sKey.getBytes());
			}
		return sm_instance;
   }
   /**
    * The constructor is private, so instance() is the only way to get an object.
    */
   private BlowfishECB(byte [] bKey)
   {
       bfECBImpl = new BlowfishECBImpl(bKey);
   }
   public String encrypt(String text) { return bfECBImpl.encrypt(text); }
   public String decrypt(String text) { return bfECBImpl.decrypt(text); }
   public void cleanUp() { bfECBImpl.cleanUp(); }
   public byte[] encryptAnyString(byte szString[]) { return bfECBImpl.encryptAnyString(szString); }
   public void encrypt( byte[] fromData, byte[] toData ) { bfECBImpl.encrypt(fromData, toData); }
   public void encrypt( byte[] text ) { bfECBImpl.encrypt(text); }
   public void encrypt( int[] fromData, int[] toData ) { bfECBImpl.encrypt(fromData, toData); }
   public void encrypt( int text[] ) { bfECBImpl.encrypt(text); }
   public void encrypt( long[] fromData, long[] toData ) { bfECBImpl.encrypt(fromData, toData); }
   public void encrypt( long[] text ) { bfECBImpl.encrypt(text); }
   public void decrypt( byte[] fromData, byte[] toData ) { bfECBImpl.decrypt(fromData, toData); }
   public void decrypt( byte[] text ) { bfECBImpl.decrypt(text); }
   public void decrypt( int[] fromData, int[] toData ) { bfECBImpl.decrypt(fromData, toData); }
   public void decrypt( int text[] ) { bfECBImpl.decrypt(text); }
   public void decrypt( long[] fromData, long[] toData ) { bfECBImpl.decrypt(fromData, toData); }
   public void decrypt( long[] text ) { bfECBImpl.decrypt(text); }

}
