/*
 * Holds one color as an Android packed ARGB int, built from red, green and blue parts, from a
 * ready int, or from a string that is either a color name or a number. Strings are uppercased and
 * compared in turn against the name constants of ChartColor, and the first match sets the value.
 * Text matching no name is parsed as hex with a 0X or X prefix, or else as decimal, and becomes
 * opaque black when parsing fails. brighter and darker read the parts back through the getters and
 * return new instances, leaving this one unchanged.
 */
package com.peltanor.rchart.gc.android;

import android.graphics.Color;

import com.peltanor.rchart.gc.ChartColor;

public class ChartAndroidColor extends ChartColor {

	/**
	 * Packed ARGB value handed to Paint.setColor by the graphics class. Values from Color.rgb and
	 * setRGB have alpha 0xFF, while the Object constructor stores the caller's Integer as given,
	 * alpha byte included.
	 */
	private int color;

	public ChartAndroidColor(int r, int g, int b) {
		super();
		color = Color.rgb(r, g, b);
	}

	/**
	 * A String goes to name or number parsing; anything else is cast to Integer, so another type
	 * throws ClassCastException and null throws NullPointerException when unboxed.
	 */
	public ChartAndroidColor(Object color)
	{
		super();
		if(color instanceof String)
			setFromString((String) color);
		else
			this.color = (Integer) color;
	}

	private void setFromString(String colorstr)
	{
		int intcol = 0;

		// Uppercasing once makes "red", "Red" and "RED" take the same branch and lets the prefix
		// checks below look only for "0X" and "X".
		String color = colorstr.toUpperCase();
		if (color.compareTo(RED) == 0) {
			this.color = 0xFFFF0000;
		} else if (color.compareTo(BLACK) == 0) {
			this.color = 0xFF000000;
		} else if (color.compareTo(BLUE) == 0) {
			this.color = 0xFF0000FF;
		} else if (color.compareTo(CYAN) == 0) {
			this.color = 0xFF00FFFF;
		} else if (color.compareTo(DARKGRAY) == 0) {
			this.color = 0xFF444444;
		} else if (color.compareTo(GRAY) == 0) {
			this.color = 0xFF888888;
		} else if (color.compareTo(GREEN) == 0) {
			this.color = 0xFF00FF00;
		} else if (color.compareTo(LIGHTGRAY) == 0) {
			this.color = 0xFFCCCCCC;
		} else if (color.compareTo(MAGENTA) == 0) {
			this.color = 0xFFFF00FF;
		} else if (color.compareTo(ORANGE) == 0) {
			this.setRGB(0xFF7500);
		} else if (color.compareTo(PINK) == 0) {
			this.setRGB(0xFF75FF);
		} else if (color.compareTo(WHITE) == 0) {
			this.color = 0xFFFFFFFF;
		} else if (color.compareTo(YELLOW) == 0) {
			this.color = 0xFFFFFF00;
		} else if (color.compareTo(LIME) == 0) {
			this.setRGB(0x00FF00);
		} else if (color.compareTo(OLIVE) == 0) {
			this.setRGB(0x808000);
		} else if (color.compareTo(MAROON) == 0) {
			this.setRGB(0x800000);
		} else if (color.compareTo(NAVY) == 0) {
			this.setRGB(0x000080);
		} else if (color.compareTo(PURPLE) == 0) {
			this.setRGB(0x800080);
		} else if (color.compareTo(TELA) == 0) {
			this.setRGB(0x008080);
		} else if (color.compareTo(FUCHSIA) == 0) {
			this.setRGB(0xFF00FF);
		} else if (color.compareTo(AQUA) == 0) {
			this.setRGB(0x00FFFF);
		} else if (color.compareTo(ALICEBLUE) == 0) {
			this.setRGB(0xF0F8FF);
		} else if (color.compareTo(ANTIQUEWHITE) == 0) {
			this.setRGB(0xFAEBD7);
		} else if (color.compareTo(AQUAMARINE) == 0) {
			this.setRGB(0x7FFFD4);
		} else if (color.compareTo(AZURE) == 0) {
			this.setRGB(0xF0FFFF);
		} else if (color.compareTo(BEIGE) == 0) {
			this.setRGB(0xF5F5DC);
		} else if (color.compareTo(BLUEVIOLET) == 0) {
			this.setRGB(0x8A2BE2);
		} else if (color.compareTo(BROWN) == 0) {
			this.setRGB(0xA52A2A);
		} else if (color.compareTo(BORLYWOOD) == 0) {
			this.setRGB(0xDEB887);
		} else if (color.compareTo(CORAL) == 0) {
			this.setRGB(0xFF7F50);
		} else if (color.compareTo(CYAN) == 0) {
			this.setRGB(0x00FFFF);
		} else if (color.compareTo(DARKGOLGENROD) == 0) {
			this.setRGB(0xB8860B);
		} else if (color.compareTo(DARKGREEN) == 0) {
			this.setRGB(0x006400);
		} else if (color.compareTo(DARKOLIVEGREEN) == 0) {
			this.setRGB(0x556B2F);
		} else if (color.compareTo(DARKORANGE) == 0) {
			this.setRGB(0xFF8C00);
		} else if (color.compareTo(DARKORCHID) == 0) {
			this.setRGB(0x9932CC);
		} else if (color.compareTo(DARKSALMON) == 0) {
			this.setRGB(0xE9967A);
		} else if (color.compareTo(DARKTURQUOISE) == 0) {
			this.setRGB(0x00CED1);
		} else if (color.compareTo(DARKVIOLET) == 0) {
			this.setRGB(0x9400D3);
		} else if (color.compareTo(DEEPPINK) == 0) {
			this.setRGB(0xFF1493);
		} else if (color.compareTo(DEEPSKYBLUE) == 0) {
			this.setRGB(0x00BFFF);
		} else if (color.compareTo(FORESTGREEN) == 0) {
			this.setRGB(0x228B22);
		} else if (color.compareTo(GOLD) == 0) {
			this.setRGB(0xFFD700);
		} else if (color.compareTo(GOLDENROD) == 0) {
			this.setRGB(0xDAA520);
		} else if (color.compareTo(GREENYELLOW) == 0) {
			this.setRGB(0xADFF2F);
		} else if (color.compareTo(HOTPINK) == 0) {
			this.setRGB(0xFF69B4);
		} else if (color.compareTo(INDIANRED) == 0) {
			this.setRGB(0xCD5C5C);
		} else if (color.compareTo(IVORY) == 0) {
			this.setRGB(0xFFFFF0);
		} else if (color.compareTo(KHALI) == 0) {
			this.setRGB(0xF0E68C);
		} else if (color.compareTo(LAVENDER) == 0) {
			this.setRGB(0xE6E6FA);
		} else if (color.compareTo(LAWNGREEN) == 0) {
			this.setRGB(0x7CFC00);
		} else if (color.compareTo(LIGHTBLUE) == 0) {
			this.setRGB(0xADD8E6);
		} else if (color.compareTo(LIGHTCORAL) == 0) {
			this.setRGB(0xF08080);
		} else if (color.compareTo(LIGHTCYAN) == 0) {
			this.setRGB(0xE0FFFF);
		} else if (color.compareTo(LIGHTGRAY) == 0) {
			this.setRGB(0xD3D3D3);
		} else if (color.compareTo(LIGHTPINK) == 0) {
			this.setRGB(0xFFB6C1);
		} else if (color.compareTo(LIGHTSALMON) == 0) {
			this.setRGB(0xFFA07A);
		} else if (color.compareTo(LIGHTSKYBLUE) == 0) {
			this.setRGB(0x87CEFA);
		} else if (color.compareTo(LIGHTYELLOW) == 0) {
			this.setRGB(0xFFFFE0);
		} else if (color.compareTo(LIMEGREEN) == 0) {
			this.setRGB(0x32CD32);
		} else if (color.compareTo(MAGENTA) == 0) {
			this.setRGB(0xFF00FF);
		} else if (color.compareTo(MEDIUMBLUE) == 0) {
			this.setRGB(0x0000CD);
		} else if (color.compareTo(MEDIUMPURPLE) == 0) {
			this.setRGB(0x9370DB);
		} else if (color.compareTo(MIDNIGHTBLUE) == 0) {
			this.setRGB(0x191970);
		} else if (color.compareTo(ORANGE) == 0) {
			this.setRGB(0xFFA500);
		} else if (color.compareTo(ORANGERED) == 0) {
			this.setRGB(0xFF4500);
		} else if (color.compareTo(ORCHID) == 0) {
			this.setRGB(0xDA70D6);
		} else if (color.compareTo(PALEGREEN) == 0) {
			this.setRGB(0x98FB98);
		} else if (color.compareTo(PALETURQUOISE) == 0) {
			this.setRGB(0xAFEEEE);
		} else if (color.compareTo(PALEVIOLETRED) == 0) {
			this.setRGB(0xDB7093);
		} else if (color.compareTo(PINK) == 0) {
			this.setRGB(0xFFC0CB);
		} else if (color.compareTo(PLUM) == 0) {
			this.setRGB(0xDDA0DD);
		} else if (color.compareTo(PURPLE) == 0) {
			this.setRGB(0xA020F0);
		} else if (color.compareTo(SALMON) == 0) {
			this.setRGB(0xFA8072);
		} else if (color.compareTo(SEAGREEN) == 0) {
			this.setRGB(0x2E8B57);
		} else if (color.compareTo(SIENNA) == 0) {
			this.setRGB(0xA0522D);
		} else if (color.compareTo(SKYBLUE) == 0) {
			this.setRGB(0x87CEEB);
		} else if (color.compareTo(SPRINGGREEN) == 0) {
			this.setRGB(0x00FF7F);
		} else if (color.compareTo(TURQUOISE) == 0) {
			this.setRGB(0x40E0D0);
		} else if (color.compareTo(VIOLET) == 0) {
			this.setRGB(0xEE82EE);
		} else if (color.compareTo(YELLOWGREEN) == 0) {
			this.setRGB(0x9ACD32);
		} else
		{
			// Text that matches no name is read as a number: "0x1A2B3C" and "x1A2B3C" both parse
			// the digits after the prefix as hex to 0x1A2B3C, giving red 0x1A, green 0x2B and blue
			// 0x3C, while "255" parses as decimal to pure blue.
			try {
				String scol = color.toUpperCase();
				if (scol.startsWith("0X"))
					intcol = Integer.parseInt(scol.substring(2), 16);
				else if (scol.startsWith("X"))
					intcol = Integer.parseInt(scol.substring(1), 16);
				else
					intcol = Integer.parseInt(scol);
				this.setRGB(intcol);

			} catch (Exception e) {
				// Non-numeric text, or hex too large for a signed int such as "0XFFFFFFFF", makes
				// parseInt throw; the stack trace is printed and the color becomes opaque black.
				e.printStackTrace();
				this.color = 0xFF000000;
			}

		}
		
	}
	
	/**
	 * Keeps only the low 24 bits as red, green and blue and rebuilds the value with Color.rgb, so
	 * any alpha byte in intcol is dropped and the result is opaque; 0x123456 gives r=0x12, g=0x34,
	 * b=0x56.
	 */
	private void setRGB(int intcol) {
		int r, g, b;
		
		b = 0xFF & intcol;
		g = 0xFF & (intcol >> 8);
		r = 0xFF & (intcol >> 16);
		
		color = Color.rgb(r,g,b);
		
	
	}

	/**
	 * Each part grows by 10 for every whole 100 it holds, because r / 100 is integer division: 50
	 * stays 50, 150 becomes 160, and 250 becomes 270, which is capped at 255. The new color is
	 * opaque whatever this one's alpha.
	 */
	@Override
	public ChartColor brighter() {
		int r = this.getRed();
		int g = this.getGreen();
		int b = this.getBlue();

		int ir = r + r / 100 * 10;
		int ig = g + g / 100 * 10;
		int ib = b + b / 100 * 10;

		return new ChartAndroidColor(Math.min(ir, 255),
				Math.min(ig, 255), Math.min(ib, 255));

	}



	/**
	 * Same integer steps as brighter but subtracted: 50 stays 50, 150 becomes 140, 250 becomes
	 * 230. The new color is opaque.
	 */
	@Override
	public ChartColor darker() {
		int r = this.getRed();
		int g = this.getGreen();
		int b = this.getBlue();

		int ir = r - r / 100 * 10;
		int ig = g - g / 100 * 10;
		int ib = b - b / 100 * 10;

		return new ChartAndroidColor(Math.min(ir, 255),
				Math.min(ig, 255), Math.min(ib, 255));

	}

	@Override
	public int getBlue() {
		return Color.blue(color);
	}

	/**
	 * Raw packed value that ChartAndroidGraphics reads when it sets up each Paint.
	 */
	public int getColor() {
		return color;
	}

	@Override
	public int getGreen() {
		return Color.green(color);
	}

	@Override
	public int getRed() {
		return Color.red(color);
	}
	
}
