/*
 * Shows a notice when the box becomes checked, telling the user that the policy's renewal payment
 * account will be changed automatically once this revival debit succeeds; unchecking shows
 * nothing.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.revival;

import com.talrolix.android.ui.widget.JPCheckBox.OnJpCheckedListener;
import com.talrolix.misp.csp.util.DialogHelper;

class CheckTipListener implements OnJpCheckedListener {
	
	final RevivalInputActivity activity;
	
	CheckTipListener(RevivalInputActivity activity){
		this.activity = activity;
	}

	@Override
	public void onChecked(Boolean isChecked) {
		if (isChecked) {
			DialogHelper.showDialogWithButtonText(activity, "如果您选择是，则本次复效划账成功后，我们将自动为您修改本单续期交费账号。",
					"温馨提示", "确定", null);
		}
	}
}
