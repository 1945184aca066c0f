package com.peltanor.rchart.gc;

import com.peltanor.rchart.gc.android.ChartAndroidColor;
import com.peltanor.rchart.gc.android.ChartAndroidFont;
import com.peltanor.rchart.gc.android.ChartAndroidGraphics;
import com.peltanor.rchart.gc.android.ChartAndroidImage;

/**
 * Utility class to get the gc.system objects from java objects.
 *
 */


public class GraphicsProvider {

	public static int MODE_AWT_SWING=0;
	public static int MODE_SWT=1;
	public static int MODE_AWT1=2;		
	
	/**
	 * The mode is only stored and returned. The factory methods below always build Android objects
	 * whatever the mode is. The static block switches to MODE_AWT1 when java.version starts with
	 * "1.1".
	 */
	private static int mode = MODE_AWT_SWING;
		
	static {
		//Use AWT 1 mode when running on JDK 1.1
		if (System.getProperty("java.version").indexOf("1.1")==0)
			setMode(MODE_AWT1);
	}
	
	/** 
	 * Creates an instance of an image with the specified size. It's backed by
	 * a device dependent object.
	 * 
 	 * @return ChartImage
	 */
	public static ChartImage createImage(int width, int height){		
		return new ChartAndroidImage(width, height);
	}
	
	public static ChartImage createTransparentImage(int width, int height, ChartColor transparentColor){		
		return new ChartAndroidImage(width, height, transparentColor);
	}
	
	
	/**
	 * Returns a cross platform color.
	 * 
	 */
	public static ChartColor getColor(int red, int green, int blue) {
		return new ChartAndroidColor(red, green, blue);
	}
	
	/**
	 * Returns a cross platform color
	 * @param rgb is a string describing the color
	 * 
	 */
	public static ChartColor getColor(String rgb) {
		return new ChartAndroidColor(rgb);
	}
	
	
	/**
	 * Returns a cross platform color from a java color object
	 * @param color is any color object
	 * 
	 */
	public static ChartColor getColorFromObject(Object color) {
		return new ChartAndroidColor(color);
	}
	
	/**
	 * Returns a cross platform font from font family, style and size.
	 * 
	 */

	public static ChartFont getFont(String fontFamily, int style, int size) {
		return new ChartAndroidFont(fontFamily, style, size);
	}

	/**
	 * Returns a cross platform font from java Font object
	 * 
	 */

	public static ChartFont getFontFromObject(Object font) {
		return new ChartAndroidFont(font);
	}


	
	
	/**
	 * Returns a graphics object from another java graphics object
	 * 
	 * @param gcObject
	 */
	public static ChartGraphics getGraphics(Object gcObject){
		
		// Every object is wrapped as Android graphics. ChartPanel passes its Canvas here.
		return new ChartAndroidGraphics(gcObject);
				
	}
		
	/**
	 * Returns an image from another java image object, or null on failure
	 * 
	 * @param imgObject
	 */
	public static ChartImage getImage(Object imgObject){
		
		// Construction failures are printed and turned into null, so callers must check the
		// result.
		try{
			return new ChartAndroidImage(imgObject);
		}catch (Exception e){
			e.printStackTrace();
		}
		
		return null;
				
	}

	/**
	 * Returns an image from a file, or null on failure
	 * @param filePath
	 */
	public static ChartImage getImageFromFile(String filePath){
		
		try{
			
			// An unreadable or missing file yields null instead of an exception.
			return new ChartAndroidImage(filePath);
		}catch (Exception e){
			e.printStackTrace();
		}
		
		return null;
				
	}

	public static int getMode() {
		return mode;
	}

	public static void setMode(int modeSet) {
		mode = modeSet;
	}
	
	
	/**
	 * Each call starts a new background thread, not the Android UI thread.
	 */
	public static void startUIThread(Runnable r){
		
		Thread t = new Thread(r);
		
		t.start();
	}
	
	
}
