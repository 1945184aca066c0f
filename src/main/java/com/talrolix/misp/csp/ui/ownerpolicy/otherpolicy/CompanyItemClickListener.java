/*
 * Handles a tap in the company list by sending the chosen company back to the calling screen as a
 * result intent and closing the list screen.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.talrolix.misp.csp.po.CompanyPo;

class CompanyItemClickListener implements AdapterView.OnItemClickListener {

	final CompanyListActivity activity;

	CompanyItemClickListener(CompanyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter's items are cast to CompanyPo, so the list must hold only that type.
		CompanyPo selectitem = ((CompanyPo) ((Adapter) parent
				.getAdapter()).getItem(position));

		Intent intent = new Intent(activity, OtherPolicyInputActivity.class);
		intent.putExtra("CId", selectitem.getOtherCompanyId());
		intent.putExtra("CName", selectitem.getOtherCompanyName());
		// The caller must match result code 101 and read the extras under the keys CId and CName.
		activity.setResult(101, intent);
		activity.finish();
	}
}
