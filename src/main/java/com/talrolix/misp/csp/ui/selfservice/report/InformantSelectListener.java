/*
 * Fills the relation field from a pick list: the shown text becomes the chosen value, and the tag
 * becomes that item's key, which ReportSubmitListener requires and sends.
 */
package com.talrolix.misp.csp.ui.selfservice.report;

import com.talrolix.misp.csp.product.vo.SelectItemVO;
import com.talrolix.misp.csp.ui.insure.fields.select.SelectItemListener;

import java.util.List;

class InformantSelectListener implements
		SelectItemListener {
	private final List items;
	final InformantInfoActivity activity;
	InformantSelectListener(InformantInfoActivity informant, List relations) {
		this.activity = informant;
		this.items = relations;
	}
	@Override
	public void onItemSelected(int position, String value) {
		activity.relationView.setText(value);
		// position indexes the relations list, so that list must be in the same order as the
		// choices shown.
		activity.relationView.setTag(((SelectItemVO) items.get(position)).getKey());
	}
}
