/*
 * Handles a choice in the account-type picker of PaymentAddBankActivity. It shows the chosen
 * label, stores the type code as the view's tag, and sets the account number field to text or
 * numeric input based on this type and the bank code already tagged.
 */
package com.talrolix.misp.csp.ui.selfservice.renew;

import android.text.InputType;

import com.talrolix.misp.csp.ui.insure.fields.select.SelectItemListener;

class AccountTypeSelectListener implements SelectItemListener {

	final PaymentAddBankActivity activity;

	AccountTypeSelectListener(PaymentAddBankActivity acitvity) {
		this.activity = acitvity;
	}

	@Override
	public void onItemSelected(int position, String item) {
		this.activity.accountTypeView.setText(item);
		String accountType = this.activity.accountTypeList.get(position)
				.getUlAccountType();
		// The tag holds the code rather than the label, and BankCodeSelectListener reads this tag
		// when the bank changes.
		this.activity.accountTypeView.setTag(accountType);
		activity.accountNumberEdit.setTextColor(0xff86c540);
		// 账户类型为6且银行代码为1003时按文本格式录入
		if (accountType.equals("6")
				&& (activity.bankNameView.getTag() != null)
				&& (activity.bankNameView.getTag().toString().equals("1003"))) {
			activity.accountNumberEdit.setHint("录入格式XX-XXXXX");
			activity.accountNumberEdit.setInputType(InputType.TYPE_CLASS_TEXT);
		} else {
			activity.accountNumberEdit.setHint("请输入");
			activity.accountNumberEdit
					.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
	}

}
