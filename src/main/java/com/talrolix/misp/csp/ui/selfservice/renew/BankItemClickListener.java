/*
 * Handles a tap on one bank-account row of the payment screen. It clears every checkbox recorded
 * in the activity's shared map and then checks the tapped row's box, so among recorded boxes only
 * the tapped one stays checked. It then stores that row's item as the selected bank item and
 * rebinds the adapter around that position.
 */
package com.talrolix.misp.csp.ui.selfservice.renew;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.renew.vo.RenewBankItemVO;

import java.util.List;

class BankItemClickListener implements OnClickListener {

	final RenewallPayActivity	activity;
	private final List			bankItems;
	private final View			anchorView;

	BankItemClickListener(RenewallPayActivity activity, View anchorView, List bankItems) {
		this.activity = activity;
		this.anchorView = anchorView;
		this.bankItems = bankItems;
	}

	@Override
	public void onClick(View view) {
		/*
		 * 解决选择多项的问题
		 */
		CheckBox checkBox = (CheckBox) anchorView.findViewById(R.id.radiochk);
		// Putting the box in the map registers it, so later taps on other rows will clear it too.
		activity.selectedAccounts.put(checkBox, !checkBox.isChecked());
		for (CheckBox box2 : activity.selectedAccounts.keySet()) {
			box2.setChecked(false);
		}
		checkBox.setChecked(!checkBox.isChecked());
		// The tapped view's id is used as the adapter position, so each row view's id must equal
		// its position.
		activity.selectedBankItem = (RenewBankItemVO) activity.bankAdapter.getItem(view.getId());
		activity.bankAdapter.setData(bankItems, view.getId());

	}
}
