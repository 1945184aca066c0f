/*
 * Cuts the birth date out of an ID number; input shorter than 14 characters gives null.
 */
package com.talrolix.android.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证号工具
 */
public class IdCardUtils {

	/**
	 * @return 18位身份证号第7-14位的出生日期，无法解析时为 null
	 */
	public static Date parseBirthday(String idCard) {
		if (idCard == null || idCard.length() < 14) {
			return null;
		}
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
			// Strict parsing rejects an impossible month or day instead of rolling it over.
			format.setLenient(false);
			return format.parse(idCard.substring(6, 14));
		} catch (ParseException e) {
			return null;
		}
	}
}
