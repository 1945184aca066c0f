/*
 * Confirm action of an AlertDialog on ActivatePolicyActivity. It closes the dialog and shows a
 * progress dialog. It then fills an ActiveHandselPolicyRequestVO from the stored user id and
 * password plus the form fields, and sends it as request "0053" through the activity's
 * requestHandler, which receives the reply. No field is validated here.
 */
package com.talrolix.misp.csp.ui.home.gift;

import android.app.AlertDialog;
import android.view.View;

import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.net.NetApi;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.user.vo.ActiveHandselPolicyRequestVO;

class ActivateSubmitClickListener implements View.OnClickListener {
	final ActivatePolicyActivity activity;
	private final AlertDialog dialog;

    ActivateSubmitClickListener(ActivatePolicyActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
    
	@Override
	public void onClick(View view) {
		dialog.dismiss();
		ProgressDialogHelper.showProgress(activity, null);
		
		ActiveHandselPolicyRequestVO params = new ActiveHandselPolicyRequestVO();
		
		params.setIsCheckByUserToken(true);
		params.setUserId(UserSettings.getUserId(activity));
		params.setPassword(UserSettings.getPassword(activity));
		
		//传输以下内容
		params.setUserName(activity.mobileField.getText().toString());
		// The area code is kept in the area view's tag; when no tag is set, the request carries no
		// area code.
		if(null !=activity.areaView.getTag()){
			params.setAreaCode(activity.areaView.getTag().toString());
		}
		params.setRealName(activity.realNameField.getText().toString());
		params.setActiveCode(activity.activeCodeField.getText().toString()); //激活码
		params.setCertiCode(activity.certiCodeField.getText().toString());
		
		NetApi.sendRequest(activity,
				activity.requestHandler,
				"0053",
				params);
	}
}
