/*
 * Static logging front end over android.util.Log. Each debug, info, warn and error overload passes
 * a fixed number (1, 2, 3, 4) to isLoggable and drops null messages. The tag is the runtime class
 * name of a Context, the simple name of a Class, or a given string.
 */
package com.talrolix.android.util2;

import android.content.Context;
import android.util.Log;

/**
 * 打印日志的简单工具类
 */
public final class Logger {
	/**
	 * When false, isLoggable rejects every call.
	 */
	private static  boolean enabled = true;
	
	private static LogLevel level = LogLevel.DEBUG;
	
	private static int minLevel;
	
	static{
		// Maps the configured level to the same numbers the logging methods pass in.
		switch (level) {
		case DEBUG:
			minLevel=1;
			break;
		case INFO:
			minLevel=2;
			break;
		case WARN:
			minLevel=3;
			break;
		case ERROR:
			minLevel=4;
			break;
		}
		minLevel=-1;
	}
	
	public static void debug (Context context, String msg){
		// For a Context the tag is its runtime class, such as the calling Activity subclass.
		if (isLoggable(1)&&msg!=null)
			Log.d(context.getClass().getSimpleName(), msg);
	}
	public static void debug (Class<?> clazz, String msg){
		if (isLoggable(1)&&msg!=null)
			Log.d(clazz.getSimpleName(), msg);
	}
	
	public static void debug (String tag, String msg){
		if (isLoggable(1)&&msg!=null)
			Log.d(tag,msg);
	}

	public static void info(Context context, String msg) {
		if (isLoggable(2)&&msg!=null)
			Log.i(context.getClass().getSimpleName(), msg);
		
	}
	public static void info(Class<?> clazz, String msg) {
		if (isLoggable(2)&&msg!=null)
			Log.i(clazz.getSimpleName(), msg);
		
	}
	public static void info(String tag, String msg) {
		if (isLoggable(2)&&msg!=null)
			Log.i(tag,msg);
	}
	
	public static void error(Context context, String msg) {
		if (isLoggable(4)&&msg!=null)
			Log.e(context.getClass().getSimpleName(), msg);
	}
	public static void error(Class<?> clazz, String msg) {
		if (isLoggable(4)&&msg!=null)
			Log.e(clazz.getSimpleName(), msg);
	}
	public static void error(String tag, String msg){
		if (isLoggable(4)&&msg!=null)
			Log.e(tag, msg);
	}
	
	public static void warn(Context context, String msg) {
		if (isLoggable(3)&&msg!=null)
			Log.w(context.getClass().getSimpleName(), msg);
	}
	public static void warn(Class<?> clazz, String msg) {
		if (isLoggable(3)&&msg!=null)
			Log.w(clazz.getSimpleName(), msg);
	}
	public static void warn(String tag,String msg){
		if (isLoggable(3)&&msg!=null)
			Log.w(tag, msg);
	}
	
	/**
	 * Passes when enabled and the call's number is at least minLevel: with minLevel 3, warn (3)
	 * and error (4) print but debug and info do not.
	 */
	private static boolean isLoggable(int level){
		return enabled&&level>=minLevel;
	}
}
