/*
 * Encrypts text to a Base64 string and back with Triple DES in CBC mode with PKCS5 padding. Both
 * methods derive the key the same way and use the same eight-byte IV, so decrypt reverses only
 * output that encrypt made with the same key string.
 */
package com.talrolix.android.crypto;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import com.talrolix.android.util.CodecUtils;

/**
 * triple des对称加密
 */
public class TripleDesCipher {
	/**
	 * <pre>
	 * 加密
	 * </pre>
	 */
	public static String encrypt(String text, String key)
			throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		// key.getBytes() uses the platform default charset, and DESedeKeySpec reads the first 24
		// bytes, so a shorter key throws InvalidKeyException and anything past byte 24 is ignored.
		DESedeKeySpec dks = new DESedeKeySpec(key.getBytes());
		SecretKeyFactory skf = SecretKeyFactory.getInstance("DESede");
		SecretKey s = skf.generateSecret(dks); 
		Cipher c = Cipher.getInstance("DESede/CBC/PKCS5Padding");
		c.init(Cipher.ENCRYPT_MODE, s, new IvParameterSpec("01234567".getBytes()));
		// Padding rounds up to the next multiple of eight bytes: 5 text bytes give 8 cipher bytes,
		// and 8 give 16.
		byte[] b = c.doFinal(text.getBytes("utf-8"));
		return CodecUtils.encodeBase64(b);
	}

	/**
	 * <pre>
	 * 解密
	 * </pre>
	 */
	public static String decrypt(String text, String key)
			throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		DESedeKeySpec dks = new DESedeKeySpec(key.getBytes());
		SecretKeyFactory skf = SecretKeyFactory.getInstance("DESede");
		SecretKey s = skf.generateSecret(dks);
		Cipher c = Cipher.getInstance("DESede/CBC/PKCS5Padding");
		c.init(Cipher.DECRYPT_MODE, s, new IvParameterSpec("01234567".getBytes()));
		// A wrong key or altered text usually fails here with BadPaddingException rather than
		// returning garbage.
		byte[] b = c.doFinal(CodecUtils.decodeBase64(text));
		return new String(b, "utf-8");
	}
}
