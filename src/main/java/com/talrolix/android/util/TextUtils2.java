/*
 * Static string checks: each returns false for null, except isEmpty, which returns true. Several
 * differently named methods just delegate to isEmail, isValidPhone or isValidIdCard, and every
 * pattern must match the whole string.
 */
package com.talrolix.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

/**
 * 文本校验：空串、数字、字母数字、邮箱、手机号、18位身份证号
 */
public class TextUtils2 {

	private static final Pattern NUMERIC = Pattern.compile("[0-9]+");

	private static final Pattern LETTER_OR_DIGIT = Pattern.compile("[A-Za-z0-9]+");

	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	/**
	 * Eleven digits starting with 1, the second digit one of 3, 4, 5, 7 or 8.
	 */
	private static final Pattern PHONE = Pattern.compile("^1[34578]\\d{9}$");

	private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[0-9Xx]$");

	private static final int[] ID_WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };

	private static final String ID_CHECK_CODES = "10X98765432";

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNumeric(String str) {
		return str != null && NUMERIC.matcher(str).matches();
	}

	public static boolean isLetterOrDigit(String str) {
		return str != null && LETTER_OR_DIGIT.matcher(str).matches();
	}

	public static boolean isEmail(String str) {
		return str != null && EMAIL.matcher(str).matches();
	}

	public static boolean isValidEmail(String str) {
		return isEmail(str);
	}

	public static boolean isValidPhone(String str) {
		return str != null && PHONE.matcher(str).matches();
	}

	public static boolean checkPhone(String str) {
		return isValidPhone(str);
	}

	/**
	 * 18位身份证号：前17位数字，出生日期有效，末位校验码正确
	 */
	public static boolean isValidIdCard(String str) {
		// The pattern admits only digits in the first 17 places, so the arithmetic below sees
		// values 0 to 9; the last character may be x or X.
		if (str == null || !ID_CARD.matcher(str).matches()) {
			return false;
		}
		// Non-lenient parsing of characters 6 to 13 rejects impossible dates such as month 13
		// instead of rolling them over.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		format.setLenient(false);
		try {
			format.parse(str.substring(6, 14));
		} catch (ParseException e) {
			return false;
		}
		// Each of the 17 digits times its weight is summed; the remainder mod 11 indexes
		// ID_CHECK_CODES, so a remainder of 2 requires a final X.
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (str.charAt(i) - '0') * ID_WEIGHTS[i];
		}
		return ID_CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(str.charAt(17));
	}

	public static boolean isIdCardNo(String str) {
		return isValidIdCard(str);
	}

	public static boolean isIdCardNumber(String str) {
		return isValidIdCard(str);
	}

	public static boolean checkIdCard(String str) {
		return isValidIdCard(str);
	}

	public static boolean isValidCertiCode(String str) {
		return isValidIdCard(str);
	}
}
