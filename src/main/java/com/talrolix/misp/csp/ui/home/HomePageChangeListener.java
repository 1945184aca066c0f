/*
 * Keeps HomePage2Activity's indicator and currentPage in step with the ViewPager, and redraws the
 * root layout while a page scrolls.
 */
package com.talrolix.misp.csp.ui.home;

import android.support.v4.view.ViewPager;

/**
 * 翻页事件.
 *
 */
public class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    final HomePage2Activity activity;

    public HomePageChangeListener(HomePage2Activity activity) {
	this.activity = activity;
    }

    @Override
    public void onPageSelected(int page) {
	activity.flowLine.setSelection(page);
	// The auto-scroll timer continues from this page, the one the user swiped to.
	activity.currentPage = page;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	// rootLayout can be null, so it is checked before each redraw.
	if (activity.rootLayout != null) {
	    activity.rootLayout.invalidate();
	}

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
