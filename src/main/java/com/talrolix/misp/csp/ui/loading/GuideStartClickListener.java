/*
 * Leaves the guide for good. It starts HomeActivity from the adapter's activity with a slide
 * transition, then finishes the guide so it does not remain on the back stack.
 */
package com.talrolix.misp.csp.ui.loading;

import android.content.Intent;
import android.view.View;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.home.HomeActivity;

class GuideStartClickListener implements View.OnClickListener {

	final GuidePagerAdapter	adapter;

	GuideStartClickListener(GuidePagerAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent startIntent = new Intent(adapter.activity, HomeActivity.class);
		adapter.activity.startActivity(startIntent);
		// The transition override is placed right after startActivity, where Android applies it to
		// the launch just made.
		adapter.activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
		adapter.activity.finish();
	}

}
