/*
 * Opens the detail screen for a tapped row in the transaction record list. The row's adapter item
 * is read as an ApplyInfo and passed to TransactRecordDetailActivity in the launching Intent.
 */
package com.talrolix.misp.csp.ui.selfservice.ps;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.talrolix.misp.csp.ps.vo.ApplyInfo;

class ApplyItemClickListener implements AdapterView.OnItemClickListener {
	final TransactRecordListActivity activity;

	ApplyItemClickListener(TransactRecordListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position,
							long id) {
		ApplyInfo result = (ApplyInfo) ((Adapter) parent.getAdapter())
				.getItem(position);
		Intent intent = new Intent(activity, TransactRecordDetailActivity.class);
		// The key "applyInfo" must match the key that TransactRecordDetailActivity reads with
		// getSerializableExtra, or its onCreate gets null.
		intent.putExtra("applyInfo", result);
		activity.startActivity(intent);
	}
}
