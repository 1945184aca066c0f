/*
 * Handles taps on the policy list. Outside delete mode it opens the detail screen for the tapped
 * policy. In delete mode it toggles that policy's selection and updates its icon, its selected
 * flag and the activity's selectedIds together.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.order.vo.OtherCompanyPolicyItemVO;
import com.talrolix.misp.csp.ui.adapter.OtherPolicyHolder;

class PolicyItemClickListener implements AdapterView.OnItemClickListener{
	final OtherPolicyListAcitivity activity;

	PolicyItemClickListener(OtherPolicyListAcitivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, final View view, int position,
			long id) {
		OtherCompanyPolicyItemVO policyItem = ((OtherCompanyPolicyItemVO) ((Adapter) parent
				.getAdapter()).getItem(position));
		if (!activity.deleteMode) {
			Intent intent = new Intent();
			intent.setClass(activity, OtherPolicyDetailActivity.class);
			intent.putExtra("itemVO", policyItem);
			activity.startActivity(intent);
		} else {
			// The holder is taken from getView, with the tapped row passed as the convertView.
			OtherPolicyHolder holder = (OtherPolicyHolder) ((Adapter) parent
					.getAdapter()).getView(position, view, parent).getTag();
			// The item flag, the icon and selectedIds must stay in step. Tapping a selected row
			// removes its id, and tapping it again adds the id back.
			if (policyItem.isSelected()) {
				holder.selectIcon.setImageResource(R.drawable.select_no);
				policyItem.setSelected(false);
				activity.selectedIds.remove(policyItem.getPolicyId());
			} else {
				holder.selectIcon.setImageResource(R.drawable.select_yes);
				policyItem.setSelected(true);
				activity.selectedIds.add(policyItem.getPolicyId());
			}
		}
	}
}
