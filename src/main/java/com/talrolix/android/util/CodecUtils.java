/*
 * Static helpers that re-decode a string's bytes under another charset and convert between byte
 * arrays and single-line Base64 text using Android's Base64 class.
 */
package com.talrolix.android.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class CodecUtils {

	private static final char[] BASE62_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
			.toCharArray();

	public static String toUtf8(String text) throws UnsupportedEncodingException {
		return convertCharset(text, "UTF-8");
	}

	/**
	 * Null input gives null; otherwise the text is encoded with the platform default charset and
	 * those bytes are decoded as toCharset, so the result changes whenever the two charsets
	 * disagree.
	 */
	public static String convertCharset(String originText, String toCharset) throws UnsupportedEncodingException {
		String newText = null;
		if (originText != null) {
			byte[] b = originText.getBytes();
			newText = new String(b, toCharset);
		}
		return newText;
	}

	public static String encodeBase64(byte[] b) {
		// NO_WRAP keeps the output on one line, matching the flag decodeBase64 uses.
		return Base64.encodeToString(b, Base64.NO_WRAP);
	}

	public static byte[] decodeBase64(String textBase64) {
		return Base64.decode(textBase64, Base64.NO_WRAP);
	}
}
