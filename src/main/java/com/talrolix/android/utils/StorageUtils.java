package com.talrolix.android.utils;

import android.content.Context;
import android.os.Environment;

public class StorageUtils {
	
	public static final String externalStorageDir;
	
	static {
		// Read once at class load, so the path is fixed for the process. The methods below only
		// build paths and create no directories.
		externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
	}
	
	/** 
	 * 得到 App 的 SDCARD storage Path
	 * @param context 		当前 App 的上下文
	 * @return String
	 * */
	public static String getAppRootPath(Context context){
		if(context==null || externalStorageDir==null) return null;
		return externalStorageDir + "/" + context.getPackageName();
	}
	/** 
	 * 得到 App 的 <SDCARD storage Path>/image
	 * @param context 		当前 App 的上下文
	 * @return String
	 * */
	public static String getImageDirPath(Context context){
		if(context == null || externalStorageDir==null) return null;
		return externalStorageDir + "/" + context.getPackageName() + "/image";
	}

}
