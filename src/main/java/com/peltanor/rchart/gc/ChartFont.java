package com.peltanor.rchart.gc;

/**
 * Platform independent font. Styles may be combined: BOLD | ITALIC.
 */
public abstract class ChartFont {

	public static final int PLAIN = 0;
	public static final int BOLD = 1;
	public static final int ITALIC = 2;

}
