/*
 * Selection callback that shows the chosen label in the activity's typeView and stores the
 * matching item's key as the view's tag.
 */
package com.talrolix.misp.csp.ui.home;

import com.talrolix.misp.csp.product.vo.SelectItemVO;

import java.util.List;

class TypeSelectListener implements com.talrolix.misp.csp.ui.insure.fields.select.SelectItemListener {
    final PointsForTelephoneChargesActivity activity;
    private final List items;

    TypeSelectListener(PointsForTelephoneChargesActivity activity, List items) {
	this.activity = activity;
	this.items = items;
    }

    @Override
    public void onItemSelected(int position, String value) {
	activity.typeView.setText(value);
	// position indexes items, so items must hold SelectItemVO objects in the same order as the
	// shown choices.
	activity.typeView.setTag(((SelectItemVO) items.get(position)).getKey());
    }

}
