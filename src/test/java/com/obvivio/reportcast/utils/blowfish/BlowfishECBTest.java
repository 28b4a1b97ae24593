/*
 * Round-trips a string through BlowfishECB.instance(). It also checks that encryptAnyString turns
 * a 6-byte password into one 8-byte block. decrypt(byte[]) must restore that block in place,
 * because its return value is ignored, and the two padding bytes must be zero.
 */
package com.obvivio.reportcast.utils.blowfish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class BlowfishECBTest {

	@Test
	public void encryptThenDecryptGivesTheTextBack() {
		BlowfishECB bf = BlowfishECB.instance();
		String text = "s3cret p\u00e4ssword";
		String cipher = bf.encrypt(text);
		assertNotEquals(text, cipher);
		assertEquals(text, bf.decrypt(cipher));

		byte[] password = "secret".getBytes(StandardCharsets.UTF_8);
		byte[] block = bf.encryptAnyString(password);
		assertEquals(8, block.length);
		bf.decrypt(block);
		assertArrayEquals(Arrays.copyOf(password, 8), block);
	}
}
