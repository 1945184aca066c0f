/*
 * Applies a picked item: it puts the label into the activity's causeView and puts the key of the
 * causeItems entry at the same position into the view's tag.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.revival;

import com.talrolix.misp.csp.ui.insure.fields.select.SelectItemListener;

class ItemSelectListener implements SelectItemListener {
	
	final RevivalInputActivity activity;
	ItemSelectListener(RevivalInputActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position, String value) {
		activity.causeView.setText(value);
		activity.causeView.setTag(activity.causeItems.get(position).getKey());
	}

}
