/*
 * Submit action for GiveFriendActivity. It checks the phone and name fields and turns each failing
 * one red. Only when both pass does it send a UserToUserPolicyRequestVO as request "0029" through
 * the activity's requestHandler; otherwise it shows a toast.
 */
package com.talrolix.misp.csp.ui.home.gift;

import android.view.View;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.user.vo.UserToUserPolicyRequestVO;
import com.talrolix.android.net.cache.UserSettings;

class GiveFriendSubmitClickListener implements View.OnClickListener{
	final GiveFriendActivity activity;

	GiveFriendSubmitClickListener(GiveFriendActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onClick(View v) {
		boolean flag = true;
		// Only the length is checked, so any 11 characters pass.
		if(activity.phoneField.getText().toString().length()!=11){
			flag = false;
			activity.phoneField.setTextColor(0xfffe0000);
			activity.phoneField.setHintTextColor(0xfffe0000);
		}
		// An empty name fails; a name of spaces only still passes.
		if(activity.nameField.getText().toString().equals("")){
			flag = false;
			activity.nameField.setTextColor(0xfffe0000);
			activity.nameField.setHintTextColor(0xfffe0000);
		}
		// Both checks run before this test, so every invalid field is marked red at once.
		if(flag==true){
			ProgressDialogHelper.showProgress(activity, null);	
			UserToUserPolicyRequestVO params = new UserToUserPolicyRequestVO();
			params.setName(activity.nameField.getText().toString());
			params.setTelephone(activity.phoneField.getText().toString());
			params.setUserId(UserSettings.getUserId(activity));
			params.setPassword(UserSettings.getPassword(activity));
			NetApi.sendRequest(activity.context, activity.requestHandler, "0029", params);
		}else{
			ToastUtil.showLong(activity, "请您正确填写红色字体标记的内容");
		}
	}
}
