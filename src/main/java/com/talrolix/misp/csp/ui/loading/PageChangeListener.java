/*
 * Keeps the guide screen's visuals in step with the pager. It redraws the page frame on every
 * scroll step and moves the indicator's selected dot to the newly selected page.
 */
package com.talrolix.misp.csp.ui.loading;

import android.support.v4.view.ViewPager;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

	final GuideActivity	activity;

	public PageChangeListener(GuideActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// The null check skips redrawing if the frame was not found in the layout.
		if (activity.pageFrame != null) {
			activity.pageFrame.invalidate();
		}

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageSelected(int position) {
		activity.indicator.setSelection(position);
	}

}
