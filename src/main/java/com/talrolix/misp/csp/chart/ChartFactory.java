/*
 * Builds a line chart from a ChartData by filling a ChartLoader with named string parameters and
 * then calling build. Fixed settings come first (axis ticks, margins, fonts, legend off, three
 * line series with points). Then come the colors and labels from ChartData, then up to three data
 * series through addSeries, and finally the requested size. The ChartData must have its x labels
 * set; the y labels and each series are optional.
 */
package com.talrolix.misp.csp.chart;

import android.content.Context;

import com.peltanor.rchart.Chart;
import com.peltanor.rchart.ChartLoader;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ScreenMetrics;

public class ChartFactory {
    private static final String TAG = ChartFactory.class.getSimpleName();

    /**
     * Width and height are passed as WIDTH and HEIGHT parameters before build, and set on the
     * built Chart afterwards. A new loader is made on every call, so no parameters carry over
     * between charts.
     */
    public static Chart createChart(Context context, ChartData chartData, int reqWidth, int reqHeight) {

        ChartLoader chartLoader = new ChartLoader();
        chartLoader.clearParams();
        // Value axe configuration

        chartLoader.setParameter("YSCALE_MIN", "0");
        chartLoader.setParameter("BIG_TICK_INTERVALX", "1");
        chartLoader.setParameter("BIG_TICK_INTERVALY", "1");
        chartLoader.setParameter("YAXIS_TICKATBASE", "TRUE");
        chartLoader.setParameter("YAXIS_START_WITH_BIG_TICK", "TRUE");
        chartLoader.setParameter("CERO_YAXIS", "LINE");

        chartLoader.setParameter("SERIE_1", "Line");
        chartLoader.setParameter("SERIE_POINT_1", "TRUE");

        chartLoader.setParameter("SERIE_2", "Line");
        chartLoader.setParameter("SERIE_POINT_2", "TRUE");
        chartLoader.setParameter("SERIE_3", "Line");
        chartLoader.setParameter("SERIE_POINT_3", "TRUE");

        chartLoader.setParameter("XAXIS_TICKATBASE", "TRUE");

        chartLoader.setParameter("TOP_MARGIN", "0.05");
        
        // 用户屏幕实际宽度判断
        if (ScreenMetrics.getScreenWidth() > 700) {
            chartLoader.setParameter("RIGHT_MARGIN", "0.08");
            chartLoader.setParameter("BOTTOM_MARGIN", "0.06");
            chartLoader.setParameter("LEFT_MARGIN", "0.08");
        } else {
            chartLoader.setParameter("RIGHT_MARGIN", "0.08");
            chartLoader.setParameter("BOTTOM_MARGIN", "0.1");
            chartLoader.setParameter("LEFT_MARGIN", "0.11");
        }

        chartLoader.setParameter("XAXIS_FONT", "Dialog|BOLD|20");
        chartLoader.setParameter("YAXIS_FONT", "Dialog|BOLD|20");

        chartLoader.setParameter("TITLE_COLOR", chartData.getTitleColor());
        chartLoader.setParameter("LEGEND", "FALSE");
        chartLoader.setParameter("LEGEND_POSITION", "BOTTOM");
        chartLoader.setParameter("LEGEND_MARGIN", "0");

        // Both grids take the same string: 0.2, the grid color and DOTS, joined by pipes in the
        // same form join produces.
        chartLoader.setParameter("YAXIS_GRID", "0.2|" + chartData.getGridColor() + "|DOTS");
        chartLoader.setParameter("XAXIS_GRID", "0.2|" + chartData.getGridColor() + "|DOTS");

        // There is no null check here: join reads the array's length, so a ChartData without x
        // labels makes this throw.
        chartLoader.setParameter("XAXIS_LABELS", ChartData.join(chartData.getXLabels()));
        if (chartData.getYLabels() != null) {
            chartLoader.setParameter("YAXIS_LABELS", ChartData.join(chartData.getYLabels()));
        }
        // Color and font are set for every series, even when addSeries added no data for it.
        addSeries(chartLoader, 1, chartData.getSeries1Values(), chartData.getSeries1Labels());
        chartLoader.setParameter("SERIE_COLOR_1", "0x000000");
        chartLoader.setParameter("SERIE_FONT_1", "Arial|PLAIN|22");

        addSeries(chartLoader, 2, chartData.getSeries2Values(), chartData.getSeries2Labels());
        chartLoader.setParameter("SERIE_COLOR_2", "0x000000");
        chartLoader.setParameter("SERIE_FONT_2", "Arial|PLAIN|22");

        addSeries(chartLoader, 3, chartData.getSeries3Values(), chartData.getSeries3Labels());
        chartLoader.setParameter("SERIE_COLOR_3", "0x000000");
        chartLoader.setParameter("SERIE_FONT_3", "Arial|PLAIN|22");

        chartLoader.setParameter("SERIE_STYLE_1", "5.0|0x50e0c1|NORMAL");
        chartLoader.setParameter("SERIE_STYLE_2", "5.0|0x4eb3d1|NORMAL");
        chartLoader.setParameter("SERIE_STYLE_3", "5.0|0x79c352|NORMAL");
        // The fill reuses the title color, so a ChartData cannot give the two different values.
        chartLoader.setParameter("CHART_FILL", chartData.getTitleColor() + "");
        chartLoader.setParameter("WIDTH", reqWidth + "");
        chartLoader.setParameter("HEIGHT", reqHeight + "");
        Chart mapChart = chartLoader.build(false, false);

        mapChart.setWidth(reqWidth);
        mapChart.setHeight(reqHeight);
        Logger.info(TAG, reqWidth + " : " + reqHeight);
        return mapChart;
    }

    /**
     * Adds the data and point-label parameters for one series number, skipping each one whose
     * array is null or empty. For example, values {1.0, 2.5} for series 2 become SERIE_DATA_2
     * "1.0|2.5".
     */
    private static void addSeries(ChartLoader chartLoader, int seriesNum, Float[] values, String[] dataLabels) {
        if (values != null && values.length > 0) {
            chartLoader.setParameter("SERIE_DATA_" + seriesNum, ChartData.join(values));
        }
        if (dataLabels != null && dataLabels.length > 0) {
            chartLoader.setParameter("SERIE_DATA_LABELS_" + seriesNum, ChartData.join(dataLabels));
        }
    }

}
