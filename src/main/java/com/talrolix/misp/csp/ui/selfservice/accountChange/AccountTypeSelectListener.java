/*
 * Handles a pick in the account-type list on AddBankActivity. It shows the chosen label and stores
 * the type code as the view's tag. It then sets the account-number field to text or number entry,
 * based on that code and the bank code already tagged on the bank view.
 */
package com.talrolix.misp.csp.ui.selfservice.accountChange;

import android.text.InputType;

import com.talrolix.misp.csp.po.AccountType;
import com.talrolix.misp.csp.ui.insure.fields.select.SelectItemListener;

/**
 * 账户类型列表选择监听
 *
 */
class AccountTypeSelectListener implements SelectItemListener {
	final AddBankActivity activity;

	AccountTypeSelectListener(AddBankActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.talrolix.misp.csp.ui.insure.fields.select.SelectItemListener#
	 * onItemSelected(int, java.lang.String)
	 */
	@Override
	public void onItemSelected(int pos, String label) {

		activity.accountTypeView.setText(label);

		// pos indexes accountTypeList, so that list must hold AccountType items in the same order
		// as the labels offered.
		String value = ((AccountType) activity.accountTypeList.get(pos))
				.getUlAccountType();

		// The tag keeps the code for later reads, such as BankCodeSelectListener's check for "6".
		activity.accountTypeView.setTag(value);

		activity.bankAccountInput.setTextColor(-8946321);
		// 账号类型为6且银行代码为1003时需要输入XX-XXXXX格式
		if (value.equals("6") && activity.bankNameView.getTag() != null
				&& activity.bankNameView.getTag().toString().equals("1003")) {
			activity.bankAccountInput.setHint("录入格式XX-XXXXX");
			activity.bankAccountInput.setInputType(InputType.TYPE_CLASS_TEXT);
		} else {
			activity.bankAccountInput.setHint("请输入");
			activity.bankAccountInput.setInputType(InputType.TYPE_CLASS_NUMBER);

		}
	}
}
