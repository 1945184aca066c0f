package com.peltanor.rchart;

import com.peltanor.rchart.gc.ChartColor;
import com.peltanor.rchart.gc.ChartFont;
import com.peltanor.rchart.gc.GraphicsProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a Chart from string parameters:
 * <ul>
 * <li>WIDTH, HEIGHT: size in pixels (also the virtual size); TOP/RIGHT/BOTTOM/LEFT_MARGIN:
 * fractions of it.</li>
 * <li>TITLE, TITLE_COLOR; CHART_FILL: background color; LEGEND (TRUE/FALSE), LEGEND_POSITION
 * (TOP, BOTTOM, LEFT, RIGHT), LEGEND_MARGIN (fraction).</li>
 * <li>XAXIS_LABELS, YAXIS_LABELS: "|"-joined; XAXIS_FONT, YAXIS_FONT: "name|STYLE|size";
 * XAXIS_GRID, YAXIS_GRID: "width|color|NORMAL/DOTS/DASHED"; BIG_TICK_INTERVALX (categories),
 * BIG_TICK_INTERVALY (values); XAXIS_TICKATBASE (TRUE: first category on the y axis, else
 * categories centred in their slots); YAXIS_TICKATBASE (TRUE: tick and label at the scale's
 * base); YSCALE_MIN; YAXIS_START_WITH_BIG_TICK (scale base rounded down to a big tick);
 * CERO_YAXIS (LINE: a line at value 0).</li>
 * <li>Series n = 1, 2, ...: SERIE_n (Line), SERIE_DATA_n and SERIE_DATA_LABELS_n ("|"-joined),
 * SERIE_POINT_n (TRUE: point markers), SERIE_COLOR_n (point label color), SERIE_FONT_n,
 * SERIE_STYLE_n ("width|color|type" of the line). A series without data is left out.</li>
 * </ul>
 * Colors are names (ChartColor) or numbers ("0xRRGGBB"); a missing or "null" color means none.
 */
public class ChartLoader {

	private Map<String, String> params = new HashMap<String, String>();

	public ChartLoader() {
	}

	public void clearParams() {
		params.clear();
	}

	/**
	 * A null value removes the parameter.
	 */
	public void setParameter(String name, String value) {
		if (value == null)
			params.remove(name);
		else
			params.put(name, value);
	}

	/**
	 * Builds the chart from the parameters set so far; the parameters are cleared afterwards
	 * unless keepParams is set.
	 */
	public Chart build(boolean doubleBuffering, boolean keepParams) {
		Chart chart = new Chart(getInt("WIDTH", 300), getInt("HEIGHT", 200));
		chart.doubleBuffering = doubleBuffering;

		chart.topMargin = getDouble("TOP_MARGIN", 0.1);
		chart.rightMargin = getDouble("RIGHT_MARGIN", 0.1);
		chart.bottomMargin = getDouble("BOTTOM_MARGIN", 0.1);
		chart.leftMargin = getDouble("LEFT_MARGIN", 0.1);

		chart.title = params.get("TITLE");
		chart.titleColor = color(params.get("TITLE_COLOR"));
		chart.fill = color(params.get("CHART_FILL"));
		chart.legend = getBoolean("LEGEND", false);
		chart.legendPosition = get("LEGEND_POSITION", "BOTTOM").toUpperCase();
		chart.legendMargin = getDouble("LEGEND_MARGIN", 0);

		chart.xFont = font(params.get("XAXIS_FONT"));
		chart.yFont = font(params.get("YAXIS_FONT"));
		chart.xLabels = list(params.get("XAXIS_LABELS"));
		chart.yLabels = list(params.get("YAXIS_LABELS"));
		chart.xGrid = lineStyle(params.get("XAXIS_GRID"), GraphicsProvider.getColor(ChartColor.LIGHTGRAY));
		chart.yGrid = lineStyle(params.get("YAXIS_GRID"), GraphicsProvider.getColor(ChartColor.LIGHTGRAY));
		chart.xTickInterval = getInt("BIG_TICK_INTERVALX", 1);
		chart.yTickInterval = getDouble("BIG_TICK_INTERVALY", 1);
		chart.xTickAtBase = getBoolean("XAXIS_TICKATBASE", false);
		chart.yTickAtBase = getBoolean("YAXIS_TICKATBASE", false);
		chart.yStartWithBigTick = getBoolean("YAXIS_START_WITH_BIG_TICK", false);
		chart.zeroLine = "LINE".equalsIgnoreCase(get("CERO_YAXIS", ""));
		if (params.get("YSCALE_MIN") != null)
			chart.yScaleMin = Double.valueOf(getDouble("YSCALE_MIN", 0));

		for (int n = 1; params.get("SERIE_" + n) != null; n++) {
			String[] data = list(params.get("SERIE_DATA_" + n));
			if (!"LINE".equalsIgnoreCase(params.get("SERIE_" + n)) || data == null)
				continue;
			Chart.Serie serie = new Chart.Serie();
			serie.number = n;
			serie.values = new Double[data.length];
			for (int i = 0; i < data.length; i++)
				serie.values[i] = number(data[i]);
			serie.labels = list(params.get("SERIE_DATA_LABELS_" + n));
			serie.points = getBoolean("SERIE_POINT_" + n, false);
			serie.color = color(params.get("SERIE_COLOR_" + n));
			serie.font = font(params.get("SERIE_FONT_" + n));
			serie.style = lineStyle(params.get("SERIE_STYLE_" + n), GraphicsProvider.getColor(ChartColor.BLUE));
			if (serie.style == null)
				serie.style = new Chart.LineStyle(1, GraphicsProvider.getColor(ChartColor.BLUE), Chart.LineStyle.NORMAL);
			chart.series.addElement(serie);
		}

		if (!keepParams)
			clearParams();
		return chart;
	}

	private String get(String name, String def) {
		String value = params.get(name);
		return value == null ? def : value.trim();
	}

	private boolean getBoolean(String name, boolean def) {
		return "TRUE".equalsIgnoreCase(get(name, def ? "TRUE" : "FALSE"));
	}

	private int getInt(String name, int def) {
		try {
			return Integer.parseInt(get(name, String.valueOf(def)));
		} catch (NumberFormatException e) {
			return def;
		}
	}

	private double getDouble(String name, double def) {
		Double value = number(get(name, String.valueOf(def)));
		return value.isNaN() ? def : value.doubleValue();
	}

	/** A number, or NaN when the text is none. */
	private static Double number(String text) {
		try {
			return Double.valueOf(text.trim());
		} catch (NumberFormatException e) {
			return Double.valueOf(Double.NaN);
		}
	}

	/** "a|b|c" split on "|", empty parts kept; null for no text. */
	private static String[] list(String text) {
		if (text == null || text.length() == 0)
			return null;
		return text.split("\\|", -1);
	}

	private static ChartColor color(String text) {
		if (text == null || text.trim().length() == 0 || "null".equalsIgnoreCase(text.trim()))
			return null;
		return GraphicsProvider.getColor(text.trim());
	}

	/** "name|STYLE|size", STYLE PLAIN, BOLD, ITALIC or BOLDITALIC; Dialog plain 12 by default. */
	private static ChartFont font(String text) {
		String[] parts = list(text);
		String name = "Dialog";
		int style = ChartFont.PLAIN;
		int size = 12;
		if (parts != null) {
			name = parts[0];
			if (parts.length > 1) {
				String s = parts[1].toUpperCase();
				if (s.indexOf("BOLD") >= 0)
					style |= ChartFont.BOLD;
				if (s.indexOf("ITALIC") >= 0)
					style |= ChartFont.ITALIC;
			}
			if (parts.length > 2) {
				Double value = number(parts[2]);
				if (!value.isNaN())
					size = value.intValue();
			}
		}
		return GraphicsProvider.getFont(name, style, size);
	}

	/** "width|color|type", type NORMAL, DOTS or DASHED; null for no text. */
	private static Chart.LineStyle lineStyle(String text, ChartColor defaultColor) {
		String[] parts = list(text);
		if (parts == null)
			return null;
		Double width = number(parts[0]);
		ChartColor c = parts.length > 1 ? color(parts[1]) : null;
		String type = parts.length > 2 ? parts[2].trim().toUpperCase() : "NORMAL";
		return new Chart.LineStyle(width.isNaN() ? 1 : width.floatValue(), c != null ? c : defaultColor,
				"DOTS".equals(type) ? Chart.LineStyle.DOTS
						: "DASHED".equals(type) ? Chart.LineStyle.DASHED : Chart.LineStyle.NORMAL);
	}

}
