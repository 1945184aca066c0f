/*
 * Handles a tap on one promotion page. It first records the tapped promotion in the adapter's
 * selectedPromotion, then opens an activity. If isUrl is "Y", it opens PromotionWebActivity, but
 * when needLogin is also "Y" it does so only if LoginGuard.checkLogin returns true. Any other
 * isUrl value opens PromotionListActivity with the promotion under the "promotion_id" extra.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.talrolix.misp.csp.ui.home.PromotionWebActivity;
import com.talrolix.misp.csp.ui.home.product.PromotionListActivity;
import com.talrolix.misp.csp.util.LoginGuard;

class PromotionClickListener implements View.OnClickListener {
	final PromotionsPagerAdapter	adapter;

	/**
	 * The page index this listener was created for; it indexes the adapter's current promotions
	 * list at tap time.
	 */
	private final int				position;

	PromotionClickListener(PromotionsPagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.selectedPromotion = this.adapter.promotions.get(position);
		Log.i(PromotionsPagerAdapter.TAG, "position" + position);
		// Both flags are compared case-sensitively with "Y", so "y" or null-free other text takes
		// the other branch. Neither flag may be null, since equals is called on it.
		if (adapter.selectedPromotion.getIsUrl().equals("Y")) {
			if (adapter.selectedPromotion.getNeedLogin().equals("Y")) {
				if (LoginGuard.checkLogin(this.adapter.context)) {
					Intent intent = new Intent(this.adapter.context, PromotionWebActivity.class);
					// The whole PromotionsVO object is passed as the extra; Intent accepts such an
					// object only if it is Serializable or Parcelable.
					intent.putExtra("promotionsVO", adapter.selectedPromotion);
					this.adapter.context.startActivity(intent);
				}
			} else {
				Intent intent = new Intent(this.adapter.context, PromotionWebActivity.class);
				intent.putExtra("promotionsVO", adapter.selectedPromotion);
				this.adapter.context.startActivity(intent);
			}

		} else {
			Intent intent = new Intent(this.adapter.context, PromotionListActivity.class);
			Log.i(PromotionsPagerAdapter.TAG, "getPromotionsId 2:   " + adapter.selectedPromotion.getPromotionsId());
			intent.putExtra("promotion_id", adapter.selectedPromotion);
			this.adapter.context.startActivity(intent);
		}

	}
}
