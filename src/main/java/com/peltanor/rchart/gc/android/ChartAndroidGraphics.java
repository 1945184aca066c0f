/*
 * Draws chart primitives onto an Android Canvas given at construction, keeping a current color and
 * font that setColor and setFont replace. Each drawing call builds a fresh Paint from the
 * antialiasing flag and the current color, so a change affects only later calls. A
 * ChartAndroidColor must be set before any line, shape or text is drawn, and text also needs a
 * ChartAndroidFont, since both fields start null and are cast before use.
 */
package com.peltanor.rchart.gc.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.peltanor.rchart.gc.ChartColor;
import com.peltanor.rchart.gc.ChartFont;
import com.peltanor.rchart.gc.ChartGraphics;
import com.peltanor.rchart.gc.ChartImage;

/**
 * Android Graphics object (wrapper of android.graphics.Canvas)
 */

public class ChartAndroidGraphics extends ChartGraphics {

	private Canvas graphics;
	/**
	 * Null until setColor or createFadeArea runs; every stroke, fill and text call reads it.
	 */
	private ChartColor color;
	private ChartFont font = null;
	private boolean antialiasing = true;
	
	public ChartAndroidGraphics(Object graphics){
		
		this.graphics = (Canvas) graphics; 
		
	}
	
	/**
	 * The current color is left as color1 after the call.
	 */
	@Override
	public void createFadeArea(ChartColor color1, ChartColor color2, int x,
			int y, int width, int height, boolean horizontal, boolean antialias) {

		// no gradient: the area is filled with the first color only
		this.setColor(color1);
		this.fillRect(x, y, width, height);

		
	}

	/**
	 * Outlines the arc of the oval bounded by x, y, width and height. Canvas angles start at 3
	 * o'clock and run clockwise, so the -180 shift makes startAngle 0 begin at 9 o'clock;
	 * useCenter false leaves out the radii.
	 */
	@Override
	public void drawArc(int x, int y, int width, int height, int startAngle,
			int arcAngle) {
		Paint paint = new Paint();
		
		paint.setAntiAlias(antialiasing);
		
		paint.setColor(((ChartAndroidColor) color).getColor());
		
		paint.setStyle(Paint.Style.STROKE);
		
		graphics.drawArc(new RectF(x,y,x+width,y+height), startAngle-180, arcAngle, false, paint);
		
	}

	/**
	 * A null chartImage, or one holding no bitmap, draws nothing; otherwise the bitmap's top-left
	 * corner goes at (x, y).
	 */
	@Override
	public void drawImage(ChartImage chartImage, int x, int y) {
		
		if(chartImage!=null){
			Bitmap image = ((ChartAndroidImage) chartImage).getImage();
			if(image != null){
				Paint paint = new Paint();
				graphics.drawBitmap(image, x, y, paint);
			}
		}
		
	}

	/**
	 * Unlike the three-argument form, chartImage is used unchecked, so null throws
	 * NullPointerException; a missing bitmap draws nothing.
	 */
	@Override
	public void drawImage(ChartImage chartImage, int dx1, int dy1, int dx2,
			int dy2, int sx1, int sy1, int sx2, int sy2) {
		
		System.currentTimeMillis();
		
		// Corners are left, top, right, bottom: sx1..sy2 select the source area and dx1..dy2
		// the destination area, not widths and heights.
		Bitmap image = ((ChartAndroidImage) chartImage).getImage();
		
		if(image!=null){
			Paint paint = new Paint();
			graphics.drawBitmap(image, new Rect(sx1,sy1,sx2,sy2), new Rect(dx1,dy1,dx2,dy2), paint);
		}
				
	}

	/**
	 * Stroke width stays at the Paint default of 0, which Android draws as a one-pixel hairline.
	 */
	@Override
	public void drawLine(int x1, int y1, int x2, int y2) {
		Paint paint = new Paint();
		paint.setAntiAlias(antialiasing);
		paint.setColor(((ChartAndroidColor) color).getColor());
		paint.setStyle(Paint.Style.STROKE);
		graphics.drawLine(x1, y1, x2, y2, paint);
		
	}

	@Override
	public void drawPolygon(int[] xPoints, int[] yPoints, int nPoints) {
		
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(antialiasing);
		paint.setColor(((ChartAndroidColor) color).getColor());
		// Draws each edge, then the closing edge back to the first point; nPoints must be at least 1
		// or the closing index is -1.
		for(int i = 1; i < nPoints; i++){
			
			graphics.drawLine(xPoints[i-1], yPoints[i-1], xPoints[i], yPoints[i], paint);
			
		}
		graphics.drawLine(xPoints[0], yPoints[0], xPoints[nPoints-1], yPoints[nPoints-1], paint);
		
	}

	@Override
	public void drawRect(int x, int y, int width, int height) {
		
		super.drawRect(x, y, width, height);
		
	}

	@Override
	public boolean drawRotatedText(ChartFont font, ChartColor color,
			String str, int angle, int x, int y, boolean bold) {
		
		// The text is turned by the given angle about (x, y) with the given color and font.
		// Rotating back restores the canvas for later drawing.
		ChartFont oldFont = this.font;
		ChartColor oldColor = this.color;
		this.font = font;
		this.color = color;
		// Rotation is in degrees, clockwise on screen, about (x, y); drawString reads this.font
		// and this.color, so they must be swapped in before it runs.
		graphics.rotate(angle, x, y);
		
		this.drawString(str, x, y);
		
		graphics.rotate(-angle, x, y);
		this.font = oldFont;
		this.color = oldColor;

		
		return true;
		
	}

	/**
	 * y is the text baseline, not its top. The text size comes from the current ChartAndroidFont,
	 * and with Paint.Style.STROKE the glyph outlines are stroked.
	 */
	@Override
	public void drawString(String text, int x, int y) {
		
		Paint paint = new Paint();
		paint.setAntiAlias(antialiasing);
		paint.setColor(((ChartAndroidColor) color).getColor());	
		paint.setStyle(Paint.Style.STROKE);
		paint.setTypeface(((ChartAndroidFont) font).getFont());
		paint.setTextSize(((ChartAndroidFont) font).getSize());
		graphics.drawText(text, x, y, paint);
		
	}

	@Override
	public void fillArc(int x, int y, int width, int height, int startAngle,
			int arcAngle) {
		Paint paint = new Paint();
		
		paint.setAntiAlias(antialiasing);
		
		paint.setColor(((ChartAndroidColor) color).getColor());
		
		paint.setStyle(Paint.Style.FILL);
		
		// A full 0 to 360 circle is also painted directly as an oval; the wedge path below is
		// drawn in every case.
		if(startAngle == 0 && arcAngle == 360)
		{
			graphics.drawArc(new RectF(x,y,x+width,y+height), startAngle, arcAngle, false, paint);
		}

		int yb = height/2 + y;
		int xb = width/2 + x;
		
		// The wedge starts at the center, arcTo adds a line to the arc's start and sweeps it with
		// the same -180 shift as drawArc, then a line returns to the center; for x=0, y=0,
		// width=100, height=60 the center is (50, 30).
		Path path = new Path();
		path.moveTo(xb, yb);     
		path.arcTo(new RectF(x,y,x+width,y+height), startAngle-180, arcAngle);	       
		path.lineTo(xb, yb);	
		
		graphics.drawPath(path, paint); 
		
	}
	

	
	@Override
	public void fillPolygon(int[] xpoints, int[] ypoints, int npoints) {
		
		Paint paint = new Paint();
		paint.setAntiAlias(antialiasing);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(((ChartAndroidColor) color).getColor());		
		
		// The path runs from the first point through each further point and back; npoints must be
		// at least 1 and no larger than either array, and the fill uses Path's default winding
		// rule.
		Path path = new Path();
	        path.moveTo(xpoints[0],ypoints[0]);     
	        for(int i = 1; i < npoints; i++)
	        	path.lineTo(xpoints[i], ypoints[i]);	        
	        path.lineTo(xpoints[0], ypoints[0]);	
		
		graphics.drawPath(path, paint);
		
	}

	@Override
	public void fillRect(int x, int y, int width, int height) {
		
		Paint paint = new Paint();
		paint.setAntiAlias(antialiasing);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(((ChartAndroidColor) color).getColor());		
		// Corners come from position plus size: x=10, y=20, width=30, height=40 fills (10,20) to
		// (40,60).
		graphics.drawRect(new RectF(x, y,x+width, y+height), paint);
		
	}

	@Override
	public Object getAlphaComposite() {
		
		//TODO Implementar alfa
		
		return null;
	}

	@Override
	public ChartColor getColor() {
		return color;
	}

	@Override
	public ChartFont getFont() {
		return font;
	}

	
	/**
	 * A null font is measured as a serif ChartAndroidFont. Height is |top| + |bottom| of the font
	 * metrics, the extent above and below the baseline, truncated: top -14.2 and bottom 3.6 give
	 * 17.
	 */
	@Override
	public int getFontHeight(ChartFont f)
	{

		Paint paint = new Paint();

		ChartFont fc = f;
		if ( fc == null )
			fc = new ChartAndroidFont(Typeface.SERIF);
		paint.setTypeface(((ChartAndroidFont) fc).getFont());
		paint.setTextSize(((ChartAndroidFont) fc).getSize());
		
		return (int) (Math.abs(paint.getFontMetrics().top)+Math.abs(paint.getFontMetrics().bottom));
			
	}
	
	/**
	 * Each character width is truncated before summing, so three characters of 6.6 pixels give 18
	 * rather than 19.8; an empty string gives 0 and a null one throws NullPointerException.
	 */
	@Override
	public int getFontWidth(ChartFont f, String str)
	{
		Paint paint = new Paint();

		ChartFont fc = f;
		if ( fc == null )
			fc = new ChartAndroidFont(Typeface.SERIF);
		paint.setTypeface(((ChartAndroidFont) fc).getFont());
		paint.setTextSize(((ChartAndroidFont) fc).getSize());

		float [] results = new float[str.length()];
		
		paint.getTextWidths(str, results);
		int width= 0;
		
		for (int i=0; i < results.length; i++)
			width += (int) results[i];
		
		return width;
		
	}
	
	@Override
	public void paintRotatedImage(ChartImage chartImage1, int derecha,
			int posactualx, int posactualy, int angulo) {

		// Goes through the three-argument drawImage, so a null image or bitmap draws nothing.
		this.drawImage(chartImage1, posactualx, posactualy);
		
	}

	@Override
	public void setAlpha(float alpha) {

		//TODO Implementar alpha
		
	}

	@Override
	public void setAlphaComposite(Object acomp) {
		
		//TODO Implementar Alpha
		
	}

	@Override
	public void setColor(ChartColor color) {
		
		this.color = color;
		
	}

	@Override
	public void setFont(ChartFont font) {
		this.font = font;
		
	}

	@Override
	public void setLineStyle(int style) {
		
		super.setLineStyle(style);
		
	}

	@Override
	public void setLineWidth(int width) {
		
		super.setLineWidth(width);
		
	}	

}
