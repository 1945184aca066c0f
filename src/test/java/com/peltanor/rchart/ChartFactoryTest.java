/*
 * Builds a five-point line chart from ChartData through ChartFactory, draws it into a 480 by 320
 * bitmap, saves it as target/chart.png and then checks pixels. The corner must show the fill
 * colour. In each point's column, the centre of the line-coloured pixels must lie within 3 px of
 * the height the value implies. The expected positions come from the same margin fractions the
 * narrow screen width selects, so changing the width or those margins moves every expected x and
 * y.
 */
package com.peltanor.rchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.peltanor.rchart.android.ChartPanel;
import com.talrolix.android.util2.ScreenMetrics;
import com.talrolix.misp.csp.chart.ChartData;
import com.talrolix.misp.csp.chart.ChartFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Native graphics mode makes drawing produce real pixels that getPixel can read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartFactoryTest {

	/** Series 1 line color (SERIE_STYLE_1). */
	private static final int LINE = 0x50e0c1;

	@Test
	public void linePointsSitWhereTheValuesPutThem() throws Exception {
		int w = 480, h = 320;
		// Set before the chart is built, since the width decides which margins the chart uses.
		ScreenMetrics.setScreenWidth(w); // narrow screen: left 0.11, right 0.08, top 0.05, bottom 0.1
		ChartData data = new ChartData();
		data.setBarColor("0x00d1d1d1");
		data.setLineColor("0x897e72");
		// The values are the labels divided by 100, so 5 sits on the top label, 500, and 0 on the
		// bottom one.
		Float[] values = { 1f, 4f, 2f, 5f, 3f };
		data.setXLabels(new String[] { "01-01", "01-08", "01-15", "01-22", "01-29" });
		data.setYLabels(new String[] { "0", "100", "200", "300", "400", "500" });
		data.setValues(values);
		data.setValueLabels(new String[] { "100.0", "400.0", "200.0", "500.0", "300.0" });

		Context context = RuntimeEnvironment.getApplication();
		ChartPanel panel = new ChartPanel(context);
		panel.setChart(ChartFactory.createChart(context, data, w, h));
		// Exact measure specs followed by a layout at the full size give the panel the same 480 by
		// 320 area the chart was created for.
		panel.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		panel.layout(0, 0, w, h);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		panel.draw(new Canvas(bitmap));
		// The PNG is only written out for inspection; no assertion reads the file.
		new File("target").mkdirs();
		FileOutputStream out = new FileOutputStream("target/chart.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		// Pixel (2, 2) lies inside the left and top margins, so no line or axis covers it.
		assertEquals(0xd1d1d1, bitmap.getPixel(2, 2) & 0xffffff); // CHART_FILL from the bar color
		// The casts truncate: left = (int) 52.8 = 52, right = 480 - 38 = 442, top = 16, bottom =
		// 320 - 32 = 288.
		int left = (int) (0.11 * w), right = w - (int) (0.08 * w);
		int top = (int) (0.05 * h), bottom = h - (int) (0.1 * h);
		for (int i = 0; i < values.length; i++) {
			// Spaces the points evenly from left to right with integer division; for example, i =
			// 1 gives 52 + 390 / 4 = 52 + 97 = 149.
			int x = left + i * (right - left) / (values.length - 1);
			// Linear from bottom at value 0 to top at value 5; for example, value 1 gives 288 -
			// 0.2 * 272 = 233.6.
			double expectedY = bottom - values[i] / 5.0 * (bottom - top);
			// Scans the whole column and averages the y of every pixel close to the line colour,
			// which finds the stroke's centre whatever its thickness.
			int sum = 0, n = 0;
			for (int y = 0; y < h; y++) {
				if (near(bitmap.getPixel(x, y), LINE)) {
					sum += y;
					n++;
				}
			}
			// Fails first when no line pixel is in the column at all, since the average would
			// otherwise divide by zero.
			assertTrue("no line pixels at point " + i, n > 0);
			assertEquals("point " + i, expectedY, (double) sum / n, 3.0);
		}
	}

	/**
	 * Compares the red, green and blue channels one by one with a tolerance below 30, so
	 * anti-aliased edges of the stroke still count.
	 */
	private static boolean near(int pixel, int rgb) {
		return Math.abs(Color.red(pixel) - (rgb >> 16 & 0xff)) < 30
				&& Math.abs(Color.green(pixel) - (rgb >> 8 & 0xff)) < 30
				&& Math.abs(Color.blue(pixel) - (rgb & 0xff)) < 30;
	}
}
