/*
 * Chains the activity's slide animations. When the slide this listener watches starts, cityList's
 * slide-out begins, and when that slide ends the old list and the animated layout are removed from
 * view.
 */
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
	public void onAnimationEnd(Animation animation) {
		// GONE rather than INVISIBLE, so the hidden views also stop taking layout space once the
		// slide ends.
		activity.cityList.setVisibility(View.GONE);
		activity.animatedLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.cityList.startAnimation(activity.slideOutToLeft);
	}

}
