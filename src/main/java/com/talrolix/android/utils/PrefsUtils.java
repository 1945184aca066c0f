/*
 * Reads and writes single string and boolean values in SharedPreferences, by default in a file
 * named after the app's package and optionally in a named file. The readers return "" or false
 * when the context is null or the key is absent. The writers use the context without a null check
 * and commit each change synchronously.
 */
package com.talrolix.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {

    public static String getStringPref(Context context,String name) {
            String path = "";
            if (context != null) {
                    // Mode 0 is MODE_PRIVATE, so only this app can read the file.
                    SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), 0);
                    path = settings.getString(name, "");
            }
            return path;
    }

	public static String getStringPrefIn(Context context,String PrefsName,String name) {
		String path = "";
		if (context != null) {
			SharedPreferences settings = context.getSharedPreferences(PrefsName, 0);
			path = settings.getString(name, "");
		}
		return path;
	}

	public static void putStringPrefIn(Context context,String PrefsName, String key, String value){
		SharedPreferences sharedPreferences = context.getSharedPreferences(PrefsName, 0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		// commit() writes to disk before returning, and its boolean result is ignored, so the
		// caller does not learn of a failed write.
		editor.commit();
	}

    public static void putBooleanPref(Context context, String key, boolean value){
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(key, value);
            editor.commit();
    }
    
    public static void putStringPref(Context context, String name,String key){
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The parameter called name is used as the key, and the one called key is the value
            // that gets stored.
            editor.putString(name, key);
            editor.commit();
    }
    

    
    public static boolean getBooleanPref(Context context, String key) {
            boolean pref = false;
            if (context != null) {
                    SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), 0);
                    pref = settings.getBoolean(key, false);
            }
            return pref;
    }
}
