/*
 * Lays out and paints a line chart through the platform-neutral graphics classes, and lets a click
 * select one plotted point. paint runs paintChart. paintChart shrinks the plot box for margins,
 * title and legend, derives the y scale from the data and places the categories. It then draws
 * grids, axes, labels and series. Each paint records every series' pixel positions in px and py.
 * mouseClick searches only those, measuring from the last mouseMoved position, and a changed
 * selection fires a repaint so the next paint draws its ring.
 */
package com.peltanor.rchart;

import com.peltanor.rchart.gc.ChartColor;
import com.peltanor.rchart.gc.ChartFont;
import com.peltanor.rchart.gc.ChartGraphics;
import com.peltanor.rchart.gc.ChartImage;
import com.peltanor.rchart.gc.GraphicsProvider;

import java.util.Vector;

/**
 * A line chart: a category x axis, a value y axis with big ticks, grids, and line series with
 * point markers and point labels, all inside the margins. ChartLoader builds and configures it.
 *
 * The painted area is the larger of the chart's size and its virtual size; offsetX and offsetY
 * scroll that area under the visible one.
 */
public class Chart {

	/**
	 * Matches event 4 in ChartListener, which asks listeners to repaint.
	 */
	private static final int EVENT_REPAINT = 4;
	/** A click selects the nearest point within this many pixels. */
	private static final int CLICK_DISTANCE = 40;
	/** At most this many y ticks get a grid line and a label. */
	private static final int MAX_Y_TICKS = 50;

	/**
	 * When set and the size is positive, paint draws offscreen and copies the image in one step.
	 */
	public boolean doubleBuffering = true;
	public int offsetX = 0;
	public int offsetY = 0;
	/**
	 * Start equal to the size; a larger value widens the area that margins and category spacing
	 * use, and offsetX and offsetY scroll that area.
	 */
	public int virtualWidth = 0;
	public int virtualHeight = 0;

	private int width;
	private int height;
	/**
	 * addChartListener keeps this free of duplicates; events go to a copy, so a listener may
	 * remove itself while it is being called.
	 */
	private Vector<ChartListener> listeners = new Vector<ChartListener>();

	// set by ChartLoader
	double topMargin, rightMargin, bottomMargin, leftMargin;
	ChartColor fill;
	String title;
	ChartColor titleColor;
	boolean legend;
	/**
	 * TOP and BOTTOM give a row; LEFT gives a column on the left, and any other value gives a
	 * column on the right.
	 */
	String legendPosition = "BOTTOM";
	double legendMargin;
	ChartColor axisColor = GraphicsProvider.getColor(ChartColor.BLACK);
	ChartFont xFont, yFont;
	String[] xLabels, yLabels;
	LineStyle xGrid, yGrid;
	int xTickInterval = 1;
	double yTickInterval = 1;
	boolean xTickAtBase, yTickAtBase, yStartWithBigTick, zeroLine;
	Double yScaleMin;
	Vector<Serie> series = new Vector<Serie>();

	private int cursorX = -1, cursorY = -1;
	private Serie selectedSerie;
	private int selectedPoint = -1;

	/** A stroke: width in pixels, color and type (NORMAL, DOTS or DASHED). */
	static class LineStyle {
		static final int NORMAL = 0;
		static final int DOTS = 1;
		static final int DASHED = 2;

		float width;
		ChartColor color;
		int type;

		LineStyle(float width, ChartColor color, int type) {
			this.width = width;
			this.color = color;
			this.type = type;
		}
	}

	/** One line series; px/py keep where the last paint put its points (NaN value: no point). */
	static class Serie {
		int number;
		Double[] values;
		String[] labels;
		boolean points;
		ChartColor color;
		ChartFont font;
		LineStyle style;
		/**
		 * Empty until the first paint, so a click before it selects nothing; Integer.MIN_VALUE in
		 * py marks a missing value.
		 */
		int[] px = new int[0];
		int[] py = new int[0];
	}

	Chart(int width, int height) {
		this.width = width;
		this.height = height;
		this.virtualWidth = width;
		this.virtualHeight = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void addChartListener(ChartListener listener) {
		if (!listeners.contains(listener))
			listeners.addElement(listener);
	}

	public void removeChartListener(ChartListener listener) {
		listeners.removeElement(listener);
	}

	/**
	 * Cursor position in view coordinates; the next click is taken at this point.
	 */
	public void mouseMoved(int x, int y) {
		cursorX = x;
		cursorY = y;
	}

	/**
	 * Selects the series point nearest the cursor (none when farther than CLICK_DISTANCE) and asks
	 * the listeners to repaint when the selection changed.
	 */
	public void mouseClick() {
		Serie nearestSerie = null;
		int nearestPoint = -1;
		// Squared distances avoid a square root and are long so that large offsets cannot
		// overflow; <= lets a later point at an equal distance win. Example: point (100, 100) and
		// cursor (130, 120) give 900 + 400 = 1300, within 1600, so that point is chosen.
		long best = (long) CLICK_DISTANCE * CLICK_DISTANCE;
		for (int s = 0; s < series.size(); s++) {
			Serie serie = series.elementAt(s);
			for (int i = 0; i < serie.px.length; i++) {
				if (serie.py[i] == Integer.MIN_VALUE)
					continue;
				long dx = serie.px[i] - cursorX;
				long dy = serie.py[i] - cursorY;
				if (dx * dx + dy * dy <= best) {
					best = dx * dx + dy * dy;
					nearestSerie = serie;
					nearestPoint = i;
				}
			}
		}
		// A click far from every point clears the selection, but fires only if something was
		// selected before.
		if (nearestSerie != selectedSerie || nearestPoint != selectedPoint) {
			selectedSerie = nearestSerie;
			selectedPoint = nearestPoint;
			fireEvent(EVENT_REPAINT);
		}
	}

	private void fireEvent(int event) {
		Object[] copy = listeners.toArray();
		for (int i = 0; i < copy.length; i++)
			((ChartListener) copy[i]).chartEvent(this, event);
	}

	/**
	 * Paints the chart at (0, 0) of gc, through an offscreen image when doubleBuffering is set;
	 * then the listeners' paintUserExit paint over it.
	 */
	public void paint(ChartGraphics gc) {
		ChartImage image = null;
		ChartGraphics target = gc;
		// A zero or negative size skips the image, and a null image graphics falls back to
		// painting directly on gc.
		if (doubleBuffering && width > 0 && height > 0) {
			image = GraphicsProvider.createImage(width, height);
			target = image.getGraphics();
			if (target == null)
				target = gc;
		}
		paintChart(target);
		if (target != gc) {
			target.dispose();
			gc.drawImage(image, 0, 0);
			image.dispose();
		}
		Object[] copy = listeners.toArray();
		for (int i = 0; i < copy.length; i++)
			((ChartListener) copy[i]).paintUserExit(this, gc);
	}

	private void paintChart(ChartGraphics gc) {
		int areaW = Math.max(width, virtualWidth);
		int areaH = Math.max(height, virtualHeight);
		int ox = -offsetX;
		int oy = -offsetY;

		if (fill != null) {
			gc.setColor(fill);
			gc.fillRect(0, 0, width, height);
		}

		// Margins are fractions of the area: areaW 600 and leftMargin 0.1 put left at 60 minus
		// offsetX.
		int left = ox + (int) (leftMargin * areaW);
		int right = ox + areaW - (int) (rightMargin * areaW);
		int top = oy + (int) (topMargin * areaH);
		int bottom = oy + areaH - (int) (bottomMargin * areaH);

		if (title != null && title.length() > 0) {
			int th = gc.getFontHeight(xFont);
			gc.setFont(xFont);
			gc.setColor(titleColor != null ? titleColor : axisColor);
			gc.drawString(title, ox + (areaW - gc.getFontWidth(xFont, title)) / 2, oy + th);
			// The title uses xFont, and the plot top moves to at least one and a half font heights
			// below the area top.
			top = Math.max(top, oy + th + th / 2);
		}
		if (legend) {
			int lh = gc.getFontHeight(xFont);
			if ("TOP".equals(legendPosition) || "BOTTOM".equals(legendPosition)) {
				// Reserves at least the font height plus 8 pixels, even when legendMargin is 0.
				int reserve = Math.max((int) (legendMargin * areaH), lh + 8);
				int ly;
				if ("TOP".equals(legendPosition)) {
					ly = top;
					top += reserve;
				} else {
					bottom -= reserve;
					ly = oy + areaH - reserve;
				}
				paintLegend(gc, left, ly + lh, true);
			} else {
				// A side legend reserves at least the width of two digits plus 40 pixels, enough
				// for the 20-pixel swatch and the number drawn 26 pixels in.
				int reserve = Math.max((int) (legendMargin * areaW), gc.getFontWidth(xFont, "00") + 40);
				int lx;
				if ("LEFT".equals(legendPosition)) {
					lx = ox + 4;
					left += reserve;
				} else {
					right -= reserve;
					lx = right + 10;
				}
				paintLegend(gc, lx, top + lh, false);
			}
		}
		if (right <= left || bottom <= top)
			return;

		// y scale
		double dataMin = Double.NaN, dataMax = Double.NaN;
		int count = xLabels == null ? 0 : xLabels.length;
		for (int s = 0; s < series.size(); s++) {
			Double[] values = series.elementAt(s).values;
			count = Math.max(count, values.length);
			for (int i = 0; i < values.length; i++) {
				if (values[i] == null || values[i].isNaN())
					continue;
				double v = values[i].doubleValue();
				dataMin = Double.isNaN(dataMin) ? v : Math.min(dataMin, v);
				dataMax = Double.isNaN(dataMax) ? v : Math.max(dataMax, v);
			}
		}
		double tick = yTickInterval > 0 ? yTickInterval : 1;
		double min = yScaleMin != null ? yScaleMin.doubleValue() : (Double.isNaN(dataMin) ? 0 : dataMin);
		// Rounds the base down to a tick multiple: min 13 with tick 5 becomes 10.
		if (yStartWithBigTick)
			min = Math.floor(min / tick) * tick;
		double max = Double.isNaN(dataMax) ? min : dataMax;
		if (yLabels != null)
			max = Math.max(max, min + (yLabels.length - 1) * tick);
		// The 1e-9 keeps rounding noise from adding a tick, so a span of 3.0000000001 ticks stays
		// 3.
		int ticks = (int) Math.ceil((max - min) / tick - 1e-9);
		if (ticks < 1)
			ticks = 1;
		// max snaps to a whole tick: min 10, dataMax 27 and tick 5 give ceil(17 / 5) = 4 ticks and
		// max 30. ticks is at least 1, so max > min and yPixel never divides by zero.
		max = min + ticks * tick;
		// Ceiling of ticks / MAX_Y_TICKS: 120 ticks give a step of 3, so only every third tick is
		// drawn.
		int tickStep = (ticks + MAX_Y_TICKS - 1) / MAX_Y_TICKS;

		// x positions of the categories
		int[] xs = new int[count];
		for (int i = 0; i < count; i++) {
			// With left 0, right 300 and 3 categories, centred slots give 50, 150 and 250, and
			// tick-at-base gives 0, 150 and 300.
			if (!xTickAtBase)
				xs[i] = left + (int) ((i + 0.5) * (right - left) / count);
			else if (count == 1)
				xs[i] = (left + right) / 2;
			else
				xs[i] = left + (int) ((long) i * (right - left) / (count - 1));
		}

		// grids
		for (int i = 0; i <= ticks; i += tickStep) {
			int y = yPixel(min + i * tick, min, max, top, bottom);
			if (yGrid != null && i > 0)
				styledLine(gc, left, y, right, y, yGrid);
		}
		for (int i = 0; i < count; i += Math.max(1, xTickInterval)) {
			if (xGrid != null && xs[i] != left)
				styledLine(gc, xs[i], top, xs[i], bottom, xGrid);
		}
		if (zeroLine && min < 0 && max > 0) {
			int y0 = yPixel(0, min, max, top, bottom);
			gc.setColor(axisColor);
			gc.drawLine(left, y0, right, y0);
		}

		// axes, ticks and labels
		gc.setColor(axisColor);
		gc.drawLine(left, bottom, right, bottom);
		gc.drawLine(left, top, left, bottom);
		int yh = gc.getFontHeight(yFont);
		// Without yTickAtBase the first tick and label are at tickStep, which leaves the base
		// unlabelled.
		for (int i = yTickAtBase ? 0 : tickStep; i <= ticks; i += tickStep) {
			int y = yPixel(min + i * tick, min, max, top, bottom);
			gc.setColor(axisColor);
			gc.drawLine(left - 5, y, left, y);
			// Y labels are taken by tick index, so a tick whose label is past the end or empty
			// gets only its tick mark.
			String label = yLabels != null ? (i < yLabels.length ? yLabels[i] : null) : number(min + i * tick);
			if (label == null || label.length() == 0)
				continue;
			gc.setFont(yFont);
			// Right-aligned 8 pixels left of the axis, but never starting left of the area.
			gc.drawString(label, Math.max(ox, left - 8 - gc.getFontWidth(yFont, label)), y + yh / 3);
		}
		int xh = gc.getFontHeight(xFont);
		int lastEnd = Integer.MIN_VALUE;
		for (int i = 0; i < count; i += Math.max(1, xTickInterval)) {
			gc.setColor(axisColor);
			gc.drawLine(xs[i], bottom, xs[i], bottom + 5);
			if (xLabels == null || i >= xLabels.length || xLabels[i] == null)
				continue;
			int w = gc.getFontWidth(xFont, xLabels[i]);
			int x = Math.min(Math.max(xs[i] - w / 2, ox), ox + areaW - w);
			// A label starting within 4 pixels of the previous label's end is dropped, so crowded
			// categories thin out.
			if (x < lastEnd + 4)
				continue;
			gc.setFont(xFont);
			gc.drawString(xLabels[i], x, bottom + 6 + xh * 3 / 4);
			lastEnd = x + w;
		}

		// series
		for (int s = 0; s < series.size(); s++) {
			Serie serie = series.elementAt(s);
			int n = Math.min(serie.values.length, count);
			serie.px = new int[n];
			serie.py = new int[n];
			for (int i = 0; i < n; i++) {
				serie.px[i] = xs[i];
				Double v = serie.values[i];
				serie.py[i] = v == null || v.isNaN() ? Integer.MIN_VALUE : yPixel(v.doubleValue(), min, max, top, bottom);
			}
			paintSerie(gc, serie, ox, oy, areaW);
		}
	}

	private void paintSerie(ChartGraphics gc, Serie serie, int ox, int oy, int areaW) {
		int n = serie.px.length;
		// Segments join only two present neighbours, so a missing value breaks the line.
		for (int i = 1; i < n; i++) {
			if (serie.py[i - 1] != Integer.MIN_VALUE && serie.py[i] != Integer.MIN_VALUE)
				styledLine(gc, serie.px[i - 1], serie.py[i - 1], serie.px[i], serie.py[i], serie.style);
		}
		int r = Math.max(3, (int) serie.style.width);
		ChartColor textColor = serie.color != null ? serie.color : axisColor;
		int fh = gc.getFontHeight(serie.font);
		for (int i = 0; i < n; i++) {
			int x = serie.px[i], y = serie.py[i];
			if (y == Integer.MIN_VALUE)
				continue;
			if (serie.points) {
				gc.setColor(serie.style.color);
				gc.fillArc(x - r, y - r, 2 * r, 2 * r, 0, 360);
			}
			// The selection ring sits 4 pixels outside the marker and is drawn even when markers
			// are off.
			if (serie == selectedSerie && i == selectedPoint) {
				gc.setColor(textColor);
				gc.drawArc(x - r - 4, y - r - 4, 2 * r + 8, 2 * r + 8, 0, 360);
			}
			if (serie.labels != null && i < serie.labels.length && serie.labels[i] != null) {
				String label = serie.labels[i];
				int w = gc.getFontWidth(serie.font, label);
				int lx = Math.min(Math.max(x - w / 2, ox), ox + areaW - w);
				// above the point, or below it when there is no room above
				int ly = y - r - 4;
				// Example: y 10, r 3 and font height 16 give ly 3, whose top at -9 lies above oy
				// 0, so the label moves down to 10 + 3 + 4 + 12 = 29.
				if (ly - fh * 3 / 4 < oy)
					ly = y + r + 4 + fh * 3 / 4;
				gc.setFont(serie.font);
				gc.setColor(textColor);
				gc.drawString(label, lx, ly);
			}
		}
	}

	private void paintLegend(ChartGraphics gc, int x, int y, boolean horizontal) {
		int fh = gc.getFontHeight(xFont);
		for (int s = 0; s < series.size(); s++) {
			Serie serie = series.elementAt(s);
			String name = String.valueOf(serie.number);
			styledLine(gc, x, y - fh / 3, x + 20, y - fh / 3,
					new LineStyle(serie.style.width, serie.style.color, LineStyle.NORMAL));
			gc.setFont(xFont);
			gc.setColor(axisColor);
			gc.drawString(name, x + 26, y);
			if (horizontal)
				x += 40 + gc.getFontWidth(xFont, name);
			else
				y += fh + 4;
		}
	}

	private static int yPixel(double v, double min, double max, int top, int bottom) {
		// Linear map with min at the bottom: min 10, max 30, top 50 and bottom 250 put value 20 at
		// 150.
		return bottom - (int) Math.round((v - min) / (max - min) * (bottom - top));
	}

	private static String number(double v) {
		// Whole numbers below 1e15 print without a decimal, so 5.0 prints as 5; other values print
		// as float, so 2.5 prints as 2.5.
		if (v == Math.rint(v) && Math.abs(v) < 1e15)
			return String.valueOf((long) v);
		return String.valueOf((float) v);
	}

	/**
	 * Draws a line of the style's width (a filled band when wider than one pixel), cut into dots or
	 * dashes for those types.
	 */
	private static void styledLine(ChartGraphics gc, int x1, int y1, int x2, int y2, LineStyle style) {
		gc.setColor(style.color);
		gc.setLineWidth(Math.max(1, Math.round(style.width)));
		gc.setLineStyle(style.type == LineStyle.DOTS ? ChartGraphics.STROKE_DOTTED
				: style.type == LineStyle.DASHED ? ChartGraphics.STROKE_DASHED : ChartGraphics.STROKE_NORMAL);
		double length = Math.sqrt((double) (x2 - x1) * (x2 - x1) + (double) (y2 - y1) * (y2 - y1));
		if (style.type == LineStyle.NORMAL || length == 0) {
			band(gc, x1, y1, x2, y2, style.width);
			return;
		}
		// Dots are 2 on and 3 off, dashes 8 on and 5 off, in multiples of the width; a width-1
		// dashed line of length 30 gives pieces 0-8, 13-21 and 26-30.
		double on = Math.max(1, style.width) * (style.type == LineStyle.DOTS ? 2 : 8);
		double off = Math.max(1, style.width) * (style.type == LineStyle.DOTS ? 3 : 5);
		for (double d = 0; d < length; d += on + off) {
			double e = Math.min(d + on, length);
			band(gc, x1 + (int) Math.round((x2 - x1) * d / length), y1 + (int) Math.round((y2 - y1) * d / length),
					x1 + (int) Math.round((x2 - x1) * e / length), y1 + (int) Math.round((y2 - y1) * e / length),
					style.width);
		}
	}

	private static void band(ChartGraphics gc, int x1, int y1, int x2, int y2, float width) {
		double length = Math.sqrt((double) (x2 - x1) * (x2 - x1) + (double) (y2 - y1) * (y2 - y1));
		if (width <= 1.5f || length == 0) {
			gc.drawLine(x1, y1, x2, y2);
			return;
		}
		// (nx, ny) is half the width along the normal: a horizontal line of width 4 gets nx 0 and
		// ny 2, so the band reaches 2 pixels above and below it.
		double nx = -(y2 - y1) / length * width / 2;
		double ny = (x2 - x1) / length * width / 2;
		int[] xp = { (int) Math.round(x1 + nx), (int) Math.round(x2 + nx), (int) Math.round(x2 - nx), (int) Math.round(x1 - nx) };
		int[] yp = { (int) Math.round(y1 + ny), (int) Math.round(y2 + ny), (int) Math.round(y2 - ny), (int) Math.round(y1 - ny) };
		gc.fillPolygon(xp, yp, 4);
	}

}
