/*
 * Applies an insured-to-applicant relation choice: the title goes on the relation label and the
 * matching item's key becomes the tag that SaveClickListener checks.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy;

import com.talrolix.misp.csp.product.vo.SelectItemVO;
import com.talrolix.misp.csp.ui.insure.fields.select.SelectItemListener;

import java.util.List;

class SelectTwoListener implements SelectItemListener {

	final OtherPolicyInputActivity activity;

	private final List items;

	SelectTwoListener(OtherPolicyInputActivity activity, List list) {
		this.activity = activity;
		this.items = list;
	}

	@Override
	public void onItemSelected(int which, String title) {
		activity.insuredLiabilityText.setText(title);
		// which indexes items, so the list order must match the options shown. Each entry must be
		// a SelectItemVO.
		activity.insuredLiabilityText.setTag(((SelectItemVO) this.items
				.get(which)).getKey());
	}
}
