/*
 * Handles a pick from the bank list. It stores the chosen bank name and code on the activity's
 * text view and in the shared response, then recomputes which optional input sections are visible.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.addprem;

import android.view.View;

import com.talrolix.misp.csp.ui.insure.fields.select.SelectItemListener;

/**
 * 开户银行选择监听器
 * 
 */
class BankSelectListener implements SelectItemListener {

	final APInputActivity activity;

	BankSelectListener(APInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position, String selectedItem) {
		activity.bankNameText.setText(selectedItem);
		// The position indexes activity.bankItems, which must match the picker's order.
		activity.bankNameText.setTag(activity.bankItems.get(position).getKey());

		activity.response.getAccountInfo().setBankName(selectedItem);
		activity.response.getAccountInfo().setBankCode(activity.bankItems.get(position).getKey());
		// The response bank code was just set to this key, so the section is hidden only when the
		// account field is empty and the account type tag equals the response's type code.
		if (activity.bankItems.get(position).getKey().equals(activity.response.getAccountInfo().getBankCode())
				&& "".equals(activity.accountInput.getText().toString()) && activity.accountTypeText.getTag() != null
				&& activity.accountTypeText.getTag().toString().equals(activity.response.getAccountInfo().getAccountTypeCode())) {
			activity.changeAccountLayout.setVisibility(View.GONE);
		} else {
			activity.changeAccountLayout.setVisibility(View.VISIBLE);
		}
		// Same rule as showData: the area section appears only for bank "1003" with account type
		// "6".
		if("1003".equals(activity.bankNameText.getTag().toString()) && "6".equals(activity.accountTypeText.getTag().toString())){
			activity.bankAreaLayout.setVisibility(View.VISIBLE);
		} else{
			activity.bankAreaLayout.setVisibility(View.GONE);
		}
	}
}
