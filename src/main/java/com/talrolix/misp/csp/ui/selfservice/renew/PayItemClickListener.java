/*
 * Handles taps on renewal pay items, where each tapped view's Integer tag is its item index.
 * Selection is kept as a prefix: items before the tapped one are checked, items after it are
 * cleared, and the tapped one toggles. The premium total is rebuilt from the checked items and
 * written to the header and to actualPremText.
 */
package com.talrolix.misp.csp.ui.selfservice.renew;

import android.view.View;

import com.talrolix.android.util.NumberUtils;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.renew.vo.RenewDuePayDetailResponseVO;

class PayItemClickListener  implements View.OnClickListener {
	private final RenewDuePayDetailResponseVO detail;
	final RenewalPaymentDetailActivity activity;

	PayItemClickListener(RenewalPaymentDetailActivity acitvity, RenewDuePayDetailResponseVO detail) {
		this.activity = acitvity;
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {
		double totalPrem = 0.0;
		for (int i = 0; i < detail.getPayItemList().size(); i++) {
			// Example: with 4 items and tag 2, items 0 and 1 are checked and their premiums
			// summed, item 2 flips, and item 3 is cleared.
			if (i < ((Integer) v.getTag())) {
				this.activity.payItemImages.get(i).setImageResource(
						R.drawable.checkbox_checked);
				this.activity.payItemSelected.put(i, true);
				totalPrem += detail.getPayItemList().get(i).getPrem()
						.doubleValue();
			} else if (i == ((Integer) v.getTag())) {
				// The Boolean from payItemSelected is unboxed here, so the map must already hold
				// an entry for the tapped index.
				if (activity.payItemSelected.get(i)) {
					this.activity.payItemSelected.put(i, false);
					this.activity.payItemImages.get(i).setImageResource(
							R.drawable.checkbox_unchecked_small);
				} else {
					activity.payItemSelected.put(i, true);
					activity.payItemImages.get(i).setImageResource(
							R.drawable.checkbox_checked);
					totalPrem += detail.getPayItemList().get(i).getPrem()
							.doubleValue();
				}
			} else {
				activity.payItemSelected.put(i, false);
				activity.payItemImages.get(i).setImageResource(
						R.drawable.checkbox_unchecked_small);
			}
		}

		// selectedIndex ends at the last checked item. That is the tag if the tapped item stayed
		// checked, otherwise the tag minus one, which gives -1 when item 0 is unchecked.
		if (this.activity.payItemSelected.get(((Integer) v.getTag()))) {
			this.activity.selectedIndex = ((Integer) v.getTag());
		} else {
			this.activity.selectedIndex = ((Integer) v.getTag()) - 1;
		}

		this.activity.headerView
				.setText(NumberUtils.formatDecimal(totalPrem, 2)
						+ "");
		// The same two-decimal string shown in the header is kept in actualPremText, which
		// PayNowClickListener forwards as the prem extra.
		this.activity.actualPremText = NumberUtils.formatDecimal(totalPrem, 2)
				+ "";
	}
}
