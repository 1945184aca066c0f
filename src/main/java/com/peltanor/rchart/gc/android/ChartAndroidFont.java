package com.peltanor.rchart.gc.android;

import android.graphics.Typeface;

import com.peltanor.rchart.gc.ChartFont;

/**
 * Android font: a Typeface and a text size in pixels.
 */
public class ChartAndroidFont extends ChartFont {

	private static final int DEFAULT_SIZE = 12;

	private Typeface font;
	private int size;

	/**
	 * Families Android does not know (e.g. "Dialog", "Arial") fall back to the default family with
	 * the given style.
	 */
	public ChartAndroidFont(String family, int style, int size) {
		int typefaceStyle = Typeface.NORMAL;
		if ((style & BOLD) != 0 && (style & ITALIC) != 0)
			typefaceStyle = Typeface.BOLD_ITALIC;
		else if ((style & BOLD) != 0)
			typefaceStyle = Typeface.BOLD;
		else if ((style & ITALIC) != 0)
			typefaceStyle = Typeface.ITALIC;
		this.font = Typeface.create(family, typefaceStyle);
		this.size = size;
	}

	/**
	 * Takes a Typeface at the default size; anything else gives the default font.
	 */
	public ChartAndroidFont(Object font) {
		this(font instanceof Typeface ? (Typeface) font : Typeface.DEFAULT);
	}

	public ChartAndroidFont(Typeface font) {
		this.font = font;
		this.size = DEFAULT_SIZE;
	}

	public Typeface getFont() {
		return font;
	}

	public int getSize() {
		return size;
	}

}
