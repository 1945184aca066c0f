/*
 * Handles a pick in the bank list on AddBankActivity. It shows the bank name, stores its code as
 * the view's tag and resets the account type to "7", shown as 银行卡. The account-type picker and its
 * hint appear only for bank code "1003". The account-number field's hint and input type are then
 * chosen from both tags, by the same rule AccountTypeSelectListener applies.
 */
package com.talrolix.misp.csp.ui.selfservice.accountChange;

import android.text.InputType;
import android.view.View;

import com.talrolix.android.util2.Logger;
import com.talrolix.misp.csp.po.BankCode;
import com.talrolix.misp.csp.ui.insure.fields.select.SelectItemListener;

/**
 * 银行列表选择监听
 *
 */
class BankCodeSelectListener implements SelectItemListener {
	final AddBankActivity activity;

	BankCodeSelectListener(AddBankActivity activity) {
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

		activity.bankNameView.setText(label);

		String bankCode = ((BankCode) activity.bankList.get(pos))
				.getUlBankCode();
		Logger.info(getClass(), " bankCode " + bankCode);
		// AccountTypeSelectListener reads this tag, so the text-entry rule there needs a bank to
		// have been picked first.
		activity.bankNameView.setTag(bankCode);
		// 设置默认账号类型为银行卡
		activity.accountTypeView.setTag("7");
		activity.accountTypeView.setText("银行卡");

		activity.bankAccountInput.setTextColor(-8946321);

		// 银行代码为1003时才需要选择账号类型
		if (bankCode.equals("1003")) {
			Logger.debug(getClass(), "bankCode 1003");
			// 设置账号类型可见
			activity.accountTypeView.setVisibility(View.VISIBLE);
			activity.accountTypeHint.setVisibility(View.VISIBLE);

		} else {
			Logger.debug(getClass(), " bankCode is " + bankCode);

			activity.accountTypeView.setVisibility(View.GONE);
			activity.accountTypeHint.setVisibility(View.GONE);
		}

		// Because the type tag was just set to "7", picking "1003" starts in numeric entry;
		// picking type "6" afterwards switches to text through AccountTypeSelectListener.
		if (bankCode.equals("1003")) {
			// 账号类型为6时需要XX-XXXXX格式
			if (activity.accountTypeView.getTag() != null
					&& activity.accountTypeView.getTag().toString().equals("6")) {

				activity.bankAccountInput.setHint("录入格式XX-XXXXX");
				activity.bankAccountInput.setInputType(InputType.TYPE_CLASS_TEXT);

			} else {
				activity.bankAccountInput.setHint("请输入");
				activity.bankAccountInput.setInputType(InputType.TYPE_CLASS_NUMBER);

			}

		} else {
			activity.bankAccountInput.setHint("请输入");
			activity.bankAccountInput.setInputType(InputType.TYPE_CLASS_NUMBER);

		}

	}
}
