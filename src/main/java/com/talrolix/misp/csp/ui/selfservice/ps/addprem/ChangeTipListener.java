/*
 * Shows an explanatory dialog whenever the change-account checkbox on the input screen is set to
 * yes.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.addprem;

import com.talrolix.android.ui.widget.JPCheckBox;
import com.talrolix.misp.csp.util.DialogHelper;

/**
 * 银行账号添加变化说明监听器
 * 
 */
class ChangeTipListener implements JPCheckBox.OnJpCheckedListener {
	final APInputActivity activity;

	ChangeTipListener(APInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChecked(Boolean checked) {
		// Only a yes choice shows the tip. A no choice does nothing here.
		if(checked){
			DialogHelper.showDialogWithButtonText(activity, "如果您选择是，则本次追加保费划账成功后，我们将自动为您修改本单续期交费账号。", "温馨提示", "确定", null);
		}
	}

}
