/*
 * When the TabHost switches tabs, gives the chosen tab its selected drawable and the other three
 * tabs their normal drawables. The tab id is compared against HomeActivity's static tag constants
 * in this order: home, collection, policy, more. An id that matches none of them changes nothing.
 * tabId must not be null, because equals is called on it.
 */
package com.talrolix.misp.csp.ui.home;

import android.widget.TabHost;
import com.talrolix.misp.csp.R;

class HomeTabChangeListener implements TabHost.OnTabChangeListener {

    final HomeActivity activity; // 所属Activity

    HomeTabChangeListener(HomeActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
	if (tabId.equals(HomeActivity.homePageTag)) {
	    activity.homeTab.setBackgroundResource(R.drawable.home_tab_home_selected);
	    // Only the home branch null-checks the other tabs, so it can run before those views are
	    // assigned. The other branches need all four tab views to be set.
	    if (activity.collectionTab != null) {
		activity.collectionTab.setBackgroundResource(R.drawable.home_tab_collect_normal);
	    }
	    if (activity.policyTab != null) {
		activity.policyTab.setBackgroundResource(R.drawable.home_tab_clause_normal);
	    }
	    if (activity.moreLabelTab != null) {
		activity.moreLabelTab.setBackgroundResource(R.drawable.home_tab_more_normal);
	    }

	} else if (tabId.equals(HomeActivity.collectionPageTag)) {
	    // For example, switching to the collection tag shows collection as selected and resets
	    // home, policy and more to their normal images.
	    activity.collectionTab.setBackgroundResource(R.drawable.home_tab_collect_selected);
	    activity.homeTab.setBackgroundResource(R.drawable.home_tab_home_normal);
	    activity.policyTab.setBackgroundResource(R.drawable.home_tab_clause_normal);
	    activity.moreLabelTab.setBackgroundResource(R.drawable.home_tab_more_normal);

	} else if (tabId.equals(HomeActivity.policyPageTag)) {
	    activity.policyTab.setBackgroundResource(R.drawable.home_tab_clause_selected);
	    activity.collectionTab.setBackgroundResource(R.drawable.home_tab_collect_normal);
	    activity.homeTab.setBackgroundResource(R.drawable.home_tab_home_normal);
	    activity.moreLabelTab.setBackgroundResource(R.drawable.home_tab_more_normal);
	} else if (tabId.equals(HomeActivity.moreLabelPageTag)) {
	    activity.moreLabelTab.setBackgroundResource(R.drawable.home_tab_more_selected);
	    activity.policyTab.setBackgroundResource(R.drawable.home_tab_clause_normal);
	    activity.collectionTab.setBackgroundResource(R.drawable.home_tab_collect_normal);
	    activity.homeTab.setBackgroundResource(R.drawable.home_tab_home_normal);
	}
    }

}
