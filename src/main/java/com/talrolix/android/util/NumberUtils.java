/*
 * Rounds or truncates doubles to a number of decimal places and formats them with a fixed count of
 * digits after the point.
 */
package com.talrolix.android.util;

import java.text.DecimalFormat;

public class NumberUtils {

	/** 截断或四舍五入 */
	private static double roundOrTruncate(double dAmount, int decimalPlaces, boolean isRoundOrTruncate) {
		// Scales by 10^decimalPlaces: truncating 1.239 to 2 places gives 123.9, cast to 123, then
		// 1.23; rounding 1.236 gives Math.round(123.6) = 124, then 1.24. The long cast truncates
		// toward zero.
		long roundValue = (long) Math.pow(10, decimalPlaces);
		// 截断
		if (isRoundOrTruncate) {
			double dcuted = (long) (dAmount * roundValue);
			dAmount = dcuted / roundValue;
		} else {
			long dcuted = Math.round((double) dAmount * (double) roundValue);
			dAmount = (double) dcuted / roundValue;
		}
		return dAmount;
	}

	/**
	 * 格式化小数
	 * @param dNumber
	 * @param decimalPlaces
	 * @return
	 */
	public static String formatDecimal(double dNumber, int decimalPlaces) {
		dNumber = NumberUtils.round(dNumber, decimalPlaces);
		String strFormat = "0";
		if (decimalPlaces > 0) {
			// padLeft fills the empty string with '0' up to decimalPlaces characters, so 2 places
			// give the pattern 0.00.
			strFormat += "." + StringUtils.padLeft("", decimalPlaces);
		}
		DecimalFormat myformat = new DecimalFormat(strFormat);
		return myformat.format(dNumber);
	}

	/**
	 * 四舍五入小数
	 * @param dAmount
	 * @param decimalPlaces
	 * @return
	 */
	public static double round(double dAmount, int decimalPlaces) {
		return roundOrTruncate(dAmount, decimalPlaces, false);
	}
}
