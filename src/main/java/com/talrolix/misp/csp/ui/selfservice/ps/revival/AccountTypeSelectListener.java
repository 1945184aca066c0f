/*
 * Applies an account-type choice from the picker. It writes the label to the activity's view and
 * the item key to the view's tag and to responseVO's account info, then recomputes whether the
 * change-account and area-code layouts show.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.revival;

import android.view.View;

import com.talrolix.misp.csp.ps.vo.PsDataResponseVO;
import com.talrolix.misp.csp.ui.insure.fields.select.SelectItemListener;

class AccountTypeSelectListener implements SelectItemListener {

	final RevivalInputActivity activity;
	
	private final PsDataResponseVO responseVO;

	AccountTypeSelectListener(RevivalInputActivity activity, PsDataResponseVO responseVO) {
		this.activity = activity;
		this.responseVO = responseVO;
	}

	@Override
	public void onItemSelected(int position, String value) {
		activity.accountTypeView.setText(value);
		// The tag holds the item key, because the watcher and the bank listener compare tags, not
		// labels.
		activity.accountTypeView.setTag(activity.accountTypeItems.get(position).getKey());
		
		//记录添加了第一个accountTypeCode
		responseVO.getAccountInfo().setAccountType(value);
		responseVO.getAccountInfo().setAccountTypeCode(activity.accountTypeItems.get(position).getKey());
				
		// Hidden only when the chosen key equals the stored type code, the account number is
		// exactly empty and the bank tag equals the stored bank code.
		if(  activity.accountTypeItems.get(position).getKey().equals(responseVO.getAccountInfo() .getAccountTypeCode())
				&& "".equals(activity.accountNumberEdit.getText().toString())
				&& activity.bankNameView.getTag() != null
				&& activity.bankNameView.getTag().toString().equals(responseVO.getAccountInfo() .getBankCode())
				){
			activity.changeAccountLayout.setVisibility(View.GONE);
		}else {
			activity.changeAccountLayout.setVisibility(View.VISIBLE);
		}
		
		// The area-code layout shows only for bank tag "1003" with account-type tag "6"; the bank
		// tag is null-checked first because a bank may not be chosen yet.
		if (activity.bankNameView.getTag() != null && "1003".equals(activity.bankNameView.getTag().toString())
				&& "6".equals(activity.accountTypeView.getTag().toString()) ){
			activity.areaCodeLayout.setVisibility(View.VISIBLE);
		}else {
			activity.areaCodeLayout.setVisibility(View.GONE);
		}
	}

}
