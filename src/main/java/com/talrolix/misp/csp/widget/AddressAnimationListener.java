package com.talrolix.misp.csp.widget;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the slide it listens to starts, cityList slides out left.
 */
class AddressAnimationListener implements Animation.AnimationListener{

	final AddressActivity activity;

	AddressAnimationListener(AddressActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		// Both views stay hidden after the slide ends.
		activity.cityList.setVisibility(View.GONE);
		activity.animatedLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationStart(Animation arg0) {
		activity.cityList.startAnimation(activity.slideOutToLeft);
	}

}
