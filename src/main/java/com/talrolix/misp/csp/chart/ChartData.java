/*
 * Holds the axis labels, up to three series of values with their point labels, and the colors that
 * ChartFactory turns into chart parameters. The static join helper builds the pipe-separated
 * strings those parameters use.
 */
package com.talrolix.misp.csp.chart;

public class ChartData {

    /**
     * Required: ChartFactory joins these without a null check.
     */
    private String[] xLabels;
    /**
     * Optional: ChartFactory sets the y-axis labels only when this is non-null.
     */
    private String[] yLabels;
    private Float[] series1Values;
    /**
     * ChartFactory uses this both as the title color and as the chart fill.
     */
    private String titleColor;
    private String gridColor;
    // text color: ChartFactory passes it to no chart parameter yet
    private String textColor;
    // 图表题目
    private String caption;
    // 系列的标签
    private String[] series1Labels;
    // 系列二
    private Float[] series2Values;
    /**
     * Series two and three may stay null, because addSeries skips null or empty arrays.
     */
    private String[] series2Labels;
    // 系列三
    private Float[] series3Values;
    private String[] series3Labels;

    /**
     * Puts a pipe between elements but not after the last one, so {"a","b","c"} gives "a|b|c" and
     * an empty array gives "". A null array or a null element throws NullPointerException.
     */
    public static String join(Object[] xLabels2) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < xLabels2.length; i++) {
            if (i != xLabels2.length - 1) {
                buf.append(xLabels2[i].toString() + "|");
            } else {
                buf.append(xLabels2[i].toString());
            }
        }
        return buf.toString();
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setSeries1Values(Float[] series1Values) {
        this.series1Values = series1Values;
    }

    public void setXLabels(String[] xLabels) {
        this.xLabels = xLabels;
    }

    public String[] getSeries2Labels() {
        return series2Labels;
    }

    public void setGridColor(String gridColor) {
        this.gridColor = gridColor;
    }

    public void setYLabels(String[] yLabels) {
        this.yLabels = yLabels;
    }

    public Float[] getSeries2Values() {
        return series2Values;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setSeries1Labels(String[] series1Labels) {
        this.series1Labels = series1Labels;
    }

    public String[] getSeries3Labels() {
        return series3Labels;
    }

    public Float[] getSeries3Values() {
        return series3Values;
    }

    public String[] getXLabels() {
        return xLabels;
    }

    public String[] getYLabels() {
        return yLabels;
    }

    public Float[] getSeries1Values() {
        return series1Values;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getGridColor() {
        return gridColor;
    }

    public String[] getSeries1Labels() {
        return series1Labels;
    }

    /** The values of series 1. */
    public void setValues(Float[] values) {
        this.series1Values = values;
    }

    /** The point labels of series 1. */
    public void setValueLabels(String[] valueLabels) {
        this.series1Labels = valueLabels;
    }

    /** The chart's fill, which is also its title color. */
    public void setBarColor(String barColor) {
        this.titleColor = barColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    /** The grid's color. */
    public void setLineColor(String lineColor) {
        this.gridColor = lineColor;
    }

}
