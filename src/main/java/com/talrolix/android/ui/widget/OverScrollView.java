package com.talrolix.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ScrollView;

public class OverScrollView extends ScrollView {

    private Context mContext;

	private int mMaxYOverscrollDistance;
	/**
	 * Given in dp. It is scaled by screen density in initBounceListView.
	 */
	private static final int MAX_Y_OVERSCROLL_DISTANCE = 10; //自定义距离 加大这个数即可


	public OverScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		initBounceListView();
	}

	public OverScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initBounceListView();
	}

	public OverScrollView(Context context) {
		super(context);
		mContext = context;
		initBounceListView();
	}

	private void initBounceListView() {
		//get the density of the screen and do some maths with it on the max overscroll distance
		//variable so that you get similar behaviors no matter what the screen size

		final DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
		final float density = metrics.density;
		// For example, a density of 2.0 gives a limit of 20 px and a density of 3.0 gives 30 px.
		mMaxYOverscrollDistance = (int) (density * MAX_Y_OVERSCROLL_DISTANCE);
	}

	/**
	 * Replaces only the vertical overscroll limit. The horizontal limit is passed through
	 * unchanged.
	 */
	@Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        //This is where the magic happens, we have replaced the incoming maxOverScrollY with our own custom variable mMaxYOverscrollDistance;
    	return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, mMaxYOverscrollDistance, isTouchEvent);
    }



}
