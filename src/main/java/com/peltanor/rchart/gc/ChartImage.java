package com.peltanor.rchart.gc;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** 
 * Provides platform specific image methods. 
 * But they are platform specific so getImage must be used
 * to get a ChartImage instance.
 *  
 * Some features are not available on all platforms
 */

public abstract class ChartImage {
	
	/**
	 * Frees system resources such as graphic context.
	 *
	 */
	public void dispose() {
		
	}
	
	/**
	 * Constructs a ChartGraphics instance with the raw image object.
	 * But it might not work in some platforms
	 */
	public ChartGraphics getGraphics() {
		// The base class returns null. Callers must handle null where a platform gives no graphics
		// context.
		return null;
	}
	
	
	/**
	 * Constructs a ChartGraphics instance with the raw image object.
	 * But it might not work in some platforms.
	 * width, height and renderingHint are ignored.
	 */
	public ChartGraphics getGraphics(int width, int height, int renderingHint) {
		return null;
	}
	
	/**
	 * Returns the image height
	 * 
	 */
	public int getHeight() {
		return 0;
	}

	/**
	 * Returns the image width
	 * 
	 */
	public int getWidth() {
		return 0;
	}


	/**
	 * Saves the image with specified type on a file
	 * 
	 */
	public boolean saveToFile(String type, String filePath) throws FileNotFoundException {
		// FileNotFoundException is thrown before any save when the file cannot be opened.
		FileOutputStream out = new FileOutputStream(filePath);
		boolean saved = false;
		try {
			saved = saveToStream(type, out);
		} finally {
			try {
				out.close();
			} catch (IOException e) {
				saved = false;
			}
		}
		return saved;
	}

	/**
	 * Saves the image with specified type on a stream.
	 * 
	 */
	public boolean saveToStream(String type, OutputStream out) {
		// The base class writes nothing and returns false. Subclasses override this to support
		// saving.
		return false;
	}





}
