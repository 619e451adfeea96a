/*
 * Turns Base64 ciphertext into text. It decodes the bytes and decrypts them with PKCS5 padding,
 * using a key derived from two joined string literals and an IV that is the same for every call.
 */
package com.fenvodor.ninjanosentoo;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StringDecryptor {
	// Decrypts a Base64-encoded AES/CBC string; returns null on failure
	static String decrypt(final String arg) {
		// Decoding happens outside the try, so an IllegalArgumentException from malformed Base64
		// reaches the caller instead of producing null.
		final byte[] initkey = Base64.decode(arg, Base64.DEFAULT);
		String decriptedarg = null;
		try {
			final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			final MessageDigest sha;
			sha = MessageDigest.getInstance("SHA-1");
			// SHA-1 yields 20 bytes and copyOf keeps the first 16, giving a 128-bit AES key;
			// getBytes() uses the platform default charset.
			final byte[] key_hash = Arrays.copyOf(sha.digest(("KEY_PART_ONE_PLACEHOLDER" + "KEY_PART_TWO_PLACEHOLDER").getBytes()), 16);
			final byte[] padding = new byte[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
			final SecretKeySpec keyspec = new SecretKeySpec(key_hash, "AES");
			final IvParameterSpec ivsp = new IvParameterSpec(padding);
			cipher.init(Cipher.DECRYPT_MODE, keyspec,ivsp);
			cipher.getOutputSize(initkey.length);
			// A wrong key or corrupt input surfaces here as BadPaddingException or
			// IllegalBlockSizeException, which the catch turns into a null return.
			final byte[] result = cipher.doFinal(initkey);
			decriptedarg = new String(result);
		} catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e1) {}
		return decriptedarg;
	}
}
