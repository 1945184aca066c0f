package com.peltanor.rchart.gc;

/**
 * Platform independent graphics context the chart paints through. Coordinates are pixels, origin
 * top left. Line width and style are kept here for the platform class to use.
 */
public abstract class ChartGraphics {

	public static final int STROKE_NORMAL = 0;
	public static final int STROKE_DASHED = 1;
	public static final int STROKE_DOTTED = 2;

	protected int lineWidth = 1;
	protected int lineStyle = STROKE_NORMAL;

	public abstract void createFadeArea(ChartColor color1, ChartColor color2, int x, int y,
			int width, int height, boolean horizontal, boolean antialias);

	public abstract void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle);

	public abstract void drawImage(ChartImage image, int x, int y);

	public abstract void drawImage(ChartImage image, int dx1, int dy1, int dx2, int dy2, int sx1,
			int sy1, int sx2, int sy2);

	public abstract void drawLine(int x1, int y1, int x2, int y2);

	public abstract void drawPolygon(int[] xPoints, int[] yPoints, int nPoints);

	/**
	 * Outline of the rectangle from (x, y) to (x+width, y+height), drawn as four lines.
	 */
	public void drawRect(int x, int y, int width, int height) {
		drawLine(x, y, x + width, y);
		drawLine(x + width, y, x + width, y + height);
		drawLine(x, y + height, x + width, y + height);
		drawLine(x, y, x, y + height);
	}

	public abstract boolean drawRotatedText(ChartFont font, ChartColor color, String text,
			int angle, int x, int y, boolean bold);

	public abstract void drawString(String text, int x, int y);

	public abstract void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle);

	public abstract void fillPolygon(int[] xPoints, int[] yPoints, int nPoints);

	public abstract void fillRect(int x, int y, int width, int height);

	/**
	 * Frees platform resources; the base class holds none.
	 */
	public void dispose() {

	}

	public abstract Object getAlphaComposite();

	public abstract ChartColor getColor();

	public abstract ChartFont getFont();

	public abstract int getFontHeight(ChartFont font);

	public abstract int getFontWidth(ChartFont font, String text);

	public abstract void paintRotatedImage(ChartImage image, int width, int x, int y, int angle);

	public abstract void setAlpha(float alpha);

	public abstract void setAlphaComposite(Object composite);

	public abstract void setColor(ChartColor color);

	public abstract void setFont(ChartFont font);

	public void setLineStyle(int style) {
		lineStyle = style;
	}

	public void setLineWidth(int width) {
		lineWidth = width;
	}

}
