/*
 * Static date helpers built on Calendar and SimpleDateFormat: computing an age, building dates
 * from one-based months, parsing and formatting with default patterns, and shifting dates by
 * years, months or days. Each call creates its own SimpleDateFormat or Calendar, so no formatter
 * state is shared between calls.
 */
package com.talrolix.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

	public static String TIME_FORMAT = "HH:mm:ss";
	public static String DATE_FORMAT = "yyyy-MM-dd";
	public static String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Starts from the difference in years and subtracts one when the month and day of nowDay come
	 * before those of birtday, each encoded as month*100+day; a birthday on June 15 (month index
	 * 5, key 515) checked on March 10 (key 210) gives 210 < 515, so one is subtracted. A null
	 * nowDay means the current time.
	 */
	@SuppressWarnings("deprecation")
	public static int getAge(Date birtday, Date nowDay) {
		if (null == nowDay) {
			nowDay = new Date(System.currentTimeMillis());
		}
		int age = nowDay.getYear() - birtday.getYear();

		if (nowDay.getMonth() * 100 + nowDay.getDate() < birtday.getMonth() * 100 + birtday.getDate()) {// 今年生日未到
			age -= 1;
		}

		return age;
	}

	public static String formatDate(Date nowDate) {
		// Passes a null pattern, so the yyyy-MM-dd default applies and a null date yields null.
		return formatDateOrDefault(nowDate, null);
	}

	public static String formatDate(Date date, String pattern) {
		// Formats with Locale.CHINESE, while the other formatting and parsing methods here use the
		// default locale.
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINESE);
		String str = sdf.format(date);
		return str;
	}

	public static Date createDate(int year, int month, int day) {
		Date date = createDateTime(year, month, day, 0, 0, 0);
		return date;
	}

	/**
	 * @param year
	 *            Calendar.YEAR
	 * @param month
	 *            1-12 （0-11） Calendar.MONTH
	 * @param day
	 *            Calendar.DAY_OF_MONTH
	 * @param hour
	 *            Calendar.HOUR_OF_DAY
	 * @param min
	 *            Calendar.MINUTE
	 * @param sec
	 *            Calendar.SECOND
	 * @return
	 */
	public static Date createDateTime(int year, int month, int day, int hour, int min, int sec) {
		Calendar cal = Calendar.getInstance();
		// Calendar months are zero-based, so the one-based month is shifted down by one;
		// milliseconds are not set and keep the value taken from the current time by getInstance.
		cal.set(year, month - 1, day, hour, min, sec);
		Date date = cal.getTime();
		return date;
	}

	/**
	 * yyyy-MM-dd
	 * 
	 * @param srcDate
	 * @return
	 * @throws ParseException
	 */
	public static Date parseDate(String srcDate) throws ParseException {
		Date date = srcDate == null ? null : parseDate(srcDate, "yyyy-MM-dd");
		return date;
	}

	public static Date parseDate(String srcDate, String pattern) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		Date date = sdf.parse(srcDate);
		return date;
	}

	public static Date addYears(Date dt, int years) {

		Calendar cal = Calendar.getInstance();
		cal.setTime(dt);
		cal.add(Calendar.YEAR, years);
		Date dateNew = cal.getTime();
		return dateNew;
	}

	public static String formatDateOrDefault(Date date, String pattern) {
		String str;
		if (null == date) {
			str = null;
		} else {
			if (null == pattern) {
				pattern = "yyyy-MM-dd";
			}

			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			str = sdf.format(date);
		}
		return str;
	}

	public static Date addMonths(Date dt, int months) {

		Calendar cal = Calendar.getInstance();
		cal.setTime(dt);
		// Calendar.add clamps the day of month, so adding one month to January 31 lands on the
		// last day of February.
		cal.add(Calendar.MONTH, months);
		Date dateNew = cal.getTime();
		return dateNew;
	}

	public static Date addDays(Date dt, int days) {

		Calendar cal = Calendar.getInstance();
		cal.setTime(dt);
		cal.add(Calendar.DATE, days);
		Date dateNew = cal.getTime();
		return dateNew;
	}
}
