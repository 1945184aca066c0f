/*
 * String helpers for lenient number parsing with fallbacks, padding, extracting text between
 * markers, character replacement, null-tolerant concatenation and masking of phone and ID numbers,
 * plus constants for illegal file name characters and a URL regular expression.
 */
package com.talrolix.android.util;

public class StringUtils {

	private static final char[] DIGITS = "1234567890".toCharArray();
	private static char[] ALPHANUMERIC_CHARS = "0123456789abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"
			.toCharArray();
	// 文件名称 禁止字符
	public static final char[] ILLEGAL_FILENAME_CHARS = { '?', '\\', ':', '*', '?', '"', '<', '>',
			'|', '/', ' ' };
	// 查找其中的URL
	public static String URL_PATTERN = "(http:|https:)//[A-Za-z0-9\\._\\?%&+\\-=/#!]*";

	/**
	 * 待string转化为int
	 * @param objValue
	 * @param defaultValue
	 * @return
	 */
	public static int toIntOrDefault(Object objValue, int defaultValue) {
		int iRet = defaultValue;
		// Surrounding whitespace is trimmed first; any failure, including a null objValue or a
		// value outside int range, leaves defaultValue.
		try {
			iRet = Integer.parseInt(objValue.toString().trim());
		} catch (Exception e) {
		}
		return iRet;
	}

	public static int toInt(String sValue) {
		// Returns -1 when parsing fails, the same value a parsed "-1" yields.
		return toIntOrDefault(sValue, -1);
	}

	public static long toLongOrDefault(String sValue, long defaultValue) {
		long lRet = defaultValue;
		try {
			lRet = Long.parseLong(sValue.trim());
		} catch (Exception e) {
		}
		return lRet;
	}

	public static long toLong(String sValue) {
		return toLongOrDefault(sValue, -1);
	}

	public static String padLeft(String strSrc, int iLen, char cRight) {
		if (null == strSrc) {
			return null;
		} else if (strSrc.length() < iLen) {
			String strRight = "";
			// Appends cRight after strSrc until the length reaches iLen, so padLeft("", 3) gives
			// "000"; strings already that long come back as they are.
			for (int i = 0; i < iLen - strSrc.length(); i++) {
				strRight += cRight;
			}
			return strSrc + strRight;
		}
		return strSrc;
	}

	public static String padLeft(String length, int iLen) {
		return padLeft(length, iLen, '0');
	}

	public static String substringBetween(String src, String prex, String sufx) {
		// Newlines are stripped before searching, and the suffix is searched only after the end of
		// the prefix: src "a[b]c" with prex "[" and sufx "]" gives "b", and a missing marker gives
		// null.
		src = src.replace("\n", "");
		String startFlag = prex;
		String endFlag = sufx;

		int i = src.indexOf(startFlag);
		if (i != -1) {
			int j = src.indexOf(endFlag, i + prex.length());
			if (j != -1) {
				return src.substring(i + prex.length(), j);
			}
		}

		return null;
	}

	/**
	 * 替换指定字符组
	 * @return
	 */
	public static String replaceChars(String input, char[] chars, char cUnLegel) {

		String strRet = input;

		for (int i = 0; i < chars.length; i++) {
			strRet = strRet.replace(chars[i], cUnLegel);
		}
		return strRet;
	}

	public static String concat(Object... arrayObj) {
		if (null == arrayObj || arrayObj.length < 1) {
			return "";
		}

		StringBuffer sb = new StringBuffer();
		for (Object o : arrayObj) {
			// Null elements contribute nothing, so concat("a", null, "b") gives "ab".
			sb.append(null == o ? "" : o.toString());
		}

		return sb.toString();
	}

	/**
	 * 手机号码脱敏
	 * @param sPhone
	 * @return
	 */
	public static String maskPhone(String sPhone){
		String strRet=sPhone;
		// Only 11-character input is masked, keeping the first 3 and last 4 characters:
		// 12345678901 becomes 123****8901; sPhone must not be null because its length is read
		// first.
		if (11 == sPhone.length()) {
			String strPre=sPhone.substring(0, 3);
			String strEnd=sPhone.substring(7, 11);
			strRet=strPre+"****"+strEnd;
		}
		return strRet;
	}
	
	public static String maskIdCard(String sIdCard){
		String strRet=sIdCard;
		if (null==sIdCard || sIdCard.length() <= 8 ) {
			return strRet;
		}
		// The four characters before the last four are replaced, so the length is kept:
		// ABCDEFGHIJKL becomes ABCD****IJKL, while null or inputs of 8 or fewer characters are
		// returned unmasked.
		String strPre=sIdCard.substring(0,sIdCard.length()-8);
		String strEnd=sIdCard.substring(sIdCard.length()-4, sIdCard.length());
		strRet=strPre+"****"+strEnd;
		return strRet;
	}
}
