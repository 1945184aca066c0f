/*
 * Listens to slideInAnimation, the city list's slide in from the right. Its start launches the
 * province list's slide out to the left, and its end hides the province list and listContainer.
 */
package com.talrolix.misp.csp.widget;

import android.view.View;
import android.view.animation.Animation;

class ShortAddressAnimationListener implements Animation.AnimationListener {

	final ShortAddressActivity activity;
	ShortAddressAnimationListener(ShortAddressActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.provinceList.setVisibility(View.GONE);
		activity.listContainer.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.provinceList.startAnimation(activity.slideOutLeftAnimation);
	}
}
