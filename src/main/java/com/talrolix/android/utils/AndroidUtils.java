/*
 * Static helpers that read platform and package details, load text and properties from the app's
 * assets, and start system activities for sharing, SMS and dialing. The methods keep no state and
 * do not call each other. The asset readers open a stream from the AssetManager, read all of it
 * and close it. Most methods print a caught exception and return a fallback such as null, 0 or -1
 * instead of throwing.
 */
package com.talrolix.android.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 与 Android 系统集成的一些工具方法
 */
public class AndroidUtils {

	/**
	 * 获取 当前平台 sdk 版本号。
	 */
	public static int getSdkVersion (){
		// The API level comes from Build.VERSION.SDK_INT; the 0 default is returned only if the
		// catch branch runs.
		int version = 0;  
		try {  
			version = Build.VERSION.SDK_INT;  
		} catch (NumberFormatException e) {  
			e.printStackTrace();
		}  
		return version;
	}//end of method getSdkVersion

	/**
	 * 获取 android id
	 * */
	public static String getAndroidId(Context context){
		// Reads the ANDROID_ID entry from the secure settings table through the context's content
		// resolver, so the context must be non-null.
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}//end of method getAndroidId

	/**
	 * 获取 assets 目录下的 properties 配置文件的某个属性值。
	 * 
	 * @param context
	 * @param fileName
	 * @param key 
	 */
	public static String getAssetProperty (Context context, String fileName, String key){
		String value = null;
		Properties props = new Properties();
		AssetManager assetManager = context.getAssets();
		// An IOException, such as a missing asset, is printed and leaves value null, so a null
		// result means either a read failure or a key that is absent from the file.
		try {
			InputStream in = assetManager.open(fileName);
			// The inner finally closes the stream even when parsing throws, before the outer catch
			// handles the error.
			try {
				props.load(in);
			} finally {
				in.close();
			}
			value = (String) props.getProperty(key);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return value;
	}//end of method getAssetProperty
	
	/**
	 * 读取 assets 目录下的 文本文件。
	 * 
	 * @param fileName 、 assets 中 文本文件的文件名，比如：agreement.txt
	 */
	static public String readAssetText (Resources resources, String fileName){
		String text = null;
		
		try{
			// The asset is copied one byte at a time into memory and then decoded as UTF-8 in one
			// step, so multibyte characters are never split between reads.
			InputStream inputStream = resources.getAssets().open(fileName); 
			
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			int number = -1;
			while ((number = inputStream.read())!=-1){
				byteArrayOutputStream.write(number);
			}
			byte[] data = byteArrayOutputStream.toByteArray();
			byteArrayOutputStream.close();
			inputStream.close();
			text = new String(data, "UTF-8");
			//将 windows 格式(\r\n)的换行统一为 \n
			text = text.replaceAll("\\r\\n", "\n");
			
		}catch(Exception e){
			// Any exception, including a missing asset or a decoding error, is printed and leaves
			// text null.
			e.printStackTrace();
		}
		
		return text;
	}//end of method readAssetText
	
	/**
	 * 加载 assets 下的 *.properties文件
	 * 
	 * @param context
	 */
	public static Properties loadAssetProperties (Context context, String fileName){
		// Unlike getAssetProperty, a read failure returns null instead of an empty Properties,
		// while an empty file yields an empty Properties object.
		Properties properties = new Properties();
		AssetManager assetManager = context.getAssets();
		try {
			InputStream in = assetManager.open(fileName);
			try {
				properties.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return properties;
	}//end of method loadAssetProperties
	
	/**
	 * 调用系统分享方法分享字符串
	 * @param context
	 * @param subject
	 * @param text
	 * @param title
	 */
	public static void shareText(Context context,String subject,String text,String title){
		// Sends the subject and body as plain text through a chooser headed by title, so the user
		// picks the receiving app each time.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain"); // 纯文本
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);

		intent.putExtra(Intent.EXTRA_TEXT, text);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(Intent.createChooser(intent, title));
	}
	
	/**
	 * 获取	AndroidManifest.xml文件中的 meta-data 信息
	 * @param context
	 * @param key
	 */
	public static Object getMetaData(Context context,String key){
		// A null context, a failed package lookup or an absent meta-data bundle all fall through
		// to null; otherwise whatever object is stored under key is returned, and the caller must
		// cast it.
		if(context !=null){
			try {
				// GET_META_DATA is needed here, because without it the platform leaves metaData
				// null.
				ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				if(appInfo!=null ){
					Bundle data = appInfo.metaData;
					if(data!=null)return data.get(key);
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

    /**
     * Both getters return the device maker and model strings directly from Build.
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
    public static String getModel(){
        return Build.MODEL;
    }

	public static void sendSms(Context context, String mobile, String message) {
		// An smsto: URI with ACTION_SENDTO opens a messaging app addressed to mobile, and the
		// sms_body extra prefills message; the user still has to send it.
		Uri uri = Uri.parse("smsto:"+mobile);
		Intent sendIntent = new Intent(Intent.ACTION_SENDTO,uri);
		sendIntent.putExtra("sms_body", message);
		context.startActivity(sendIntent);
	}

	/**
	 * 获取指定包的 versionCode，packageName 为 null 时取当前应用；失败返回 -1
	 */
	public static int getVersionCode(Context context, String packageName){
		int version = -1;
		try {
			PackageInfo packageInfo = null;
			// Both branches pass the same flag and differ only in the package name; a
			// NameNotFoundException from either one is caught by the broad catch below.
			if(packageName != null)
				packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
			else
				packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			version = packageInfo.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * 获取指定包的 versionName，packageName 为 null 时取当前应用；失败返回 null
	 */
	public static String getVersionName(Context context, String packageName){
		String version = null;
		try {
			PackageInfo packageInfo = null;
			// This mirrors getVersionCode but reads the display string versionName, which can
			// itself be null if the package declares none.
			if(packageName != null)
			packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
			else
				packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			version = packageInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * 打开拨号界面并填入号码
	 */
	public static void dialNumber(Context context, String phone) {
		// ACTION_DIAL only opens the dialer with the number filled in, e.g. "tel:123", so the user
		// must press call.
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:"+phone));
		context.startActivity(intent);
	}

}//end of class
