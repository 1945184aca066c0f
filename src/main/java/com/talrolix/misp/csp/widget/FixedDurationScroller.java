/*
 * A Scroller that eases out through a DecelerateInterpolator and gives every scroll started with a
 * duration the same fixed length.
 */
package com.talrolix.misp.csp.widget;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {
	
	final HomeViewpager viewpager;

	public FixedDurationScroller(HomeViewpager viewpager, Context context) {
		super(context, new DecelerateInterpolator());
		this.viewpager = viewpager;
	}

	// ignores the requested duration and always scrolls for 1000 ms
	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		super.startScroll(startX, startY, dx, dy, 1000);
	}
}
