/*
 * Toggles a bill row's checked flag on tap and keeps the activity's selected list in step: a
 * checked item is removed and an unchecked one is added, then the flag flips and the list redraws.
 */
package com.talrolix.misp.csp.ui.selfservice.renew.bill;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.talrolix.misp.csp.renew.vo.RenewBillItemVO;

class BillItemClickListener implements OnItemClickListener {
	
	final BillsDownloadListActivity	activity;
	
	BillItemClickListener(BillsDownloadListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		@SuppressWarnings("unchecked")
		RenewBillItemVO item = ((RenewBillItemVO) ((Adapter) parent.getAdapter()).getItem(position));
		if (item.isChecked()) {
			activity.selectedItems.remove(item);
		} else {
			activity.selectedItems.add(item);
		}
		// The flag flips after the list update because the branch above reads its old value.
		item.setChecked(!item.isChecked());
		activity.adapter.notifyDataSetChanged();
	}
}
