/*
 * Handles a choice in the bank picker of PaymentAddBankActivity. It shows the bank name, stores
 * the bank code as the view's tag and reconfigures the account number field.
 */
package com.talrolix.misp.csp.ui.selfservice.renew;

import android.text.InputType;

import com.talrolix.android.util2.Logger;
import com.talrolix.misp.csp.ui.insure.fields.select.SelectItemListener;

class BankCodeSelectListener implements SelectItemListener {

	final PaymentAddBankActivity activity;

	BankCodeSelectListener(PaymentAddBankActivity acitvity) {
		this.activity = acitvity;
	}

	@Override
	public void onItemSelected(int position, String item) {
		this.activity.bankNameView.setText(item);

		String bankCode = this.activity.bankList.get(position).getUlBankCode();
		Logger.info(this.getClass(), " bankCode " + bankCode);
		// Text input is chosen only for bank 1003 with account type tag 6. Both pickers run the
		// same test, so the outcome does not depend on which one is chosen first: picking the bank
		// first keeps numeric input until type 6 is picked.
		this.activity.bankNameView.setTag(bankCode);
		activity.accountNumberEdit.setTextColor(0xff86c540);
		// 银行代码为1003且账户类型为6时按文本格式录入
		if (bankCode.equals("1003")
				&& (activity.accountTypeView.getTag() != null)
				&& (activity.accountTypeView.getTag().toString().equals("6"))) {
			activity.accountNumberEdit.setHint("录入格式XX-XXXXX");
			activity.accountNumberEdit.setInputType(InputType.TYPE_CLASS_TEXT);
		} else {
			activity.accountNumberEdit.setHint("请输入");
			activity.accountNumberEdit
					.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
	}

}
