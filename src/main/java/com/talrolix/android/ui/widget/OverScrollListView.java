/*
 * A ListView that lets the list bounce vertically by a fixed, density-scaled distance. Each
 * constructor keeps the context and then computes the pixel limit once, so the value is ready
 * before any scrolling reaches overScrollBy.
 */
package com.talrolix.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ListView;

/**
 * ListView with a small vertical overscroll (bounce), the same limit as OverScrollView.
 */
public class OverScrollListView extends ListView {

	private Context mContext;

	private int mMaxYOverscrollDistance;
	/**
	 * The limit in density-independent pixels; initBounceListView converts it to pixels.
	 */
	private static final int MAX_Y_OVERSCROLL_DISTANCE = 10;

	public OverScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initBounceListView();
	}

	public OverScrollListView(Context context) {
		super(context);
		mContext = context;
		initBounceListView();
	}

	private void initBounceListView() {
		final DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
		final float density = metrics.density;
		// The cast truncates. For example, density 2.0 gives 20 pixels and density 0.75 gives 7.5,
		// which becomes 7.
		mMaxYOverscrollDistance = (int) (density * MAX_Y_OVERSCROLL_DISTANCE);
	}

	/**
	 * Replaces only the vertical overscroll limit.
	 */
	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, mMaxYOverscrollDistance, isTouchEvent);
	}
}
