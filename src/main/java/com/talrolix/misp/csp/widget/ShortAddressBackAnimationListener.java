package com.talrolix.misp.csp.widget;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the city list slides back out to the right, the province list slides in from the left;
 * at the end the city list is hidden.
 */
class ShortAddressBackAnimationListener implements Animation.AnimationListener {

	final ShortAddressActivity activity;

	ShortAddressBackAnimationListener(ShortAddressActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.cityList.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.listContainer.setVisibility(View.VISIBLE);
		activity.provinceList.startAnimation(activity.slideInFromLeftAnimation);
	}
}
