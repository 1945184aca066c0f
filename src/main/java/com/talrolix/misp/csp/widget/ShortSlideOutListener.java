package com.talrolix.misp.csp.widget;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the city list slides out to the right, the province list slides back in from the left;
 * at the end the city list is hidden.
 */
class ShortSlideOutListener implements Animation.AnimationListener {

	final ShortAddress2Activity activity;

	ShortSlideOutListener(ShortAddress2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		this.activity.provinceList.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		this.activity.animatedLayout.setVisibility(View.VISIBLE);
		this.activity.cityList.startAnimation(this.activity.slideInFromLeft);
	}

}
