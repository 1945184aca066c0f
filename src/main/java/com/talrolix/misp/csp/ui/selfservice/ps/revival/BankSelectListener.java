/*
 * Applies a bank choice from the picker. It writes the label to the activity's view and the item
 * key to the view's tag and to responseVO's account info, logs the inputs, then recomputes whether
 * the change-account and area-code layouts show. This mirrors the account-type listener, with the
 * roles of the two tags swapped.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.revival;

import android.view.View;

import com.talrolix.android.util2.Logger;
import com.talrolix.misp.csp.ps.vo.PsDataResponseVO;
import com.talrolix.misp.csp.ui.insure.fields.select.SelectItemListener;

class BankSelectListener implements SelectItemListener {

	final RevivalInputActivity activity;

	
	private final PsDataResponseVO responseVO;

	BankSelectListener(RevivalInputActivity activity, PsDataResponseVO responseVO) {
		this.activity = activity;
		this.responseVO = responseVO;
	}

	@Override
	public void onItemSelected(int position, String value) {
		activity.bankNameView.setText(value);
		// The key is kept in the tag so the watcher and the account-type listener can compare it
		// with the stored bank code.
		activity.bankNameView.setTag(activity.bankItems.get(position).getKey());
		//记录添加了第一个bankCode
		responseVO.getAccountInfo().setBankName(value);
		responseVO.getAccountInfo().setBankCode(activity.bankItems.get(position).getKey());
		// Debug output of the current account number and the stored type code, the two values the
		// check below depends on.
		Logger.debug(this.getClass(), "accountNum.getText().toString() " + activity.accountNumberEdit.getText().toString());
		Logger.debug(this.getClass(), "responseVO.getAccountInfo() .getAccountTypeCode() " + responseVO.getAccountInfo() .getAccountTypeCode());
		
		// Hidden only when the chosen key equals the stored bank code, the account number is
		// exactly empty and the account-type tag equals the stored type code.
		if(  activity.bankItems.get(position).getKey().equals(responseVO.getAccountInfo() .getBankCode())
				&& "".equals(activity.accountNumberEdit.getText().toString())
				&& activity.accountTypeView.getTag() != null
				&& activity.accountTypeView.getTag().toString().equals(responseVO.getAccountInfo() .getAccountTypeCode())
				){
			activity.changeAccountLayout.setVisibility(View.GONE);
		}else {
			activity.changeAccountLayout.setVisibility(View.VISIBLE);
		}
		
		// The account-type tag is null-checked because no type may be chosen yet; the bank tag was
		// set just above. The same "1003" and "6" pairing as in the account-type listener decides
		// the area-code layout.
		if (activity.accountTypeView.getTag() != null && "1003".equals(activity.bankNameView.getTag().toString())
				&& "6".equals(activity.accountTypeView.getTag().toString()) ){
			activity.areaCodeLayout.setVisibility(View.VISIBLE);
		}else {
			activity.areaCodeLayout.setVisibility(View.GONE);
		}
	}

}
