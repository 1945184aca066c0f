package com.talrolix.misp.csp.ui.home;

import android.widget.TabHost;

class HomeTabChangeListener implements TabHost.OnTabChangeListener {

    final HomeActivity activity; // 所属Activity

    HomeTabChangeListener(HomeActivity activity) {
	this.activity = activity;
    }

    /**
     * Each branch gives the chosen tab its own background and resets the other three; an unknown
     * tab id changes nothing.
     */
    @Override
    public void onTabChanged(String tabId) {
	// Only this branch checks the other tabs for null; the remaining branches expect all four tabs
	// to exist.
	if (tabId.equals(HomeActivity.homePageTag)) {
	    activity.homeTab.setBackgroundResource(2130837672);
	    if (activity.collectionTab != null) {
		activity.collectionTab.setBackgroundResource(2130837881);
	    }
	    if (activity.policyTab != null) {
		activity.policyTab.setBackgroundResource(2130837675);
	    }
	    if (activity.moreLabelTab != null) {
		activity.moreLabelTab.setBackgroundResource(2130837668);
	    }

	} else if (tabId.equals(HomeActivity.collectionPageTag)) {
	    activity.collectionTab.setBackgroundResource(2130837880);
	    activity.homeTab.setBackgroundResource(2130837673);
	    activity.policyTab.setBackgroundResource(2130837675);
	    activity.moreLabelTab.setBackgroundResource(2130837668);

	} else if (tabId.equals(HomeActivity.policyPageTag)) {
	    activity.policyTab.setBackgroundResource(2130837674);
	    activity.collectionTab.setBackgroundResource(2130837881);
	    activity.homeTab.setBackgroundResource(2130837673);
	    activity.moreLabelTab.setBackgroundResource(2130837668);
	} else if (tabId.equals(HomeActivity.moreLabelPageTag)) {
	    activity.moreLabelTab.setBackgroundResource(2130837667);
	    activity.policyTab.setBackgroundResource(2130837675);
	    activity.collectionTab.setBackgroundResource(2130837881);
	    activity.homeTab.setBackgroundResource(2130837673);
	}
    }

}
