/*
 * Returns the lowercase hex MD5 of the input's UTF-8 bytes; if the algorithm or encoding is
 * unavailable the error is printed and an empty string is returned.
 */
package com.talrolix.android.crypto;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

	public static String md5(String input) {

		String result = "";

		try {

			MessageDigest digester = MessageDigest.getInstance("MD5");

			byte[] tmp = digester.digest(input.getBytes("UTF-8"));

			for (int i = 0; i < tmp.length; i++) {
				// Adding 0x100 forces three hex digits and substring(1) keeps the last two, so
				// byte 0x0A gives "10a" and then "0a".
				result += Integer.toHexString((0x000000FF & tmp[i]) + 0x100)
						.substring(1);
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return result;
	}

}
