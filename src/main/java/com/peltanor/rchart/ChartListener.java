package com.peltanor.rchart;

import com.peltanor.rchart.gc.ChartGraphics;

/**
 * Receives a chart's events and may paint over it after each paint.
 */
public interface ChartListener {

	/**
	 * event 1: the chart's properties changed; event 4: the chart must be repainted.
	 */
	void chartEvent(Chart chart, int event);

	/**
	 * Called at the end of each paint with the graphics the chart was painted on.
	 */
	void paintUserExit(Chart chart, ChartGraphics gc);

}
