/*
 * A tap on the splash navigates only once the activity has been paused. It finishes right away
 * unless an image download is still running.
 */
package com.talrolix.misp.csp.ui.loading;

import android.view.View;

class LoadingImageClickListener implements View.OnClickListener {

	final LoadingActivity	activity;

	LoadingImageClickListener(LoadingActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (activity.paused) {
			activity.navigateNext(activity.fetchingImage ? false : true);

		}
	}

}
