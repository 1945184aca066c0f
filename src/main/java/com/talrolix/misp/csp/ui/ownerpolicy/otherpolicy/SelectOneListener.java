/*
 * Applies a payment way choice: the chosen title is shown on the payment way label and the
 * matching item's key is stored as the tag that SaveClickListener checks.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy;

import com.talrolix.misp.csp.product.vo.SelectItemVO;
import com.talrolix.misp.csp.ui.insure.fields.select.SelectItemListener;

import java.util.List;

class SelectOneListener implements SelectItemListener {

	final OtherPolicyInputActivity activity;

	private final List items;

	SelectOneListener(OtherPolicyInputActivity activity, List list) {
		this.activity = activity;
		this.items = list;
	}

	@Override
	public void onItemSelected(int which, String title) {
		activity.paymentWayText.setText(title);
		// which indexes items, so the list must be in the same order as the options shown. Each
		// entry must be a SelectItemVO.
		activity.paymentWayText.setTag(((SelectItemVO) this.items.get(which))
				.getKey());
	}
}
