/*
 * Reacts to edits in the bank account field of APInputActivity by showing or hiding the
 * confirm-account section and the change-account section.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.addprem;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 银行账号输入框监听器
 * 
 */
class BankAccountWatcher implements TextWatcher {

	final APInputActivity activity;

	BankAccountWatcher(APInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		String sText = activity.accountInput.getText().toString();
		Object bankCode = activity.bankNameText.getTag();
		// The confirm section shows when any of these holds: the text is non-blank, there is no
		// bank tag, or the bank or account type tag differs from the response's current codes.
		// Blank text with matching codes hides it.
		if (sText != null && (!"".equals(sText.trim())
				|| bankCode == null
				|| !bankCode.toString().equals(activity.response.getAccountInfo().getBankCode())
				|| !activity.accountTypeText.getTag().toString().equals(activity.response.getAccountInfo().getAccountTypeCode()))) {
			activity.confirmLayout.setVisibility(View.VISIBLE);
		} else {
			activity.confirmLayout.setVisibility(View.GONE);
		}
		
		// Depends only on the text, so any typed character shows the change-account section,
		// whatever the selection listeners set earlier.
		if (sText == null || "".equals(sText.trim())) {
			activity.changeAccountLayout.setVisibility(View.GONE);
		} else {
			activity.changeAccountLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
