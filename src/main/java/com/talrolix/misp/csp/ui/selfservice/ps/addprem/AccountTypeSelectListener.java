/*
 * Handles a pick from the account type list. It stores the chosen name and code on the activity's
 * text view and in the shared response, then recomputes which optional sections of the input
 * screen are visible.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.addprem;

import android.view.View;

import com.talrolix.misp.csp.ui.insure.fields.select.SelectItemListener;

/**
 * 账户类型选择监听器
 * 
 */
class AccountTypeSelectListener implements SelectItemListener {

	final APInputActivity activity;

	AccountTypeSelectListener(APInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position, String selectedItem) {
		activity.accountTypeText.setText(selectedItem);
		// The position indexes activity.accountTypes, so the picker must show that list in the
		// same order.
		activity.accountTypeText.setTag(activity.accountTypes.get(position).getKey());

		activity.response.getAccountInfo().setAccountType(selectedItem);
		activity.response.getAccountInfo().setAccountTypeCode(activity.accountTypes.get(position).getKey());
		// The response code has just been set to this key, so the first clause holds. The
		// change-account section is hidden only when the account field is empty and the bank tag
		// equals the response's bank code.
		if (activity.accountTypes.get(position).getKey().equals(activity.response.getAccountInfo().getAccountTypeCode())
				&& "".equals(activity.accountInput.getText().toString()) && activity.bankNameText.getTag() != null
				&& activity.bankNameText.getTag().toString().equals(activity.response.getAccountInfo().getBankCode())) {
			activity.changeAccountLayout.setVisibility(View.GONE);
		} else {
			activity.changeAccountLayout.setVisibility(View.VISIBLE);
		}
		// String.valueOf turns a null bank tag into "null", so a missing bank hides the area
		// section instead of failing.
		if("1003".equals(String.valueOf(activity.bankNameText.getTag())) && "6".equals(activity.accountTypeText.getTag().toString())){
			activity.bankAreaLayout.setVisibility(View.VISIBLE);
		} else{
			activity.bankAreaLayout.setVisibility(View.GONE);
		}
	}
}
