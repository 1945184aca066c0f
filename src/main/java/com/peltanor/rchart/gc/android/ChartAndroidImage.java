/*
 * Wraps an Android Bitmap that is either created blank at a size or decoded from an asset path, a
 * file path, an InputStream or a given Bitmap, and hands out ChartAndroidGraphics that draw into
 * it through a new Canvas. A failed or unsupported source leaves the bitmap null, in which case
 * getGraphics returns null and width and height report 1.
 */
package com.peltanor.rchart.gc.android;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Log;

import com.peltanor.rchart.android.ChartPanel;
import com.peltanor.rchart.gc.ChartColor;
import com.peltanor.rchart.gc.ChartGraphics;
import com.peltanor.rchart.gc.ChartImage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ChartAndroidImage extends ChartImage {

	private Bitmap image = null;

	/**
	 * Shared by all instances: when it is set before a String source is given, the string is
	 * opened as an asset, otherwise it is read as a file path.
	 */
	public static AssetManager assets;
	

	public ChartAndroidImage(int width, int height) {

		// Android Image
		image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

	}

	public ChartAndroidImage(int width, int height, ChartColor color) {

		image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

		// Meter la lógica del fill aqui cuando se sepa hacer.

	}

	public ChartAndroidImage(Object source) {
		
		if( source instanceof String )
		{
			if(assets!=null)
				try{
					InputStream  ins = assets.open((String) source);
					image =  BitmapFactory.decodeStream(ins);
					ins.close();
				}catch(IOException e)
				{
					// The error is logged and the bitmap stays null.
					Log.e(ChartPanel.TAG, "Cannot open file "+ source, e);
				}
			else
				image = BitmapFactory.decodeFile((String) source);
				
		}
		else if(source instanceof InputStream)
			image = BitmapFactory.decodeStream((InputStream) source);
		else if(source instanceof Bitmap)
			image = (Bitmap) source;

	}

	@Override
	public ChartGraphics getGraphics() {

		return image == null ? null : new ChartAndroidGraphics(new Canvas(image));

	}

	/**
	 * The new Canvas is turned by angulo degrees about (x, y), so everything drawn through the
	 * returned graphics is rotated; getGraphics() starts unrotated on each call.
	 */
	@Override
	public ChartGraphics getGraphics(int angulo, int x, int y) {

		if ( image == null)
			return null;
		Canvas canvas = new Canvas(image);
		canvas.rotate(angulo, x,y);

		return new ChartAndroidGraphics(canvas);
		
	}

	@Override
	public int getHeight() {
	
		return image == null ? 1 : image.getHeight();
		
	}

	public Bitmap getImage() {
		return image;

	}

	@Override
	public int getWidth() {
		return image == null ? 1 : image.getWidth();
   	}
	
	@Override
	public boolean saveToStream(String format, OutputStream stream)
	{
		return false;
		
	}
	
	
	
}
