/*
 * Animation callbacks for the address picker panels. When the watched animation starts, the city
 * list slides out to the left. When it ends, both the city list and the animated layout are
 * hidden.
 */
package com.talrolix.misp.csp.widget;

import android.view.View;
import android.view.animation.Animation;

class PanelAnimationListener implements Animation.AnimationListener {

	final ShortAddress2Activity activity;

	PanelAnimationListener(ShortAddress2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		this.activity.cityList.setVisibility(View.GONE);
		this.activity.animatedLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		this.activity.cityList.startAnimation(this.activity.slideOutToLeft);
	}

}
