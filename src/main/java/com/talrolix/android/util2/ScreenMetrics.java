/*
 * Holds the screen size and density in static fields that readMetrics fills from an Activity's
 * default display. Getters return 0 until readMetrics or the setters run, and the values stay as
 * read until the next call.
 */
package com.talrolix.android.util2;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenMetrics {
	private static float density;
	private static int screenWidth;
	private static int screenHeight;
	private static int densityDpi;

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static void setDensity(float density) {
		ScreenMetrics.density = density;
	}

	public static void setScreenWidth(int screenWidth) {
		ScreenMetrics.screenWidth = screenWidth;
	}
	
	public static void readMetrics(Activity activity){
		DisplayMetrics dm = new DisplayMetrics();      
		// getMetrics fills dm with the display's values at this moment, so a later size change
		// needs another readMetrics call.
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm); 
		// Sizes are in pixels; densityDpi is dots per inch and density its scale factor.
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		int densityDpi = dm.densityDpi;
		float density = dm.density;      
		float scaledDensity = dm.scaledDensity;
		setDensity(density);
		setScreenWidth(screenWidth);
		setScreenHeight(screenHeight);
		setDensityDpi(densityDpi);
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	public static void setScreenHeight(int screenHeight) {
		ScreenMetrics.screenHeight = screenHeight;
	}

	public static int getDensityDpi() {
		return densityDpi;
	}

	public static void setDensityDpi(int densityDpi) {
		ScreenMetrics.densityDpi = densityDpi;
	}
}
