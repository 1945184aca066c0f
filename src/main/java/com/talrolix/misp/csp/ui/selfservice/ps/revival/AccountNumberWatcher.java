/*
 * Reacts to each edit of the revival account number by toggling parts of RevivalInputActivity,
 * reading the activity's fields directly. Whether the change-account layout shows depends on the
 * number and on whether the bank and account-type tags still equal the codes held in the
 * activity's responseVO. The confirm layout, background and arrow depend on the number alone.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.revival;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.talrolix.misp.csp.R;

class AccountNumberWatcher implements TextWatcher{
	
	final RevivalInputActivity activity;
	
	AccountNumberWatcher(RevivalInputActivity activity){
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reads the whole field from the activity, so the s, start, before and count arguments are
		// not used.
		String accountNum = activity.accountNumberEdit.getText().toString();
		// The change-account layout is hidden only when the number is blank and both tags equal
		// the stored codes; typing "1" shows it, and clearing the field hides it only if bank and
		// type still match.
		if (accountNum != null && (!"".equals(accountNum.trim())
				 || activity.bankNameView.getTag() == null
				 || !activity.bankNameView.getTag().toString().equals(activity.responseVO.getAccountInfo().getBankCode())
				 || activity.accountTypeView.getTag() == null
				 || !activity.accountTypeView.getTag().toString().equals(activity.responseVO.getAccountInfo().getAccountTypeCode()))
				 ) {
			activity.changeAccountLayout.setVisibility(View.VISIBLE);

		}else {
			activity.changeAccountLayout.setVisibility(View.GONE);
		}
		
		// A blank or all-space number shows the dashed background and hides the confirm layout and
		// arrow.
		if (accountNum != null && !"".equals(accountNum.trim())) {
			activity.confirmAccountLayout.setVisibility(View.VISIBLE);
			activity.accountLayout.setBackgroundResource(R.drawable.jpxzk2);
			activity.arrowImage.setVisibility(View.VISIBLE);
		}else {
			activity.confirmAccountLayout.setVisibility(View.GONE);
			activity.accountLayout.setBackgroundResource(R.drawable.dashed_white_background);
			activity.arrowImage.setVisibility(View.GONE);
		}
	}

}
