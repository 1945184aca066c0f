package com.talrolix.misp.csp.widget;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the second level slides out to the right, the first level slides back in from the left;
 * at the end the second level is hidden.
 */
class SlideOutListener implements Animation.AnimationListener {

	final AddressActivity activity;

	SlideOutListener(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.expandableList.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.animatedLayout.setVisibility(View.VISIBLE);
		activity.cityList.startAnimation(activity.slideInFromLeft);
	}

}
