package com.obvivio.reportcast.utils.blowfish;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Blowfish in ECB mode with the given key, on whole 8-byte blocks (an int pair or a long per
 * block); a shorter tail is left as it is. Text is UTF-8, zero-padded to whole blocks, and its
 * cipher text is written as lower-case hex.
 */
class BlowfishECBImpl {
	private SecretKeySpec key;

	BlowfishECBImpl(byte[] bKey) {
		key = new SecretKeySpec(bKey, "Blowfish");
	}

	private byte[] run(int mode, byte[] data) {
		try {
			Cipher c = Cipher.getInstance("Blowfish/ECB/NoPadding");
			c.init(mode, key);
			return c.doFinal(data);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	private void crypt(int mode, byte[] from, byte[] to) {
		int n = from.length & ~7;
		System.arraycopy(run(mode, Arrays.copyOf(from, n)), 0, to, 0, n);
	}

	private void crypt(int mode, int[] from, int[] to) {
		ByteBuffer b = ByteBuffer.allocate(from.length * 4);
		b.asIntBuffer().put(from);
		crypt(mode, b.array(), b.array());
		b.asIntBuffer().get(to, 0, from.length);
	}

	private void crypt(int mode, long[] from, long[] to) {
		ByteBuffer b = ByteBuffer.allocate(from.length * 8);
		b.asLongBuffer().put(from);
		crypt(mode, b.array(), b.array());
		b.asLongBuffer().get(to, 0, from.length);
	}

	/** Zero-pads to whole blocks and returns the cipher text. */
	byte[] encryptAnyString(byte[] text) {
		return run(Cipher.ENCRYPT_MODE, Arrays.copyOf(text, (text.length + 7) & ~7));
	}

	String encrypt(String text) {
		return HexFormat.of().formatHex(encryptAnyString(text.getBytes(StandardCharsets.UTF_8)));
	}

	/** Reverses encrypt(String); the zero padding is dropped. */
	String decrypt(String text) {
		byte[] b = run(Cipher.DECRYPT_MODE, HexFormat.of().parseHex(text));
		int n = b.length;
		while (n > 0 && b[n - 1] == 0)
			n--;
		return new String(b, 0, n, StandardCharsets.UTF_8);
	}

	/** Forgets the key; the object can't be used afterwards. */
	void cleanUp() {
		key = null;
	}

	void encrypt(byte[] from, byte[] to) { crypt(Cipher.ENCRYPT_MODE, from, to); }
	void encrypt(byte[] text) { crypt(Cipher.ENCRYPT_MODE, text, text); }
	void encrypt(int[] from, int[] to) { crypt(Cipher.ENCRYPT_MODE, from, to); }
	void encrypt(int[] text) { crypt(Cipher.ENCRYPT_MODE, text, text); }
	void encrypt(long[] from, long[] to) { crypt(Cipher.ENCRYPT_MODE, from, to); }
	void encrypt(long[] text) { crypt(Cipher.ENCRYPT_MODE, text, text); }
	void decrypt(byte[] from, byte[] to) { crypt(Cipher.DECRYPT_MODE, from, to); }
	void decrypt(byte[] text) { crypt(Cipher.DECRYPT_MODE, text, text); }
	void decrypt(int[] from, int[] to) { crypt(Cipher.DECRYPT_MODE, from, to); }
	void decrypt(int[] text) { crypt(Cipher.DECRYPT_MODE, text, text); }
	void decrypt(long[] from, long[] to) { crypt(Cipher.DECRYPT_MODE, from, to); }
	void decrypt(long[] text) { crypt(Cipher.DECRYPT_MODE, text, text); }
}
