/*
 * Handles the reply to the activation submitted by ActivateConfirmActivity. On code "200" it opens
 * the completion screen, records the user as logged in with the returned user id and token plus
 * the activity's phone and name, and closes the activity. Any other code shows the server's
 * message.
 */
package com.talrolix.misp.csp.ui.home.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.cache.ServerMessageHandler;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.misp.csp.user.vo.ActiveHandselPolicyResponseVO;

class ActivateConfirmHandler extends ServerMessageHandler {

	final ActivateConfirmActivity activity;

	ActivateConfirmHandler(ActivateConfirmActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onServerMessage(Message msg) {
		// The loading dialog is dismissed first, so it closes even when msg.obj is null or of
		// another type; such replies are otherwise ignored.
		LoadingDialog.dismiss();
		if (msg.obj != null && msg.obj instanceof ActiveHandselPolicyResponseVO) {
			ActiveHandselPolicyResponseVO resp = (ActiveHandselPolicyResponseVO) msg.obj;
			if ("200".equals(resp.getCode())) {
				Intent intent = new Intent(activity,
						CompleteActivateActivity.class);
				intent.putExtra("policyId", resp.getPolicyId());
				intent.putExtra("policyMsg", resp.getHandselMsg());
				activity.startActivity(intent);
				UserSettings.saveLoginState(activity, resp.getUserId() + "",true);
				UserSettings.setForceLogin(true);
				UserSettings.saveAutoLogin(activity, true);
				UserSettings.saveUserInfo(activity, activity.userTel,
						resp.getUserToken(), activity.realName);
				activity.finish();
			} else {
				ToastUtil.showLong(activity, resp.getShowMessage());
			}
		}

	}

}
